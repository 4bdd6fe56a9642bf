package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class AdapterUpdateLambda(
    private val activity: StoryPagerActivity,
    private val state: StoriesState
) : () -> Unit {

    /**
     * Throws unless state is StoriesData, and throws if activity.pageId is null.
     */
    override fun invoke() {
        with(activity.storyAdapter) {
            brandingColor = (state as StoriesState.StoriesData).brandingColor
            pageId = activity.pageId!!
            differ.submitList(state.getStories().toMutableList())
        }

        with(activity.binding.storytellerStoryPager) {
            // Jumps without animation, and registers the page listener only after the jump.
            setCurrentItem((state as StoriesState.StoriesData).startPosition, false)
            registerOnPageChangeCallback(activity.pageListener.value)
        }
    }
}
