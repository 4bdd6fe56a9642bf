/*
 * Extends GestureDetector so that touches are swallowed while disabled, and each finger release
 * becomes onTap or onRelease before normal detection runs.
 */
package app.story.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

internal class ToggleGestureDetector(context: Context, private val gestureListener: ToggleGestureListener) : GestureDetector(context, gestureListener) {
    var enabled = true

    init {
        setIsLongpressEnabled(true)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enabled) {
            return true
        }

        // A release counts as a tap while taps are enabled
        if (event?.action == MotionEvent.ACTION_UP) {
            if (gestureListener.tapEnabled) {
                gestureListener.onTap(event)
                // A release handled as a tap never reaches the base detector, while onRelease
                // falls through to it.
                return true
            } else {
                gestureListener.onRelease(event)
            }
        }

        return super.onTouchEvent(event)
    }
}
