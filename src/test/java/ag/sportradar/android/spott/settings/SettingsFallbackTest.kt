/*
 * Tests the saved language and portal settings in the default SharedPreferences: what they return
 * before anything is saved, and that the static helpers and the injectable setting classes see the
 * same stored values.
 */
package ag.sportradar.android.spott.settings

import ag.sportradar.android.spott.api.model.Portal
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsFallbackTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun languageFallsBackToTheDeviceLanguageUntilOneIsChosen() {
        Locale.setDefault(Locale.ITALY)
        // With nothing saved, the language follows the default locale: it for Italy.
        assertEquals("it", LanguageSettings.getLanguage(context))

        LanguageSettings.setLanguage(context, "de")

        // Both the static and the injectable form read the same saved choice, and the country stays.
        assertEquals("de", LanguageSettings.getLanguage(context))
        assertEquals("de", LanguageSetting(PreferenceManager.getDefaultSharedPreferences(context), context).language)
        assertEquals(Locale("de", "IT"), Locale.getDefault())
    }

    @Test
    fun portalIsMinusOneAndEmptyUntilOneIsSaved() {
        val portalSetting = PortalSetting(PreferenceManager.getDefaultSharedPreferences(context))
        assertEquals(-1, PortalSettings.getPortalId(context))
        assertEquals("", portalSetting.retrievePortalName())

        // PortalSettings and PortalSetting read the same preferences, so a portal saved through
        // one shows up through the other, replacing -1 and the empty name.
        PortalSettings.setPortal(context, Portal(3, "Main", true))

        assertEquals(3, portalSetting.retrievePortalId())
        assertEquals("Main", PortalSettings.getPortalName(context))
    }
}
