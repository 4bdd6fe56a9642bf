/*
 * Settings page model with two flags, language and portal.
 */
package ag.sportradar.android.spott.api.model

data class SettingsPage(
    val language: Boolean,
    val portal: Boolean
)
