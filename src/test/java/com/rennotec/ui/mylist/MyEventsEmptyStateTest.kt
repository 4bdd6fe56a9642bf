/*
 * Checks that MyEventsPageTranslations picks the empty-state icon, title and action by whether
 * MPPSettings holds a session token, and that it switches when the token changes. Each text may
 * arrive first as the bundled string and later as the server translation, so awaitOneOf accepts
 * either one.
 */
package com.rennotec.ui.mylist

import ag.sportradar.spott.mpp.MPPSettings
import android.content.Context
import androidx.lifecycle.LiveData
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
        // With no session token, the user counts as signed out.
        val settings = MPPSettings(context).apply { sessionToken = null }
        val texts = MyEventsPageTranslations(translations(context), settings)

        // each text is its string resource, or the server's translation once that has loaded
        assertEquals(R.drawable.ic_sign_in, texts.unavailableIcon.await())
        texts.unavailableTitle.awaitOneOf("Sign in to see your events", "Events unauthorized")
        texts.unavailableAction.awaitOneOf("Sign in", "Events signin")

        // The token is set on the same settings object, so every text must switch without texts
        // being recreated.
        settings.sessionToken = "token"
        // The condition skips the earlier sign-in icon until the switch arrives.
        assertEquals(R.drawable.ic_events_browse, texts.unavailableIcon.await { it == R.drawable.ic_events_browse })
        texts.unavailableTitle.awaitOneOf("No events yet", "Events empty")
        texts.unavailableAction.awaitOneOf("Browse events", "Events browse")
    }
}

private fun LiveData<String>.awaitOneOf(vararg texts: String) {
    val value = await { it in texts }
    // The value is used as the failure message, so a mismatch shows which text arrived.
    assertTrue(value, value in texts)
}
