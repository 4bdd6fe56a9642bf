/*
 * Applies story statuses to stories alone, without ads, then copies each story with status-applied
 * pages.
 */
package app.stories2

import app.reading.StatusRepository
import com.torsano.domain.Story

class GetStoriesWithStatus(
    private val getStoriesUseCase: GetStories,
    private val statusRepo: StatusRepository
) {

    fun getStoriesWithStatus(): List<Story> =
        statusRepo.applyStoryStatuses(*getStoriesUseCase.getStories().toTypedArray()).map { story ->
            story.copy(
                pages = statusRepo.applyPageStatuses(*story.pages.toTypedArray())
            )
        }
}
