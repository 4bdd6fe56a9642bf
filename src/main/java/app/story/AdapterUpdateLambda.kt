/*
 * Pushes loaded stories into the pager. The adapter receives the branding color, the page id and a
 * copy of the story list. The pager then jumps to the start position and registers the page
 * listener.
 */
package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class AdapterUpdateLambda(
    private val activity: StoryPagerActivity,
    private val state: StoriesState
) : () -> Unit {

    override fun invoke() {
        with(activity.storyAdapter) {
            // The state must be StoriesData, or this cast throws.
            setBrandingColor((state as StoriesState.StoriesData).brandingColor)
            setPageId(activity.pageId!!)
            differ.submitList(state.stories.toMutableList())
        }

        with(activity.binding.storytellerStoryPager) {
            // The jump is not animated. Because the listener is registered after the jump, this
            // initial move is not reported to it.
            setCurrentItem((state as StoriesState.StoriesData).startPosition, false)
            registerOnPageChangeCallback(activity.pageListener.value)
        }
    }
}
