package com.torsano.ui.common.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The poll page's answer list: a touch that lands on no answer passes through to the views
 * behind it (the story's tap and swipe handling).
 */
class PassThroughRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean =
        findChildViewUnder(e.x, e.y) != null && super.onTouchEvent(e)
}
