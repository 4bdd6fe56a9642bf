/*
 * Groups the ad use case with the story-and-ad merger, with no behaviour of its own.
 */
package app.stories2

class StoriesWithAdsDependencies(
    val getAdsUseCase: GetAds,
    val combineStoriesWithAdsUseCase: CombineStoriesWithAds
)
