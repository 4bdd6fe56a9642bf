/*
 * Caches the views of a regular account row: its icon, icon card, name and external-link icon.
 * Each is looked up by id once when the holder is created, so binding rows later needs no repeated
 * findViewById calls.
 */
package com.rennotec.ui.more

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R

internal class MyAccountItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemIcon: ImageView = itemView.findViewById(R.id.iv_myaccount_item_icon)
    val itemCardIcon: CardView = itemView.findViewById(R.id.cv_myaccount_item_icon)
    val itemName: TextView = itemView.findViewById(R.id.tv_myaccount_item_name)
    val itemIconExt: ImageView = itemView.findViewById(R.id.iv_myaccount_item_icon_ext)
}
