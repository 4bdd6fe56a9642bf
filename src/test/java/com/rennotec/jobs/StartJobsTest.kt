package com.rennotec.jobs

import ag.sportradar.android.spott.ui.activity.MainActivity
import com.rennotec.start.HarnessTest
import com.rennotec.start.StartHarness
import com.rennotec.start.StartHarness.click
import com.rennotec.start.StartHarness.next
import com.rennotec.start.StartHarness.texts
import com.rennotec.ui.onboarding.OnBoardingExploreActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The jobs of a new user's start, through the app against the replacement server. */
class StartJobsTest : HarnessTest() {

    @Test
    fun theOnboardingTourShowsItsThreePagesAndEndsOnTheMainScreen() {
        StartHarness.startApp()
        click("Onboarding explore")
        assertTrue(next() is OnBoardingExploreActivity)
        for (page in 1..3) {
            assertTrue(texts().containsAll(listOf("Step $page", "Onboarding page $page title", "Onboarding page $page description")))
            StartHarness.capture()
            // The last page's button says explore and leaves the tour.
            click(if (page < 3) "Onboarding next" else "Onboarding explore")
        }
        assertTrue(next() is MainActivity)
        StartHarness.capture()
    }
}
