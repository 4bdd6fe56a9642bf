/*
 * Caches one filter row's icon, the card around it, the name and the description views. Each
 * lookup runs once when the holder is built. A missing id in the layout fails there.
 */
package com.rennotec.ui.filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R

internal class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val itemIcon: ImageView = itemView.findViewById(R.id.iv_filter_item_icon)
    val itemCardIcon: CardView = itemView.findViewById(R.id.cv_filter_item_icon)
    val itemName: TextView = itemView.findViewById(R.id.tv_filter_item_name)
    val itemDescription: TextView = itemView.findViewById(R.id.tv_filter_item_description)
}
