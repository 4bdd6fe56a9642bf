/*
 * Lets one holder type serve both row kinds. Pass header or item; with neither, the constructor's
 * !! throws, and a header takes precedence when both are given. Icon getters return null for
 * header rows.
 */
package com.rennotec.ui.more

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class MyAccountViewHolderWrapper(
    private val header: MyAccountHeaderViewHolder? = null,
    private val item: MyAccountItemViewHolder? = null
) : RecyclerView.ViewHolder(header?.itemView ?: item!!.itemView) {
    val name: TextView get() = header?.headerName ?: item!!.itemName
    val iconCard: View?
        get() = item?.itemCardIcon
    val icon get() = item?.itemIcon
    val iconExt get() = item?.itemIconExt
}
