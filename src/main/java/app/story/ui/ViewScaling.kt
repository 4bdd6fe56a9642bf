package app.story.ui

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

// Scales a view's fixed size and its margins by the row's cell scale.
fun View.scaleView(scale: Float) {
    layoutParams?.let {
        if (it.width > 0) it.width = (it.width * scale).roundToInt()
        if (it.height > 0) it.height = (it.height * scale).roundToInt()
    }
    scaleMargins(scale, scale, scale, scale)
}

// Multiplies each margin (start, top, end, bottom) by its own factor.
fun View.scaleMargins(start: Float, top: Float, end: Float, bottom: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = (it.marginStart * start).roundToInt()
        it.topMargin = (it.topMargin * top).roundToInt()
        it.marginEnd = (it.marginEnd * end).roundToInt()
        it.bottomMargin = (it.bottomMargin * bottom).roundToInt()
        layoutParams = it
    }
}
