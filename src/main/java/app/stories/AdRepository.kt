/*
 * Loads the ads for a list of stories from the source chosen by the ad configuration and stores
 * them in ads. For the API and client sources the fetch suspends until AdsCallback or
 * ClientAdMapper resumes it. If the fetch fails, the exception is thrown before the assignment, so
 * ads keeps its old list.
 */
package app.stories

import api.ApiService
import android.util.Log
import app.story.ui.ClientStoryService
import app.story.ui.DelegatingStoriesCallback
import com.torsano.domain.AdDto
import com.torsano.domain.ClientStory
import com.torsano.domain.AdConfiguration
import com.torsano.domain.Story
import com.torsano.services.storage.Settings
import kotlin.coroutines.suspendCoroutine

class AdRepository(
    authorizedApiService: ApiService,
) {
    private val apiService = authorizedApiService
    var ads: List<AdDto> = listOf()


    suspend fun fetchAds(
        stories: List<Story>,
        settings: Settings,
        clientStoryService: ClientStoryService,
    ) {
        Log.i("DEBUG", "fetchAds for ${settings.adConfig}")
        ads = when (settings.adConfig) {
            // NO_ADS clears ads without making any request.
            AdConfiguration.NO_ADS -> listOf()
            AdConfiguration.STORYTELLER -> {
                suspendCoroutine { cont ->
                    apiService.getAds().enqueue(AdsCallback(cont))
                }
            }
            AdConfiguration.CLIENT -> {
                suspendCoroutine { cont ->
                    clientStoryService.loadAds(stories.map {
                        ClientStory(
                            it.id,
                            it.pages.map { page -> page.id },
                            it.categories
                        )
                    }, ClientAdMapper(cont))
                }
            }
        }
        Log.i("DEBUG", "fetchAds OK $ads")

    }
}
