/*
 * Finds a story by id in the status-applied stories-and-ads list, returning the first match or
 * null.
 */
package app.stories2

import com.torsano.domain.Story

class StatusStoryFinder(private val getStoriesAndAdsWithStatusUseCase: GetStoriesAndAdsWithStatus) {

    fun findStatusStory(storyId: String): Story? =
        getStoriesAndAdsWithStatusUseCase.getStoriesAndAdsWithStatus().find { story -> story.id == storyId }
}
