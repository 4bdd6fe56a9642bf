/*
 * Remembers a page index per story id in memory; when none is stored, it looks the story up and
 * uses the position of its initial page in its page id list.
 */
package app.reading

import app.stories2.StatusStoryFinder

internal class PageIndexCache(
    private val getStoryOrAdWithStatusUseCase: StatusStoryFinder
) : PageIndexStore {
    private val pageIndices = mutableMapOf<String, Int>()

    override fun getInitialPageIndex(storyId: String): Int {
        var result = pageIndices[storyId]
        if (result == null) {
            // Fall back to the position of the story's initial page
            val story = getStoryOrAdWithStatusUseCase.findStatusStory(storyId)
            // A missing story, null pageIds, or an initialPageId absent from the list (indexOf
            // gives -1) all yield null, so 0 is returned; this fallback is never cached.
            result = story?.run { pageIds?.let { it.indexOf(initialPageId) }?.takeIf { it != -1 } }
        }

        return result ?: 0
    }

    override fun clear() {
        pageIndices.clear()
    }

    override fun setInitialPageIndex(storyId: String, index: Int) {
        pageIndices[storyId] = index
    }
}
