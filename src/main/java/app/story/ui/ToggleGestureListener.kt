package app.story.ui

import android.view.GestureDetector
import android.view.MotionEvent

// A gesture listener that ToggleGestureDetector also tells of each release, and of a release that
// counts as a tap while taps are enabled.
interface ToggleGestureListener : GestureDetector.OnGestureListener {
    val tapEnabled: Boolean
    fun onTap(event: MotionEvent)
    fun onRelease(event: MotionEvent)
}
