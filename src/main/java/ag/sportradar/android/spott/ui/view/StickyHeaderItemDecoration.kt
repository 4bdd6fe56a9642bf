package ag.sportradar.android.spott.ui.view

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over it; the next header pushes
 * it up as it arrives. Headers are the positions for which isHeaderAtPosition is true, drawn with
 * the list's own adapter.
 */
open class StickyHeaderItemDecoration(
    parent: RecyclerView,
    private val isHeaderAtPosition: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var headerHolder: RecyclerView.ViewHolder? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        val header = headerView(topPosition, parent) ?: return
        val contactPoint = header.bottom
        val childInContact = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }
        val pushed = childInContact != null &&
            parent.getChildAdapterPosition(childInContact).let { it != RecyclerView.NO_POSITION && isHeaderAtPosition(it) }

        c.save()
        if (pushed) c.translate(0f, (childInContact!!.top - header.height).toFloat())
        header.draw(c)
        c.restore()
    }

    private fun headerView(itemPosition: Int, parent: RecyclerView): View? {
        val position = (itemPosition downTo 0).firstOrNull { isHeaderAtPosition(it) } ?: return null
        val adapter = parent.adapter ?: return null
        val type = adapter.getItemViewType(position)
        // One holder per header type is kept and bound again for each frame, so it always shows
        // the current data of the header's position.
        val holder = headerHolder?.takeIf { it.itemViewType == type }
            ?: adapter.createViewHolder(parent, type).also { headerHolder = it }
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        layout(holder.itemView, parent)
        return holder.itemView
    }

    private fun layout(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
