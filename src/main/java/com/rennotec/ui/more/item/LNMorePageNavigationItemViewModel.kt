/*
 * Row for a NavItem that shows its title text, or nothing when title is null, and on tap passes
 * the whole NavItem to the app's navigationLinks.
 */
package com.rennotec.ui.more.item

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.app
import android.view.View
import android.widget.TextView
import com.rennotec.R

class LNMorePageNavigationItemViewModel(
        private val navItem: NavItem
): LNMorePageBaseItemViewModel(R.layout.ln_more_page_item) {

    override fun bind(itemView: View) {
        itemView.findViewById<TextView>(R.id.title).text = navItem.title?.get()
        itemView.setOnClickListener {
            it.context.app.navigationLinks.onNext(navItem)
        }
    }
}
