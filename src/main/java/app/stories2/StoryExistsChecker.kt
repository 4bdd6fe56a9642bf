/*
 * Reports whether the merged stories-and-ads list holds an entry with the given id, rebuilding
 * that list on every call.
 */
package app.stories2

class StoryExistsChecker(private val getStoriesAndAdsUseCase: GetStoriesAndAds) {

    fun hasStory(storyId: String?): Boolean =
        getStoriesAndAdsUseCase.getStoriesAndAds().any { story -> story.id == storyId }
}
