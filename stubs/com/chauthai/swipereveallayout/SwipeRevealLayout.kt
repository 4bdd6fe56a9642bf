// Stand-in for the swipe-reveal layout library (com.chauthai.swipereveallayout:swipe-reveal-layout,
// not served by the registry): a layout of two children, the first (secondary) lying under the
// second (main) at the end edge; dragging the main view towards the start reveals the secondary
// one, and on release it snaps open or closed.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal var onStateChanged: ((Boolean) -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null
    private val mainView: View? get() = if (childCount > 1) getChildAt(1) else null
    private val revealWidth: Float get() = secondaryView?.width?.toFloat() ?: 0f

    val isOpened: Boolean get() = (mainView?.translationX ?: 0f) < 0f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        secondaryView?.let {
            // The secondary view lies at the end edge, as tall as the main view.
            it.layout(width - it.measuredWidth, main.top, width, main.bottom)
        }
    }

    fun open(animation: Boolean) = moveTo(-revealWidth, animation)

    fun close(animation: Boolean) = moveTo(0f, animation)

    private fun moveTo(translation: Float, animation: Boolean) {
        val main = mainView ?: return
        val wasOpened = isOpened
        if (animation) main.animate().translationX(translation).start() else main.translationX = translation
        if (wasOpened != (translation < 0f)) onStateChanged?.invoke(translation < 0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslation = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = mainView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                main.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (main.translationX < -revealWidth / 2) open(true) else close(true)
            }
        }
        return true
    }
}
