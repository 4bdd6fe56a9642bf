/*
 * Row that shows a fixed title and, on tap, emits its pageId through the app's nativePageLinks.
 */
package com.rennotec.ui.more.item

import ag.sportradar.android.spott.app
import android.view.View
import android.widget.TextView
import com.rennotec.R

class LNMorePageNativePageItemViewModel(
        private val title: String,
        private val pageId: Int
): LNMorePageBaseItemViewModel(R.layout.ln_more_page_item) {

    override fun bind(itemView: View) {
        itemView.findViewById<TextView>(R.id.title).text = title
        // The listener is replaced on every bind, so a recycled row emits only the current item's
        // pageId.
        itemView.setOnClickListener {
            it.context.app.nativePageLinks.onNext(pageId)
        }
    }
}
