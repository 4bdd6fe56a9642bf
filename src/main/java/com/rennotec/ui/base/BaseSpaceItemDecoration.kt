/*
 * Adds spacing between RecyclerView items, taking every size as a dimension resource id rather
 * than pixels. getItemOffsets resolves and caches the pixel sizes on first use, then picks the
 * grid or linear path by layout manager type; both put the main gap after each item and optionally
 * a leading gap before the first item or row.
 */
package com.rennotec.ui.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BaseSpaceItemDecoration(
    val space: Int,
    val firstItemSpacing: Int = -1
) : RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes are cached on the first getItemOffsets call, so forGridLayoutSpanSpacing must
     * run before the first layout; spaceSpans starts as the same resource as space, making column
     * gaps equal item gaps by default.
     */
    private var offset = 0
    private var offsetSpans = 0
    private var spaceSpans = space

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (offset == 0) offset = parent.context.resources.getDimensionPixelSize(space)
        if (offsetSpans == 0) offsetSpans = parent.context.resources.getDimensionPixelSize(spaceSpans)
        val position = parent.getChildAdapterPosition(view)
        val isHorizontal = (parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL
        with(parent.layoutManager) {
            if (this is GridLayoutManager) {
                setupGridLayoutManager(outRect, position, isHorizontal, spanCount, parent)
            } else if (this is LinearLayoutManager) {
                setupLinearLayoutManager(outRect, position, isHorizontal, parent)
            }
        }
    }

    private fun setupLinearLayoutManager(
        outRect: Rect,
        position: Int,
        isHorizontal: Boolean,
        parent: RecyclerView
    ) {
        // A firstItemSpacing of -1 turns the leading gap off; otherwise only adapter position 0
        // gets it.
        if (position == 0 && firstItemSpacing != -1) {
            val firstItemSpacingInPixels = parent.context.resources.getDimensionPixelSize(firstItemSpacing)
            if (isHorizontal) {
                outRect.left = firstItemSpacingInPixels
            } else {
                outRect.top = firstItemSpacingInPixels
            }
        }
        if (isHorizontal) {
            outRect.right = offset
        } else {
            outRect.bottom = offset
        }
    }

    private fun setupGridLayoutManager(
        outRect: Rect,
        position: Int,
        isHorizontal: Boolean,
        spanCount: Int,
        parent: RecyclerView
    ) {
        if ((position == 0 || position < spanCount) && firstItemSpacing != -1) {
            val firstItemSpacingInPixels = parent.context.resources.getDimensionPixelSize(firstItemSpacing)
            if (isHorizontal) {
                outRect.left = firstItemSpacingInPixels
            } else {
                outRect.top = firstItemSpacingInPixels
            }
        }
        if (isHorizontal) {
            outRect.right = offset
        } else {
            outRect.bottom = offset
            // In a vertical grid with spanCount 3, positions 0 and 1 get a right gap of
            // offsetSpans but position 2 does not (2 % 3 = 2, not below 2), so the last column has
            // no trailing gap.
            if (position % spanCount < spanCount - 1) {
                outRect.right = offsetSpans
            }
        }
    }

    companion object {
        fun BaseSpaceItemDecoration.forGridLayoutSpanSpacing(space: Int): BaseSpaceItemDecoration {
            spaceSpans = space
            return this
        }
    }
}
