/*
 * Adds horizontal gaps between event cells in the schedule grid and leaves full-width rows and
 * non-event items untouched. getItemOffsets finds each event's column by replaying the span layout
 * from the start of the list. It then gives half the spacing to each inner side, so neighbouring
 * cells add up to the full gap and the edges of each row stay flush.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.toPx
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScheduleItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The total gap between neighbouring cells; each inner side receives spacing / 2.
     */
    private val spacing = 2.toPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewPosition = parent.getChildAdapterPosition(view)

        // Only EVENT items get spacing. The adapter must be attached, since isEvent dereferences
        // it with !!.
        if (!isEvent(parent, viewPosition)) return

        val spanCount = getTotalSpanCount(parent)

        // An item that spans the whole row has no neighbours, so it gets no offset.
        if (spanCount == getItemSpanSize(parent, viewPosition)) return

        val position = getGridPosition(parent, viewPosition, spanCount)

        val firstInRow = isFirstInRow(position, spanCount)
        val lastInRow = isLastInRow(position, spanCount)

        // With 3 columns, the cell at column 0 gets only a right half, column 1 gets both halves,
        // and column 2 gets only a left half.
        outRect.left = if (firstInRow) 0 else spacing / 2
        outRect.right = if (lastInRow) 0 else spacing / 2
        outRect.top = 0
        outRect.bottom = 0
    }

    private fun isFirstInRow(position: Int, spanCount: Int) =
        position % spanCount == 0

    private fun isLastInRow(position: Int, spanCount: Int) =
        isFirstInRow(position + 1, spanCount)

    private fun isInTheFirstRow(position: Int, spanCount: Int) =
        position < spanCount

    private fun isEvent(parent: RecyclerView, viewPosition: Int) =
        parent.adapter!!.getItemViewType(viewPosition) ==
                ScheduleAdapter.Type.EVENT.id

    // Walks the items up to adapterPosition, wrapping to a new row whenever an item no longer fits
    private fun getGridPosition(parent: RecyclerView, adapterPosition: Int, spanCount: Int): Int {
        if (spanCount == 1) {
            return adapterPosition
        }

        var p = 0
        var row = 0
        var rowSpacesUsed = 0
        for (i in 0..adapterPosition) {
            if (rowSpacesUsed == spanCount) {
                row++
                rowSpacesUsed = 0
            }
            val span = getItemSpanSize(parent, p)
            if (rowSpacesUsed + span > spanCount) {
                row++
                rowSpacesUsed = 0
            }
            rowSpacesUsed += span
            p++
        }

        // rowSpacesUsed ends just after the target item, so subtracting the item's span gives its
        // starting column. For example, with spanCount 2, a full-width item, then two events:
        // position 2 ends in row 1 with 2 used, giving 1*2+2-1 = 3, and 3 % 2 == 1 marks it last
        // in its row.
        return (row * spanCount + rowSpacesUsed) - getItemSpanSize(parent, adapterPosition)
    }

    private fun getTotalSpanCount(parent: RecyclerView): Int {
        val lm = parent.layoutManager
        return when (lm) {
            is GridLayoutManager -> {
                lm.spanCount
            }
            else -> 1
        }
    }

    private fun getItemSpanSize(parent: RecyclerView, position: Int): Int {
        val lm = parent.layoutManager
        var span = 1
        when (lm) {
            is GridLayoutManager -> {
                // Falls back to a single cell when no lookup is set.
                span = lm.spanSizeLookup?.getSpanSize(position) ?: 1
            }
        }
        return span
    }
}
