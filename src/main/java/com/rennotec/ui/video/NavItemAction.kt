/*
 * Wraps a navigation item as an action that opens the item's target URL with a view intent from
 * the given activity.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.asUri
import android.app.Activity
import android.content.Intent

class NavItemAction(private val item: NavItem) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // Throws if the item has no target or the target has no URL, before any activity is
        // started.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                item.target!!.url!!.asUri()
            )
        )
    }

}
