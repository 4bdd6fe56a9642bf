/*
 * Looks up a drawable resource id in the app package by the item's icon name; getIdentifier
 * returns 0 when no drawable has that name.
 */
package ag.sportradar.android.spott.ui.navigation.bottom

import ag.sportradar.android.spott.api.model.NavItem

import android.content.Context

open class BottomNavigationIconDelegate(private val context: Context) {

    open fun getIcon(navItem: NavItem): Int {
        return context.resources.getIdentifier(
            navItem.icon,
            "drawable",
            context.packageName
        )
    }
}
