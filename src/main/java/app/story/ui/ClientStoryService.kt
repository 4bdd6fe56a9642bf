package app.story.ui

import com.torsano.domain.ClientAd
import com.torsano.domain.ClientStory
import com.torsano.services.Error

// The row's stories-load callbacks and the app's ads (DelegatingStoriesCallback).
interface ClientStoryService {
    fun onResult(stories: Boolean, error: Error?, errorCode: Int)
    fun onLoadStarted()
    fun loadAds(currentStories: List<ClientStory>, onComplete: (ads: List<ClientAd>) -> Unit)
}
