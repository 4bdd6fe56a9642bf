/*
 * Adds divider lines and spacing to a vertical RecyclerView list that is split into sections,
 * where isHeader tells which adapter positions are headers. getItemOffsets reserves a left margin,
 * extra space above the first row and a gap below the last row of each section. drawVertical
 * paints each divider just above that gap. Lists in other orientations use DividerItemDecoration's
 * own drawing.
 */
package com.rennotec.ui.base.section

import ag.sportradar.android.spott.toPx

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.rennotec.R

import kotlin.math.roundToInt

class SectionsItemDecoration(
        context: Context,
        val orientation: Int,
        val isHeader: (Int) -> (Boolean)
) :
        DividerItemDecoration(context, orientation) {
    /**
     * One scratch rect is shared by all children in drawVertical, and
     * getDecoratedBoundsWithMargins refills it for each child.
     */
    private val itemBounds: Rect = Rect()
    private val margin = 16.toPx()
    private val lastMargin = context.resources.getDimensionPixelSize(R.dimen.filter_section_margin)
    private val firstMargin = context.resources.getDimensionPixelSize(R.dimen.filter_section_margin_initial)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || drawable == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            super.onDraw(c, parent, state)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // These bounds include the offsets from getItemOffsets, so itemBounds.bottom is the
            // bottom of any gap below the row.
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, itemBounds)
            val adapterPosition = parent.getChildAdapterPosition(child)
            // Adding translationY keeps the divider with its row while the row is animated.
            val bottom = itemBounds.bottom + child.translationY.roundToInt()
            val bottomOffset = getChildBottomOffset(child, parent)
            // The divider ends bottomOffset above the decorated bottom and is drawn upward by its
            // own height. For example, bottom 500, offset 24 and height 2 give a divider from 474
            // to 476.
            val drawParams = bottom - bottomOffset - drawable!!.intrinsicHeight
            // Header rows and the final row get full-width dividers, and every other row is inset
            // from the left by margin.
            val drawMarginStart = if (isHeader(adapterPosition) || adapterPosition == parent.adapter!!.itemCount - 1) 0 else margin
            drawable!!.setBounds(left + drawMarginStart, drawParams, right, bottom - bottomOffset)
            drawable!!.draw(canvas)
        }
        canvas.restore()

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val is1stChild = if (parent.getChildAdapterPosition(view) == 0) firstMargin else 0
        // This replaces whatever the super call put in outRect. Only adapter position 0 gets extra
        // top space.
        outRect.set(margin, is1stChild, drawable!!.intrinsicWidth, getChildBottomOffset(view, parent))
    }

    private fun getChildBottomOffset(view: View, parent: RecyclerView): Int {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // With 10 items, position 9 gets lastMargin because it is last, and position 3 gets it
        // only if position 4 is a header.
        return if (adapterPosition == parent.adapter!!.itemCount - 1 || isHeader(adapterPosition + 1)) {
            lastMargin
        } else 0
    }
}
