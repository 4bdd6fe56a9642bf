package com.rennotec.start

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.ui.onboarding.OnboardingActivity
import ag.sportradar.android.spott.ui.splash.SplashActivity
import com.rennotec.LNApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launch job, the first part of the README's start command. */
class AppStartTest : HarnessTest() {

    @Test
    fun aNewUserIsLedFromTheSplashToTheOnboardingScreenWithTheServersTexts() {
        val shown = StartHarness.startApp()
        assertTrue(shown.first() is SplashActivity)
        assertTrue(shown.first().application is LNApp)
        assertEquals(listOf("global", "de"), (shown.first().application as App).config!!.data.portals.map { it.portal })
        // Splash (after its animation's single pass), then onboarding, which waits for the user.
        assertEquals(listOf(SplashActivity::class.java, OnboardingActivity::class.java), shown.map { it.javaClass })
        assertEquals(listOf("Login login", "Onboarding explore"), StartHarness.texts())
    }
}
