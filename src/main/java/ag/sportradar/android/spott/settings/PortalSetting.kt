/*
 * Reads and writes the selected portal's id and name in the injected SharedPreferences; an unset
 * id reads as -1 and an unset name as an empty string.
 */
package ag.sportradar.android.spott.settings

import ag.sportradar.android.spott.api.model.Portal
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class PortalSetting @Inject constructor(
    private val preferences: SharedPreferences
) {

    fun retrievePortalId() = preferences.getInt("SelectedPortalId", -1)

    fun retrievePortalName() = preferences.getString("SelectedPortalName", "") ?: ""

    /**
     * Both keys are written in one editor batch, so id and name are saved together.
     */
    fun savePortal(portal: Portal) = preferences.edit {
        putInt("SelectedPortalId", portal.id)
        putString("SelectedPortalName", portal.portal)
    }

}
