/*
 * Resets the story pager. It first posts a Reset action carrying the current page index and story
 * id. It then resets the pager view with a zero touch start time and no auto-resume. Last, it runs
 * and clears any pending action.
 */
package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class ResetPagerLambda(private val activity: StoryPagerActivity) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel) {
            actionLiveData.value = StoryPagerAction.Reset(currentPageIndex, currentStory.id)
        }
        activity.binding.storytellerStoryPager.let {
            activity.resetPager(
                pager = it,
                groupTouchStartTime = 0,
                autoResumeAfterSubCaret = null
            )
        }
        // Clearing the action right after running it means it runs at most once per reset.
        activity.pendingAction?.invoke()
        activity.pendingAction = null
    }
}
