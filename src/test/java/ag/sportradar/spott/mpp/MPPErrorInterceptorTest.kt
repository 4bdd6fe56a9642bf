/*
 * Sends one GET through an OkHttp client that holds only MPPErrorInterceptor to a throwaway
 * Loopback server. The tests check which error bodies become an MPPError and which reach the
 * caller unchanged as a status and body text.
 */
package ag.sportradar.spott.mpp

import ag.sportradar.spott.mpp.api.error.MPPError
import ag.sportradar.spott.mpp.api.error.MPPErrorInterceptor
import ag.sportradar.spott.testing.Loopback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class MPPErrorInterceptorTest {

    /**
     * Closes the server once the response is read, so each call gets its own server and port.
     */
    private fun get(code: Int, json: String) = Loopback { code to json }.use { server ->
        OkHttpClient.Builder().addInterceptor(MPPErrorInterceptor()).build()
            .newCall(Request.Builder().url(server.url + "/api/v2/mpp/account/login").build()).execute()
            .use { it.code to it.body!!.string() }
    }

    @Test
    fun anErrorBodyWithFieldErrorsBecomesMPPError() {
        try {
            get(422, """{"message":"The given data was invalid.","errors":{"email":["The email has already been taken."]}}""")
            fail("no MPPError")
        } catch (e: MPPError) {
            assertEquals("The given data was invalid.", e.message)
            assertEquals(listOf("The email has already been taken."), e.errors!!["email"])
        }
    }

    @Test
    fun anErrorWithoutMessageOrErrorsPassesThroughReadable() {
        // An empty message with no errors map, and a body that is not JSON, both come back
        // unchanged with their status instead of throwing.
        assertEquals(500 to """{"message":""}""", get(500, """{"message":""}"""))
        assertEquals(404 to "not json", get(404, "not json"))
    }
}
