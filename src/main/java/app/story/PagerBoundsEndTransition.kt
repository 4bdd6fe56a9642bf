package app.story

import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import com.torsano.R

/**
 * Only the pager container's captured end bounds are replaced with the zero-size rect at their
 * centre (SharedElements.CenterRectHelper); every other view keeps its normal bounds.
 */
class PagerBoundsEndTransition : ChangeBounds() {
    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        val view = transitionValues.view
        if (view.id == R.id.storyteller_storyPager_container) {
            val rect = transitionValues.values["android:changeBounds:bounds"] as Rect
            transitionValues.values["android:changeBounds:bounds"] = SharedElements.CenterRectHelper.center(SharedElements.Companion, rect)
        }

    }
}
