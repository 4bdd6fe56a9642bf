/*
 * Relays pager dismissal, scroll and stop requests to the current StoryState delegate; while it is
 * null, calls do nothing and stopStory never calls onResult.
 */
package app.story.ui

import android.content.Context
import android.view.View

class DelegatingStoryListener : StoryState {
    var delegate: StoryState? = null

    override fun onPagerDismissed() {
        delegate?.onPagerDismissed()
    }

    override fun scrollToStory(currentStoryId: String) {
        delegate?.scrollToStory(currentStoryId)
    }

    override fun stopStory(stopStoryId: String, onResult: (Context, View?) -> Unit) {
        delegate?.stopStory(stopStoryId, onResult)
    }
}
