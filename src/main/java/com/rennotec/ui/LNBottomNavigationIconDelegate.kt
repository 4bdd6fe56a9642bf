/*
 * Chooses the bottom navigation icon for each nav item. Items whose target type is `OTTSchedule`
 * get this app's schedule drawable; all other items fall back to the base delegate.
 */
package com.rennotec.ui

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.TargetType
import ag.sportradar.android.spott.ui.navigation.bottom.BottomNavigationIconDelegate

import android.content.Context

import com.rennotec.R

class LNBottomNavigationIconDelegate(context: Context) : BottomNavigationIconDelegate(context) {

    override fun getIcon(navItem: NavItem): Int {
        // `target` is nullable. A null target, or a null type, falls into `else` and gets the base
        // icon.
        return when(navItem.target?.type) {
            TargetType.OTTSchedule -> R.drawable.ic_nav_schedule
            else -> super.getIcon(navItem)
        }
    }
}
