/*
 * Gives every card the full margin above and below, and half the margin on each inner side, so two
 * neighbours add up to one full gap. The outer ends get the full margin. For example, with a
 * margin of 8, the first card has left 8, a middle card has 4 on each side, and the last card has
 * right 8.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.toPx
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around each product card; neighbouring cards share one gap.
 */
class ProductsMargin(private val margin: Int = 8.toPx()) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        outRect.set(if (first) margin else margin / 2, margin, margin / 2, margin)
        // Runs after set, so a single card gets the full margin on both sides.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) outRect.right = margin
    }
}
