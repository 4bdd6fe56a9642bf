/*
 * Sends app events to Firebase Analytics through one instance taken at construction: menu and
 * video clicks carry the item id and name, plus a category for menus, while app open, login and
 * sign-up are logged with no parameters.
 */
package ag.sportradar.android.spott.analytics

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Video

import android.content.Context

import androidx.core.os.bundleOf

class FirebaseAnalytics(context: Context) {
    private val fb: com.google.firebase.analytics.FirebaseAnalytics =
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    fun onMenuItemClick(item: NavItem, isBottomMenu: Boolean) {
        // The category separates bottom-bar clicks from side-menu clicks, e.g. isBottomMenu true
        // logs item_category "bottom".
        val category = if (isBottomMenu) "bottom" else "side"
        fb.logEvent(
            "menu_click",
            bundleOf(
                "item_id" to item.id,
                "item_name" to item.title?.get(),
                "item_category" to category
            )
        )
    }

    fun onVideoItemClick(item: Video) {
        fb.logEvent(
            "video_click",
            bundleOf(
                "item_id" to item.id,
                "item_name" to item.title
            )
        )
    }

    fun onAppOpen() {
        fb.logEvent("app_open", null)
    }

    fun onLogin() {
        fb.logEvent("login", null)
    }

    fun onSignUp() {
        fb.logEvent("sign_up", null)
    }
}
