/*
 * Declares preload calls for ad lists, story lists, a single story and the first pages of stories.
 */
package app.storyteller.upload

import com.torsano.domain.AdDto
import com.torsano.domain.Story
import com.torsano.domain.StoryDto

// Warms the image cache (PicassoPreloader).
interface ImagePreloadService {
    fun preloadAds(ads: List<AdDto>)
    fun preloadStories(stories: List<StoryDto>)
    fun preloadStory(story: Story)
    fun preloadInitialPages(stories: List<Story>)
}
