/*
 * Passes story load results, load-start notices and ad requests on to whichever ClientStoryService
 * is set as delegate; with no delegate every call is dropped.
 */
package app.story.ui

import com.torsano.domain.ClientAd
import com.torsano.domain.ClientStory
import com.torsano.services.Error

class DelegatingStoriesCallback : ClientStoryService {
    var delegate: ClientStoryService? = null

    override fun onResult(stories: Boolean, error: Error?, errorCode: Int) {
        delegate?.onResult(stories, error, errorCode)
    }

    override fun onLoadStarted() {
        delegate?.onLoadStarted()
    }

    override fun loadAds(
        currentStories: List<ClientStory>,
        onComplete: (ads: List<ClientAd>) -> Unit,
    ) {
        // If delegate is null, onComplete is never called.
        delegate?.loadAds(currentStories, onComplete)
    }
}
