/*
 * Gives RecyclerView one holder type over either a section header holder or a section item holder,
 * so shared code can reach the name and icon views without knowing which kind it wraps. The
 * wrapper uses the wrapped holder's itemView as its own. The companion factories build the two
 * variants: the header variant has no icon views, and the item variant reads every view from the
 * item holder.
 */
package com.rennotec.ui.base.section

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

abstract class SectionViewHolderWrapper<H : RecyclerView.ViewHolder, I : RecyclerView.ViewHolder>(
        protected val header: H? = null,
        protected val item: I? = null
) : RecyclerView.ViewHolder(header?.itemView ?: item!!.itemView) {

    abstract val name: TextView?
    abstract val icon: ImageView?
    abstract val iconCard: View?
    abstract val iconExt: View?

    companion object {
        fun createForHeader(headerViewHolder: SectionHeaderViewHolder) = object : SectionViewHolderWrapper<SectionHeaderViewHolder, RecyclerView.ViewHolder>(headerViewHolder) {
            override val name: TextView?
                get() = header!!.headerName
            override val icon: ImageView?
                get() = null
            override val iconCard: View?
                get() = null
            override val iconExt: View?
                get() = null
        }

        fun createForItem(itemViewHolder: SectionItemViewHolder) = object : SectionViewHolderWrapper<RecyclerView.ViewHolder, SectionItemViewHolder>(item = itemViewHolder) {
            override val name: TextView?
                get() = item!!.itemName
            override val icon: ImageView?
                get() = item!!.itemIcon
            override val iconCard: View?
                get() = item!!.itemCardIcon
            override val iconExt: View?
                get() = item!!.itemName
        }
    }
}
