/*
 * Inflates the section header layout without attaching it, because RecyclerView attaches rows
 * itself.
 */
package ag.sportradar.android.spott.ui.search

import ag.sportradar.android.spott.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Header row of a section of search results (LIVE, VIDEO).
 */
class SearchSectionItemViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_page_section_item, parent, false)) {

    /**
     * Only the text of the single TextView changes between sections.
     */
    fun bind(text: String) {
        itemView.findViewById<TextView>(R.id.text).text = text
    }
}
