/*
 * Holds the section-header title view, looked up once per holder.
 */
package com.rennotec.ui.filter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R

internal class FilterHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerName: TextView = itemView.findViewById(R.id.tv_section_header_name)
}
