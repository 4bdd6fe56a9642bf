// Stand-in for the vendor chat/widget SDK (not served by any registry): a widget's countdown, the
// seconds left as text, with a close button (id closeButton) shown at the end when asked.
package com.melmetix.engagementsdk.widget.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import com.rennotec.android.R
import kotlin.math.ceil

class EggTimerCloseButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val timeLeft = TextView(context).apply { gravity = Gravity.CENTER }
    private val closeButton = View(context).apply { id = R.id.closeButton; visibility = GONE }
    private var animator: ValueAnimator? = null

    init {
        addView(timeLeft, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(closeButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Counts down [duration] seconds from [progress] (0..1 already gone), calling [onUpdate] with
     * the progress and [onEnd] once at the end.
     */
    fun startAnimationFrom(progress: Float, duration: Float, onUpdate: (Float) -> Unit, onEnd: () -> Unit, showDismissButton: Boolean) {
        animator?.cancel()
        closeButton.visibility = GONE
        timeLeft.visibility = VISIBLE
        animator = ValueAnimator.ofFloat(progress, 1f).apply {
            this.duration = (duration * 1000 * (1f - progress)).toLong().coerceAtLeast(0)
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                timeLeft.text = ceil(duration * (1f - value)).toInt().toString()
                onUpdate(value)
            }
            doOnEnd {
                timeLeft.visibility = if (showDismissButton) GONE else VISIBLE
                closeButton.visibility = if (showDismissButton) VISIBLE else GONE
                onEnd()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
