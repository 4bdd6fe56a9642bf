/*
 * Builds the merged story-and-ad list, then overlays statuses from the status repository, first on
 * whole stories and then on each story's pages.
 */
package app.stories2

import app.reading.StatusRepository
import com.torsano.domain.Story

class GetStoriesAndAdsWithStatus(
    private val getStoriesUseCase: GetStories,
    private val getAdsUseCase: GetAds,
    private val combineStoriesWithAdsUseCase: CombineStoriesWithAds,
    private val statusRepo: StatusRepository
) {

    fun getStoriesAndAdsWithStatus(): List<Story> {
        val storiesAndAds = combineStoriesWithAdsUseCase.combineStoriesWithAds(getStoriesUseCase.getStories(), getAdsUseCase.getAds())
        // Page statuses are applied after story statuses, and each story is copied with its
        // status-applied pages.
        return statusRepo.applyStoryStatuses(*storiesAndAds.toTypedArray()).map { story ->
            story.copy(
                pages = statusRepo.applyPageStatuses(*story.pages.toTypedArray())
            )
        }
    }
}
