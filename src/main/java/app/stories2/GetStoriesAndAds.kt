/*
 * Fetches stories and ads through their own use cases and merges them, querying both again on each
 * call.
 */
package app.stories2

import com.torsano.domain.Story

class GetStoriesAndAds(
    val getStoriesUseCase: GetStories,
    val getAdsUseCase: GetAds,
    val combineStoriesWithAdsUseCase: CombineStoriesWithAds
) {
    fun getStoriesAndAds(): List<Story> {
        return combineStoriesWithAdsUseCase.combineStoriesWithAds(getStoriesUseCase.getStories(), getAdsUseCase.getAds())
    }
}
