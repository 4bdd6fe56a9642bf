/*
 * Wraps a navigation item; construction throws unless its title is non-null.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.api.model.NavItem

class MyAccountExternalItem(val navItem: NavItem) : MyAccountItem(navItem.title!!.get()!!)
