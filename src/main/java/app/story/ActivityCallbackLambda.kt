/*
 * Function object with no arguments whose every call forwards to the activity's handleCallback.
 */
package app.story

import com.torsano.ui.pager.StoryPagerActivity

internal class ActivityCallbackLambda(private val activity: StoryPagerActivity) : () -> Unit {
    override fun invoke() {
        activity.handleCallback()
    }
}
