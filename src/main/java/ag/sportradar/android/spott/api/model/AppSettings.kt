/*
 * Settings model holding a single flag, pushNotifications.
 */
package ag.sportradar.android.spott.api.model

data class AppSettings(
    val pushNotifications: Boolean
)
