/*
 * Holds a header row inflated from item_section_header without attaching it to the parent. It
 * caches the header name text view once. The layout must contain tv_section_header_name, because
 * the field is non-null and construction fails otherwise.
 */
package com.rennotec.ui.base.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R

class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerName: TextView = itemView.findViewById(R.id.tv_section_header_name)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SectionHeaderViewHolder {
            return SectionHeaderViewHolder(inflater.inflate(R.layout.item_section_header, parent, false))
        }
    }
}
