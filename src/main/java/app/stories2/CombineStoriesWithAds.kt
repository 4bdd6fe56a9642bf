/*
 * Interleaves ads by position: the ad with the same index follows each story. Ads beyond the story
 * count are dropped, and non-rendering ads are skipped.
 */
package app.stories2

import com.torsano.domain.Story

class CombineStoriesWithAds {

    fun combineStoriesWithAds(stories: List<Story>, ads: List<Story>): List<Story> {
        val result = ArrayList<Story>()
        stories.forEachIndexed { index, item ->
            result.add(item)
            val ad = ads.getOrNull(index)
            if (ad != null && ad.isNonRenderingAd().not()) {
                result.add(ad)
            }
        }
        return result
    }
}
