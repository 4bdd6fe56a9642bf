/*
 * Drives a new user's first-run flows through the real app in Robolectric: the onboarding tour,
 * sign-in, sign-up, password recovery and a video deep link. Each test starts the app from the
 * launcher, or from a given intent, with StartHarness, then alternates clicks, which act and let
 * the looper settle, with next(), which follows the activity the app started or finished. After
 * any click that changes screens, next() must be called, or current and the text lookups stay on
 * the old activity. The replacement server's state is shared: accounts are created in it before
 * sign-in and read from it after sign-up.
 */
package com.rennotec.jobs

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.onboarding.OnboardingActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rennotec.R
import com.rennotec.start.HarnessTest
import com.rennotec.ui.auth.AuthentificationActivity
import com.rennotec.start.StartHarness
import com.rennotec.start.StartHarness.capture
import com.rennotec.start.StartHarness.click
import com.rennotec.start.StartHarness.next
import com.rennotec.start.StartHarness.texts
import com.rennotec.ui.onboarding.OnBoardingExploreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The jobs of a new user's start, through the app against the replacement server. */
class StartJobsTest : HarnessTest() {

    @Test
    fun theOnboardingTourShowsItsThreePagesAndEndsOnTheMainScreen() {
        StartHarness.startApp()
        click("Onboarding explore")
        val tour = next() as OnBoardingExploreActivity
        val pager = tour.requireViewById<ViewPager2>(R.id.viewPager)
        for (page in 1..3) {
            // ViewPager2's first child is its internal RecyclerView; the holder bound at
            // currentItem is the page on screen, and the !! fails the test if that page isn't
            // bound.
            val shown = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            assertEquals("Onboarding page $page title", shown.requireViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("Step $page", shown.requireViewById<TextView>(R.id.tv_step).text.toString())
            // Saves a screenshot of each page, so three shots come from the loop.
            capture()
            // The last page's button says explore and leaves the tour.
            click(if (page < 3) "Onboarding next" else "Onboarding explore")
        }
        assertTrue(next() is MainActivity)
        capture()
    }

    @Test
    fun signingInWithAServerAccountLeadsToTheMainScreenSignedIn() {
        StartHarness.server.state.createAccount("sam@example.org", "Sam", "Lund", null, "secret12")
        val auth = openSignIn()
        auth.requireViewById<EditText>(R.id.et_auth_email).setText("sam@example.org")
        auth.requireViewById<EditText>(R.id.et_auth_password).setText("secret12")
        capture()
        // Waits 4000 ms instead of the default 2000, so the app's call to the replacement server
        // has answered before the biometrics dialog is looked up by its text.
        click(auth.requireViewById<View>(R.id.btn_auth_action_main), 4000)
        // Signed in: the app offers biometric sign-in, which the user declines.
        click("Biometrics ask dialog negative")
        // Sign-in answers the onboarding, which goes on to the main screen.
        assertEquals(OnboardingActivity::class.java, next()?.javaClass)
        assertEquals(MainActivity::class.java, next()?.javaClass)
        // blockingGet waits on the test thread for the user provider's answer.
        assertTrue((auth.application as App).userProvider.isLoggedIn().blockingGet())
    }

    @Test
    fun signingUpCreatesTheAccountOnTheServerAndSignsIn() {
        val auth = openSignIn()
        click(auth.requireViewById<View>(R.id.btn_auth_action_secondary))
        mapOf(R.id.et_auth_fname to "Ada", R.id.et_auth_lname to "Moss", R.id.et_auth_email to "ada@example.org",
            R.id.et_auth_phone to "+41790000000", R.id.et_auth_password to "secret12")
            .forEach { (id, value) -> auth.requireViewById<EditText>(id).setText(value) }
        // Ticks both consent boxes before the form is sent.
        listOf(R.id.cb_auth_terms, R.id.cb_auth_data).forEach { auth.requireViewById<CheckBox>(it).isChecked = true }
        capture()
        click(auth.requireViewById<View>(R.id.btn_auth_action_main), 4000)
        click("Biometrics ask dialog negative")
        // The server keeps accounts by email; a missing account gives null here, which fails the
        // comparison with "Moss".
        assertEquals("Moss", StartHarness.server.state.accounts["ada@example.org"]?.lastName)
        assertEquals(OnboardingActivity::class.java, next()?.javaClass)
        assertEquals(MainActivity::class.java, next()?.javaClass)
        assertTrue((auth.application as App).userProvider.isLoggedIn().blockingGet())
    }

    @Test
    fun passwordRecoverySendsTheAddressAndReturnsToSignIn() {
        val auth = openSignIn()
        click(auth.requireViewById<View>(R.id.tv_auth_password_forgot))
        auth.requireViewById<EditText>(R.id.et_auth_email).setText("lee@example.org")
        capture()
        click(auth.requireViewById<View>(R.id.btn_auth_action_main))
        capture()
        // The recovery answer is checked after capture(), on the screen as it is after the default
        // 2000 ms settle.
        assertTrue(texts().contains("Please check your email for recovery instructions"))
        // Back on sign-in: its password field is shown again.
        assertTrue(auth.findViewById<View>(R.id.et_auth_password)?.isShown == true)
    }

    @Test
    fun aDeepLinkToAVideoOpensItsPageOnceTheNewUserIsThrough() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lnapp://video/104"))
        // The manifest's filter takes the link to the launcher, which goes on to onboarding.
        assertTrue(StartHarness.startApp(intent = link).last() is OnboardingActivity)
        click("Onboarding explore")
        // Its result is not needed: the click on skip that follows looks up the text on whatever
        // screen is now current.
        next()
        click("Onboarding skip")
        assertTrue(next() is MainActivity)
        // After the main screen, the app opens one more activity for the link; the !! fails the
        // test if nothing was started.
        val page = next()!!
        capture()
        // The activity's class name becomes the failure message, showing which page opened
        // instead.
        assertTrue(page.javaClass.simpleName, texts().contains("Tennis highlights of the week"))
    }

    /**
     * Starts the app fresh and opens the authentication screen from onboarding's login button, for
     * the three account tests.
     */
    private fun openSignIn(): Activity {
        StartHarness.startApp()
        click("Login login")
        return next() as AuthentificationActivity
    }
}
