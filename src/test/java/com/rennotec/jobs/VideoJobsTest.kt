package com.rennotec.jobs

import ag.sportradar.android.spott.ui.user.profile.ProfileActivity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.rennotec.LNApp
import com.rennotec.R
import com.rennotec.start.HarnessTest
import com.rennotec.start.StartHarness
import com.rennotec.ui.secondscreen.SecondScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile, the pre-access page's purchase and the player, each as the app reaches it. */
class VideoJobsTest : HarnessTest() {

    private val app get() = ApplicationProvider.getApplicationContext<LNApp>()

    @Test
    fun theProfileShowsTheSignedInAccountFromTheServer() {
        Viewer.signIn("pia@example.org", "Pia", "Berg")
        StartHarness.launch(Intent(app, ProfileActivity::class.java))
        val shown = StartHarness.capture()
        assertTrue(shown.toString(), shown.containsAll(listOf("pia@example.org", "Pia", "Berg")))
    }

    @Test
    fun buyingOnThePreAccessPageAnswersUnpaidAndThePayVideoStaysLocked() {
        val account = Viewer.signIn("ben@example.org")
        val page = Viewer.openPreAccessPage(103)
        StartHarness.capture(page)
        page.findViewById<View>(R.id.sv_content).scrollBy(0, 1500)
        StartHarness.settle(500)
        StartHarness.capture(page)
        StartHarness.find(" 4.99 EUR")!!.performClick()

        // The billing library finds no store on this device: its answer shows, and nothing is bought.
        assertTrue(StartHarness.texts().toString(), Viewer.awaitText("Billing service unavailable", page))
        assertTrue(account.entitlements.isEmpty())
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_content_watch).visibility)
        assertTrue(app.userProvider.playerAuthorizationToken(103).map { false }.onErrorReturnItem(true).blockingGet())
    }

    @Test
    fun watchingAFreeVideoReachesThePlayersLicenceRefusal() {
        StartHarness.capture(Viewer.openPreAccessPage(101))
        StartHarness.click("Watch")
        assertTrue(StartHarness.next() is SecondScreenActivity)
        // The player SDK refuses the app's placeholder licence and shows its error overlay.
        assertTrue(StartHarness.texts().toString(), "Player licence refused for ${app.playerLicenceBundle}" in StartHarness.texts())
    }
}
