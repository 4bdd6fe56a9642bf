/*
 * Function object with no arguments whose every call runs finishWith on the activity, passing that
 * same activity as the argument.
 */
package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class ActivityFinishLambda(private val activity: StoryPagerActivity) : () -> Unit {
    override fun invoke() {
        activity.finishWith(activity)
    }
}
