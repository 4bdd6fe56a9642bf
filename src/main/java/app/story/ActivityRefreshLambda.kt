/*
 * Function object with no arguments whose every call forwards to the activity's refresh.
 */
package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class ActivityRefreshLambda(private val activity: StoryPagerActivity) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
