/*
 * Shows a list of item view models in a RecyclerView, where each item chooses its own layout and
 * fills the inflated row itself through bind.
 */
package com.rennotec.ui.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.ui.more.item.LNMorePageBaseItemViewModel

class LNMorePageAdapter: RecyclerView.Adapter<LNMorePageViewHolder>() {

    /**
     * Assigning a new list rebinds every row; old and new items are not diffed.
     */
    var items: List<LNMorePageBaseItemViewModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The view type is the layout resource id of the item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LNMorePageViewHolder {
        return LNMorePageViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: LNMorePageViewHolder, position: Int) {
        items[position].bind(holder.itemView)
    }

    override fun getItemCount() = items.size

    /**
     * Items with the same layoutId share recycled views, so each bind must reset whatever it sets.
     */
    override fun getItemViewType(position: Int) = items[position].layoutId
}
