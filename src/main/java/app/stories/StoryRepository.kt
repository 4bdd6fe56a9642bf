/*
 * Fetches all stories and keeps them in stories. fetchStories suspends until StoriesCallback
 * resumes it, and a failure leaves stories unchanged.
 */
package app.stories

import api.ApiService
import com.torsano.domain.StoryDto
import kotlin.coroutines.suspendCoroutine

class StoryRepository(
    authorizedApiService: ApiService
) {
    private val apiService = authorizedApiService
    var stories: List<StoryDto> = listOf()

    suspend fun fetchStories() {
        stories = suspendCoroutine { cont ->
            apiService.getStories().enqueue(StoriesCallback(cont))
        }
    }
}
