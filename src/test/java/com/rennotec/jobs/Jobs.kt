package com.rennotec.jobs

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.splash.SplashActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rennotec.start.StartHarness
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/** The main screen jobs' steps on top of the start harness. */
object Jobs {
    /**
     * The splash (which picks the portal and language from the server's config), then the main screen:
     * signed in, the splash opens it; signed out, it opens the onboarding, whose tour (the start's own
     * job test) ends there.
     */
    fun openMain(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        StartHarness.launch(SplashActivity::class.java)
        val next = shadowOf(app).nextStartedActivity
        val main = StartHarness.launch(MainActivity::class.java, next?.takeIf { it.component?.className == MainActivity::class.java.name }).get()
        // A cold process's first calls to the server can outlast one settle: the screen is whole (its
        // pages bound, their translations and the notifications onboarding shown) once the config and
        // translations are in and what it shows stays the same.
        var shown: List<String>? = null
        var waits = 0
        while (waits++ < 20) {
            StartHarness.settle(500)
            val now = StartHarness.texts(main)
            if (now == shown && app.config != null && TranslationManager.getData() != null) break
            shown = now
        }
        return main
    }

    /** Clicks the view under [root] (a page part or a dialog's window) showing one of [texts]. */
    fun click(root: View, vararg texts: String) = StartHarness.click(
        StartHarness.find(root) { it is TextView && it.text.toString() in texts } ?: error("no view shows ${texts.joinToString(" or ") { "\"$it\"" }}")
    )
}

/**
 * The host's relaunch of an activity that asks to be recreated (after a portal or language change):
 * Robolectric's own recreate leaves the new window of this app's main screen without a view root,
 * so the activity finishes and is started anew with its intent, which [StartHarness.next] shows.
 */
@Implements(Activity::class)
class ShadowRelaunchingActivity : ShadowActivity() {
    @Implementation
    override fun recreate() {
        realActivity.finish()
        realActivity.startActivity(Intent(realActivity.intent))
    }
}
