/*
 * Adds spacing around schedule list rows on top of the sticky header behaviour inherited from the
 * superclass. Header rows get no offsets here. Every other row gets side and bottom spacing, with
 * a larger bottom gap when the next row is a header.
 */
package com.rennotec.ui.schedule

import ag.sportradar.android.spott.toPx
import ag.sportradar.android.spott.ui.view.StickyHeaderItemDecoration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LNScheduleItemDecoration(parent: RecyclerView, val isHeaderAtPosition: (Int) -> Boolean) :
    StickyHeaderItemDecoration(parent, isHeaderAtPosition) {
    /**
     * Both sizes are converted with toPx once, when the decoration is constructed.
     */
    private val spacing = 12.toPx()
    private val spacingHeader = 34.toPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For the last row, nextPosition stays at position. With 5 items and position 4, next is
        // 4, a non-header row, so the last row gets the normal spacing.
        val nextPosition = if (position + 1 >= parent.adapter!!.itemCount) position else position + 1

        // Header rows keep outRect unchanged.
        if (!isHeaderAtPosition(position)) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = 0
            // Leave a larger gap when the next item starts a new header section
            outRect.bottom = if (isHeaderAtPosition(nextPosition)) spacingHeader else spacing
        }
    }
}
