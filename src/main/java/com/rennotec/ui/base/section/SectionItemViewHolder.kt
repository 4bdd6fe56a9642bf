/*
 * Holds a default row inflated from item_section without attaching it to the parent. It caches the
 * icon image, icon card and name text views at construction. The adapter's default
 * provideWrapperViewHolder accepts only this holder type. All three ids must exist in the layout,
 * because the fields are non-null.
 */
package com.rennotec.ui.base.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R

class SectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemIcon: ImageView = itemView.findViewById(R.id.iv_section_item_icon)
    val itemCardIcon: CardView = itemView.findViewById(R.id.cv_section_item_icon)
    val itemName: TextView = itemView.findViewById(R.id.tv_section_item_name)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SectionItemViewHolder {
            return SectionItemViewHolder(inflater.inflate(R.layout.item_section, parent, false))
        }
    }
}
