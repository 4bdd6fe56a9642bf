/*
 * Section header row with a title and an optional top margin.
 */
package com.rennotec.ui.more.item

import ag.sportradar.android.spott.toPx
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rennotec.R

class LNMorePageTitleItemViewModel(
        val title: String,
        val useMarginTop: Boolean
): LNMorePageBaseItemViewModel(R.layout.ln_more_page_title) {

    override fun bind(itemView: View) {
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = if (useMarginTop) 40.toPx() else 0
        itemView.findViewById<TextView>(R.id.title).text = title
    }
}
