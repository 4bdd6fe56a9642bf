/*
 * Warms Picasso's cache by firing tagged fetch() requests for ad images, story thumbnails and
 * profile pictures, and the images of story pages, then cancels whatever is still pending after a
 * fixed delay. Ads use their own tag, so the ad timer never cancels story preloads. The three
 * story methods share one tag, so a timer started by one call also cancels requests queued by a
 * later call that are still in flight. The timers run on GlobalScope with the main dispatcher, so
 * they are not tied to the caller's lifecycle.
 */
package app.storyteller.upload

import app.poll.PageUtils
import app.ui.extensions.parseUriSafely
import com.squareup.picasso.Picasso
import com.torsano.domain.AdDto
import com.torsano.domain.Page
import com.torsano.domain.PageType
import com.torsano.domain.Story
import com.torsano.domain.StoryDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PicassoPreloader(private val picasso: Picasso) : ImagePreloadService {

    override fun preloadAds(ads: List<AdDto>) {
        // preload ad images
        ads.forEach { ad ->
            if (ad.type == PageType.VIDEO) {
                // Video ads preload only their playcard image, never the video itself.
                picasso.load(ad.playcardUrl.parseUriSafely()).tag(AD_PRELOADING_TAG).fetch()
            }
            if (ad.type == PageType.IMAGE) {
                picasso.load(ad.url.parseUriSafely()).tag(AD_PRELOADING_TAG).fetch()
            }
        }

        // stop preloading after a fixed period
        GlobalScope.launch(Dispatchers.Main) {
            // After 10 s, cancelTag drops fetches still queued or running for ads; images already
            // fetched stay cached.
            delay(AD_PRELOADING_PERIOD_MS)
            picasso.cancelTag(AD_PRELOADING_TAG)
        }
    }

    // Preload the thumbnails and profile pictures for the given stories.
    override fun preloadStories(stories: List<StoryDto>) {
        // Each story issues two fetches under the shared story tag.
        stories.forEach { storyDto ->
            picasso.load(storyDto.thumbnailUrl.parseUriSafely()).tag(PRELOADING_TAG).fetch()
            picasso.load(storyDto.profilePictureUrl.parseUriSafely()).tag(PRELOADING_TAG).fetch()
        }
        GlobalScope.launch(Dispatchers.Main) {
            delay(STORY_PRELOADING_PERIOD_MS)
            picasso.cancelTag(PRELOADING_TAG)
        }
    }

    // Preload media resources belonging to the given story
    override fun preloadStory(story: Story) {
        // Pages of types other than VIDEO or IMAGE are skipped.
        story.pages.forEach { page ->
            if (page.type == PageType.VIDEO) {
                picasso.load(page.playCardUri).tag(PRELOADING_TAG).fetch()
            }
            if (page.type == PageType.IMAGE) {
                picasso.load(page.uri).tag(PRELOADING_TAG).fetch()
            }
        }
        GlobalScope.launch(Dispatchers.Main) {
            delay(STORY_PRELOADING_PERIOD_MS)
            picasso.cancelTag(PRELOADING_TAG)
        }
    }

    // preload the pages where the user will land if they choose a story
    override fun preloadInitialPages(stories: List<Story>) {
        // The flattened list is filtered again for every story, so the cost grows with stories
        // times total pages.
        val flattenedPages = PageUtils.flattenPages(stories)

        val preloadedPages: MutableList<Page> = ArrayList()
        for (story in stories) {
            val pages = flattenedPages.filter { it.storyId == story.id }
            // A story whose initialPageId matches none of its pages contributes nothing.
            val initialPage = pages.find { it.id == story.initialPageId }
            if (initialPage != null) {
                preloadedPages.add(initialPage)
            }
        }

        preloadedPages.forEach { page ->
            if (page.type == PageType.VIDEO) {
                picasso.load(page.playCardUri).tag(PRELOADING_TAG).fetch()
            }
            if (page.type == PageType.IMAGE) {
                picasso.load(page.uri).tag(PRELOADING_TAG).fetch()
            }
            // Poll pages preload every image URI their poll data reports.
            if (page.type == PageType.POLL) {
                page.pollData.collectImageUris().forEach {
                    picasso.load(it).tag(PRELOADING_TAG).fetch()
                }
            }
        }
        GlobalScope.launch(Dispatchers.Main) {
            delay(STORY_PRELOADING_PERIOD_MS)
            picasso.cancelTag(PRELOADING_TAG)
        }
    }

    companion object {
        private const val PRELOADING_TAG = "PICASSO_PRELOAD_TAG"
        private const val AD_PRELOADING_TAG = "PICASSO_AD_PRELOAD_TAG"
        /**
         * Both windows are 10 × 1000 = 10,000 ms.
         */
        private const val AD_PRELOADING_PERIOD_MS = 10 * 1000L
        private const val STORY_PRELOADING_PERIOD_MS = 10 * 1000L
    }
}
