/*
 * Static helpers that read and write the selected portal's id and name in the given context's
 * default SharedPreferences. An unset id reads as -1 and an unset name as an empty string.
 */
package ag.sportradar.android.spott.settings

import ag.sportradar.android.spott.api.model.Portal
import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

object PortalSettings {

    fun getPortalId(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(SELECTED_PORTAL_ID, -1)

    fun getPortalName(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SELECTED_PORTAL_NAME, "") ?: ""

    /**
     * Id and name go into one editor batch, so they are saved together.
     */
    fun setPortal(context: Context, portal: Portal) =
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt(SELECTED_PORTAL_ID, portal.id)
            putString(SELECTED_PORTAL_NAME, portal.portal)
        }

}

/**
 * These key strings are the same literals that PortalSetting uses.
 */
private const val SELECTED_PORTAL_ID = "SelectedPortalId"
private const val SELECTED_PORTAL_NAME = "SelectedPortalName"
