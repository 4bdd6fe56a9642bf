/*
 * Wraps either a header holder or an item holder as one RecyclerView holder, taking the header's
 * view when present and exposing the item's views, which stay null for headers.
 */
package com.rennotec.ui.filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * At least one holder must be passed; with both null, the item!! in the superclass call throws
 * NullPointerException during construction.
 */
internal class FilterViewHolderWrapper(
    private val header: FilterHeaderViewHolder? = null,
    private val item: FilterItemViewHolder? = null
) : RecyclerView.ViewHolder(header?.itemView ?: item!!.itemView) {

    /**
     * If both holders are given, the header's name wins over the item's.
     */
    val name: TextView?
        get() = if (header != null) header.headerName else item!!.itemName

    val iconCard: View?
        get() = item?.itemCardIcon

    val icon: ImageView?
        get() = item?.itemIcon

    val description: TextView?
        get() = item?.itemDescription

}
