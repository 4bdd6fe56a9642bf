package com.rennotec.ui.mylist

import ag.sportradar.spott.mpp.MPPSettings
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.rennotec.R
import com.rennotec.ui.await
import com.rennotec.ui.translations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class MyEventsEmptyStateTest {

    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    @Test
    fun theEmptyStateAsksToSignInUntilSignedInThenOffersBrowsing() {
        val settings = MPPSettings(context).apply { sessionToken = null }
        val texts = MyEventsPageTranslations(translations(context), settings)

        assertEquals(R.drawable.ic_sign_in, texts.unavailableIcon.await())
        assertEquals("Sign in to see your events", texts.unavailableTitle.await())
        assertEquals("Sign in", texts.unavailableAction.await())

        settings.sessionToken = "token"
        assertEquals(R.drawable.ic_events_browse, texts.unavailableIcon.await { it == R.drawable.ic_events_browse })
        // the signed-in text: its string resource, or the server's translation once it has loaded
        val signedIn = texts.unavailableTitle.await { it == "No events yet" || it == "Events empty" }
        assertTrue(signedIn, signedIn == "No events yet" || signedIn == "Events empty")
        assertEquals("Browse events", texts.unavailableAction.await { it != "Sign in" })
    }
}
