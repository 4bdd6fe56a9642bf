/*
 * Returns the first entry with a matching id in the merged stories-and-ads list without statuses,
 * or null.
 */
package app.stories2

import com.torsano.domain.Story

class StoryFinder(private val getStoriesAndAdsUseCase: GetStoriesAndAds) {

    fun findStory(storyId: String): Story? =
        getStoriesAndAdsUseCase.getStoriesAndAds().find { story -> story.id == storyId }
}
