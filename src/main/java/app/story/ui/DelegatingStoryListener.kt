package app.story.ui

import android.content.Context
import android.view.View

/**
 * Forwards to the delegate when one is set. Without one, stopStory never invokes onResult.
 */
class DelegatingStoryListener : StoryState {
    var delegate: StoryState? = null

    override fun onStoryClosed() {
        delegate?.onStoryClosed()
    }

    override fun onStoryChanged(currentStoryId: String) {
        delegate?.onStoryChanged(currentStoryId)
    }

    override fun stopStory(stopStoryId: String, onResult: (Context, View) -> Unit) {
        delegate?.stopStory(stopStoryId, onResult)
    }
}
