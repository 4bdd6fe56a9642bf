package com.rennotec.jobs

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.navigation.bottom.BottomNavigationAdapter
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pushwoosh.Pushwoosh
import com.rennotec.LNApp
import com.rennotec.jobs.Jobs.click
import com.rennotec.jobs.Jobs.openMain
import com.rennotec.start.HarnessTest
import com.rennotec.start.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The user's own things: my list, the account menu with its portal settings, and push notification channels. */
class AccountJobsTest : HarnessTest() {

    @Test
    fun aVideoAddedToMyListIsKeptByTheServerAndShownInMyEvents() {
        val app = ApplicationProvider.getApplicationContext<LNApp>()
        val account = StartHarness.server.state.createAccount("mia@example.org", "Mia", "Roth", null, "secret12")
        assertTrue(app.userProvider.signIn("mia@example.org", "secret12").blockingGet())
        val main = openMain()
        click(main.findViewById(R.id.fragmentContainer), "Northbridge vs Eastvale")
        val page = StartHarness.next()!!
        click(page.window.decorView, "Add to my list")
        assertEquals(listOf(101), account.myList.keys.toList())
        // Back on the main screen (opened anew), its My events page lists the video.
        val again = StartHarness.launch(MainActivity::class.java).get()
        StartHarness.click("My events")
        val shown = StartHarness.capture(again)
        assertTrue(shown.toString(), shown.contains("Northbridge vs Eastvale"))
    }

    @Test
    @Config(shadows = [ShadowRelaunchingActivity::class])
    fun anotherRegionChosenInTheAccountMenuSwitchesToThatPortalsNavigation() {
        val main = openMain()
        shadowOf(main).clickMenuItem(1000003)
        StartHarness.settle()
        // The menu's rows are built once, with the server's translations when they are in, else with
        // the app's own defaults: the region row shows either label.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Settings title", main.getString(R.string.myaccount_reg_and_lang))
        StartHarness.capture(main)
        click(ShadowDialog.getLatestDialog().window!!.decorView, "De")
        assertEquals(2, PortalSettings.getPortalId(main))
        // The main screen, started anew, binds the "de" portal's bottom navigation (Settings where global has Categories).
        val bar = StartHarness.next()!!.findViewById<ViewGroup>(R.id.bottomNavigationView).getChildAt(0) as RecyclerView
        val titles = (bar.adapter as BottomNavigationAdapter).navItems.map { it.title?.get() }
        assertEquals(listOf("Home", "Schedule", "Search", "My events", "Settings"), titles)
    }

    @Test
    fun aChannelSwitchedOnInTheNotificationsPageIsSentAsATag() {
        val main = openMain()
        val onboarding = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        StartHarness.click(onboarding.getButton(DialogInterface.BUTTON_POSITIVE))
        val page = StartHarness.next()!!
        val shown = StartHarness.capture(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Football", "Ice Hockey", "News")))
        val before = channelTags()
        StartHarness.click((StartHarness.find("Football")!!.parent as View).findViewById<CompoundButton>(R.id.switcher))
        assertEquals(before + "football", channelTags())
    }

    /** The channels the push service holds for this device. */
    private fun channelTags(): List<String> {
        var tags: List<String>? = null
        Pushwoosh.getInstance().getTags { tags = it.getData()?.getList("channels") }
        return tags.orEmpty()
    }
}
