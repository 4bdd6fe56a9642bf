package com.rennotec.start

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.ui.splash.SplashActivity
import com.rennotec.LNApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The README's start command: `mvn -B test -Dtest=AppStartTest`. */
class AppStartTest : HarnessTest() {

    @Test
    fun theAppStartsAtTheLauncherWithTheServersConfigAndTranslations() {
        val shown = StartHarness.startApp()
        assertTrue(shown.first() is SplashActivity)
        val app = shown.first().application as App
        assertTrue(app is LNApp)
        assertEquals(listOf("global", "de"), app.config!!.data.portals.map { it.portal })
        assertNotNull(TranslationManager.data)
    }
}
