/*
 * Checks that MPPUserProvider.isLoggedIn asks the server to validate the stored session token,
 * then keeps or clears the token by the answer. A Loopback server plays the account API, and its
 * answer variable can change between calls. The provider gets a context whose application is an
 * App subclass, with the account base URL set as a system property pointing at the server.
 */
package ag.sportradar.spott.mpp

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.api.Api
import ag.sportradar.spott.testing.Loopback
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenValidationTest {

    /**
     * The default 200 with null data counts as an accepted token in the first test.
     */
    private var answer = 200 to """{"data":null}"""
    private val server = Loopback { answer }

    @After
    fun stop() = server.close()

    /**
     * The property is set before the provider is built, so its account calls reach the loopback
     * server.
     */
    private fun provider(settings: MPPSettings): MPPUserProvider {
        System.setProperty("ln.baseUrl.account", server.url)
        val base = ApplicationProvider.getApplicationContext<Context>()
        val app = object : App() { override val initialBaseUrl = "http://127.0.0.1:9" }
        val context = object : ContextWrapper(base) { override fun getApplicationContext() = app }
        return MPPUserProvider(context, Api(base, server.url), settings)
    }

    @Test
    fun aTokenTheServerAcceptsStaysAndARefusedOneIsCleared() {
        val settings = MPPSettings(ApplicationProvider.getApplicationContext())
        val users = provider(settings)

        settings.sessionToken = "good"
        assertTrue(users.isLoggedIn().blockingGet())
        assertEquals("good", settings.sessionToken)
        // Exactly one request goes to validate-token, and it carries the token as the form field
        // mpp_token.
        assertEquals("/api/v2/mpp/account/validate-token", server.calls.single().path)
        assertEquals("mpp_token=good", server.calls.single().text)

        answer = 401 to """{"message":"Unauthenticated."}"""
        settings.sessionToken = "stale"
        assertFalse(users.isLoggedIn().blockingGet())
        // A 401 answer clears the stored token.
        assertNull(settings.sessionToken)

        // With no token left, isLoggedIn answers false without another request, so the count stays
        // at two.
        assertFalse(users.isLoggedIn().blockingGet())
        assertEquals(2, server.calls.size)
    }

    @Test
    fun aTokenStaysWhenTheServerCannotBeReached() {
        val settings = MPPSettings(ApplicationProvider.getApplicationContext())
        val users = provider(settings)
        // Closing the server first makes the validation request fail. isLoggedIn answers false but
        // keeps the token, unlike after a 401.
        server.close()

        settings.sessionToken = "good"
        assertFalse(users.isLoggedIn().blockingGet())
        assertEquals("good", settings.sessionToken)
    }
}
