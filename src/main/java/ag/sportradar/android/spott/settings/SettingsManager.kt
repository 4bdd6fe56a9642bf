/*
 * Keeps one flag, whether to show the notifications onboarding, in a private preferences file
 * named after the package; it reads true until set otherwise.
 */
package ag.sportradar.android.spott.settings

import android.content.Context

class SettingsManager(context: Context) {

    private val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun showNotificationsOnboarding(): Boolean = prefs.getBoolean("show_notifications_onboarding", true)


    fun setShowNotificationsOnboarding(show: Boolean) {
        prefs.edit().putBoolean("show_notifications_onboarding", show).apply()
    }
}
