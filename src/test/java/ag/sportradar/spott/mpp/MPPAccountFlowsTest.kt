/*
 * Drives the MPP API repository, wired as NetworkModule wires it, against a local Loopback server.
 * The server looks up each answer by request path in a mutable map, and any unset path gets 404
 * with an empty body. Each test sets answers first, calls the repository, then reads server.calls
 * to see what the client sent. The tests cover login, entitlement details and Google purchase
 * validation, including how refusals surface as MPPError and how many attempts a failing
 * validation makes.
 */
package ag.sportradar.spott.mpp

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.api.error.MPPError
import ag.sportradar.spott.mpp.di.NetworkModule
import ag.sportradar.spott.testing.Loopback
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MPPAccountFlowsTest {

    /**
     * Maps a path to a status and body. The server reads an entry at request time, so a test can
     * overwrite it between calls.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private val server = Loopback { answers[it.path] ?: (404 to "") }
    private val settings = MPPSettings(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = server.close()

    /**
     * Builds a fresh client for each call with logging, the authorization interceptor over the
     * shared settings, and the error interceptor, all pointed at the server's url.
     */
    private fun repository(): MPPApiRepository {
        val client = NetworkModule.provideHttpClient(
            NetworkModule.provideHttpLogging(), NetworkModule.provideAuthorizationInterceptor(settings), NetworkModule.provideErrorInterceptor()
        )
        return NetworkModule.provideApiRepository(NetworkModule.provideApiServiceCor(NetworkModule.provideRetrofit(client, server.url, Gson())))
    }

    /**
     * Runs the block and returns its exception when it is an E. Any other exception propagates,
     * and no exception at all fails the test. The last throw can't be reached after fail and only
     * lets the function type-check.
     */
    private inline fun <reified E : Throwable> failure(block: () -> Unit): E {
        try { block() } catch (e: Throwable) { if (e is E) return e else throw e }
        fail("no ${E::class.simpleName}")
        throw AssertionError()
    }

    @Test
    fun loginGivesTheApiTokenOrTheServersRefusal(): Unit = runBlocking {
        answers["/api/v2/mpp/account/login"] = 200 to """{"data":{"accountReference":"a","clientUserId":"12","email":"ann@example.org",
            "firstName":"Ann","lastName":"Lee","status":"active","apiToken":"tok-1"}}"""
        assertEquals("tok-1", repository().signIn("ann@example.org", "pw").single())
        // The last recorded call is the login request. Its form body is compared only up to
        // device_category_id, so fields appended after that point don't affect the check; the @ in
        // the email arrives encoded as %40.
        val form = server.calls.last()
        assertEquals("POST", form.method)
        assertEquals("email=ann%40example.org&password=pw", form.text.substringBefore("&device_category_id"))

        // A 401 with a message body makes the flow fail with an MPPError whose message is the
        // server's text.
        answers["/api/v2/mpp/account/login"] = 401 to """{"message":"These credentials do not match our records."}"""
        val refused = failure<MPPError> { runBlocking { repository().signIn("ann@example.org", "wrong").single() } }
        assertEquals("These credentials do not match our records.", refused.message)
    }

    @Test
    fun entitlementDetailsAreParsedAndAnEmptyListFails(): Unit = runBlocking {
        val video = Gson().fromJson("""{"id":7}""", Video::class.java)
        answers["/api/v2/mpp/entitlement/7"] = 200 to """{"data":[{"entitlement_identifier":"ent-1","package":{"name":"Final","type":"ppv",
            "prices":[{"price":"4.90","currency":"CHF","iso_code":"CHF"}],"description":{"en":"All games"},"title":{"en":"Final pass"},
            "statement":{"en":"Final: one game"},"image":"i.png","autoRenew":false}}]}"""
        // The first single() takes the flow's one emission, a list, and the second takes that
        // list's only entry.
        val details = repository().getEntitlementDetails(video).single().single()
        assertEquals("ent-1", details.entitlementId)
        assertEquals(Video.Payment.EntitlementType.PPV, details.entitlementPackage.type)
        assertEquals("4.90", details.entitlementPackage.prices.single().price)
        assertEquals("Final pass", details.entitlementPackage.title.get())

        // An empty data array makes the call fail with NoSuchElementException instead of yielding
        // an empty list.
        answers["/api/v2/mpp/entitlement/7"] = 200 to """{"data":[]}"""
        failure<NoSuchElementException> { runBlocking { repository().getEntitlementDetails(video).single() } }
    }

    @Test
    fun purchaseValidationIsTriedFourTimesAtMost(): Unit = runBlocking {
        answers["/api/v2/mpp/account/validate-google-purchase"] = 500 to """{"message":"Purchase could not be verified."}"""
        // The purchase's JSON supplies the package name, product id and token that become the form
        // fields checked below.
        val purchase = Purchase("""{"packageName":"com.rennotec","productId":"ppv_final","purchaseToken":"pt-1"}""", "sig")
        failure<MPPError> { runBlocking { repository().validateSubscription(purchase).single() } }
        val tries = server.calls.filter { it.path == "/api/v2/mpp/account/validate-google-purchase" }
        // Every attempt gets a 500 and is recorded by the server. Four recorded calls means the
        // request is made four times in all before the MPPError reaches the caller.
        assertEquals(4, tries.size)
        assert(tries.first().text.startsWith("packageName=com.rennotec&googlePlaySubscriptionId=ppv_final&token=pt-1"))
    }
}
