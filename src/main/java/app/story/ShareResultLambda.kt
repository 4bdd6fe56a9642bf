/*
 * Handles a share result. With a view, it shares the current story from that view and finishes
 * after the transition. Without one, it simply finishes the activity.
 */
package app.story

import android.app.Activity
import android.content.Context
import android.view.View
import com.torsano.ui.pager.StoryPagerActivity

internal class ShareResultLambda(private val activity: StoryPagerActivity) : (Context, View?) -> Unit {

    override fun invoke(context: Context, view: View?) {
        view?.let {
            // A context that is not an Activity is passed as null.
            activity.shareStory(activity.viewModel.currentStory.id, it, context as? Activity, showAnalyticsShare = true)
            activity.supportFinishAfterTransition()
        } ?: activity.finish()
    }
}
