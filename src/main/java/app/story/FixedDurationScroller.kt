package app.story

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Every scroll lasts the fixed duration, whichever startScroll overload is called and whatever
 * duration a caller passes.
 */
internal class FixedDurationScroller(
    context: Context,
    interpolator: Interpolator,
    flywheel: Boolean,
    private val duration: Int
) : Scroller(context, interpolator, flywheel) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        // Use the fixed duration instead of the default one
        super.startScroll(startX, startY, dx, dy, duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
