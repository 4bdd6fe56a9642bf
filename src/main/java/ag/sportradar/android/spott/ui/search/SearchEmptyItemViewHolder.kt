/*
 * Shows the search result placeholder text, putting the translated hint in front of the query when
 * a hint exists.
 */
package ag.sportradar.android.spott.ui.search

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.io.TranslationManager

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SearchEmptyItemViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_page_empty_item, parent, false)) {

    fun bind(query: String) {
        val data = TranslationManager.data
        val hint =
            (data?.get("app_search_default_result"))

        // For example, hint H and query abc give "H abc". Without a hint, only the query is shown.
        itemView.findViewById<TextView>(R.id.text).text = if (hint != null) "$hint $query" else query
    }
}
