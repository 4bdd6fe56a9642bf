package com.rennotec.jobs

import ag.sportradar.android.spott.ui.user.profile.ProfileActivity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.rennotec.LNApp
import com.rennotec.start.HarnessApp
import com.rennotec.start.ShadowCastButtonFactory
import com.rennotec.start.ShadowCastContext
import com.rennotec.start.StartHarness
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = HarnessApp::class, shadows = [ShadowCastContext::class, ShadowCastButtonFactory::class],
    instrumentedPackages = ["com.google.android.gms.cast.framework"])
class ProfileJobTest {

    @Test
    fun theProfileShowsTheSignedInAccountFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<LNApp>()
        StartHarness.server.state.createAccount("pia@example.org", "Pia", "Berg", null, "secret12")
        assertTrue(app.userProvider.signIn("pia@example.org", "secret12").blockingGet())

        val profile = StartHarness.launch(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).get()
        val shown = StartHarness.capture(profile)
        assertTrue(shown.toString(), shown.containsAll(listOf("pia@example.org", "Pia", "Berg")))
    }
}
