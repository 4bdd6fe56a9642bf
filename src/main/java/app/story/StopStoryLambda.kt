/*
 * Asks the view model's use case to stop the story with the action's stopStoryId, giving it a
 * ShareResultLambda bound to the same activity.
 */
package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class StopStoryLambda(
    private val activity: StoryPagerActivity,
    private val action: StoryPagerAction
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.stopStoryUseCase.stopStory(
            action.stopStoryId,
            ShareResultLambda(activity)
        )
    }
}
