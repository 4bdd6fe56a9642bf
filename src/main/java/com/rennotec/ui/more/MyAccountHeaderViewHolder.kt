/*
 * Holds the header row's title TextView, looked up by id once when the holder is created.
 */
package com.rennotec.ui.more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R

internal class MyAccountHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerName: TextView = itemView.findViewById(R.id.tv_section_header_name)
}
