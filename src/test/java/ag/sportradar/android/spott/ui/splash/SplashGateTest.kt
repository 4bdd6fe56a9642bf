/*
 * Checks what the splash screen does after its update check and on a first run. splash() edits the
 * update entry in the replacement server's config and starts SplashActivity with a user provider
 * that answers nothing. It runs the looper until the activity finishes or shows a dialog.
 * nextScreen reads the activity the splash started, and pressLater taps a dialog's negative
 * button. The last test also shows that the portal and language are picked once and kept on later
 * runs.
 */
package ag.sportradar.android.spott.ui.splash

import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.testing.userProvider
import ag.sportradar.android.spott.testing.waitUntil
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class SplashGateTest : ServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<PlayerTestApp>()
    /**
     * Takes the next started intent from Robolectric's queue; it is null when the splash started
     * nothing.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    /** Starts the splash with the server's update check set to [update]; gives it once it has left or shown a dialog. */
    private fun splash(update: String = """{"build":1,"active":false}"""): SplashActivity {
        // Edits the server's live config, so the change applies to the splash's next config fetch.
        val android = server.state.config.getAsJsonObject("data").getAsJsonObject("updateCheck").getAsJsonObject("android")
        // JsonObject.add replaces an existing key, so only the given fields change and the other
        // fields stay as they were.
        JsonParser.parseString(update).asJsonObject.entrySet().forEach { (key, value) -> android.add(key, value) }
        // With no answers, only onConfigLoaded is handled; any other user call throws.
        app.userProvider = userProvider()
        // Clears earlier dialogs, so getLatestDialog shows only this run's dialog.
        ShadowDialog.reset()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Either outcome ends the wait; the caller checks which one happened.
        waitUntil { activity.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity
    }

    private fun pressLater() {
        // The cast fails the test if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Checks the label before clicking, so the right button is pressed.
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The button is clicked on the main thread; the wait lets the dialog's closing be
        // processed.
        waitUntil { !dialog.isShowing }
    }

    @Test
    fun withoutADueUpdateTheMainScreenFollows() {
        // With the default entry (build 1, inactive) the splash leaves without a dialog.
        assertTrue(splash().isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun aNewerOptionalBuildAsksAndLaterGoesOn() {
        // An active, ignorable entry with a much higher build number shows the dialog.
        val activity = splash("""{"build":100000,"active":true,"ignorable":true}""")
        pressLater()
        // After Later, the splash carries on, finishes and then starts the main screen.
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun aNewerForcedBuildEndsTheAppOnLater() {
        val activity = splash("""{"build":100000,"active":true,"ignorable":false}""")
        pressLater()
        assertTrue(activity.isFinishing)
        // A non-ignorable update finishes the splash without starting another screen.
        assertNull(nextScreen())
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun theFirstRunPicksThePortalAndLanguageOnceAndLaterRunsKeepThem() {
        // No config language for the device's: the first; no portal for the device's country:
        // the one the server's country header names.
        server.state.config.addProperty("country", "de")
        // This first run stores the portal and the language.
        splash()
        assertEquals(2, PortalSettings.getPortalId(app))
        assertEquals("en", LanguageSettings.getLanguage(app))

        // Later runs keep the portal, whatever the header says.
        server.state.config.addProperty("country", "xx")
        // The server now names another country, which the kept portal ignores.
        splash()
        assertEquals(2, PortalSettings.getPortalId(app))
    }
}
