/*
 * Tests that the URL params interceptor adds device category and language query parameters and
 * leaves any the URL already has. The send helper runs a real OkHttpClient whose last interceptor
 * records the outgoing URL and answers 200 itself, so no network is touched.
 */
package ag.sportradar.android.spott.api.interceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UrlParamsInterceptorTest {

    /** Sends url through the interceptor and returns the url that would go out. */
    private fun send(url: String): okhttp3.HttpUrl {
        var sent: okhttp3.HttpUrl? = null
        // Added after the interceptor under test, so it sees the rewritten request. Returning a
        // built response ends the chain without opening a socket.
        val answer = Interceptor { chain ->
            sent = chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        OkHttpClient.Builder().addInterceptor(UrlParamsInterceptor()).addInterceptor(answer).build()
            .newCall(Request.Builder().url(url).build()).execute().close()
        return sent!!
    }

    @Test
    fun addsDeviceCategoryAndLanguageUnlessTheUrlHasThem() {
        Locale.setDefault(Locale.GERMANY)

        val added = send("http://127.0.0.1/api/v2/content?limit=100")
        assertEquals("2", added.queryParameter("device_category_id"))
        // With the default locale set to Germany the language is de, and the existing limit
        // parameter stays.
        assertEquals("de", added.queryParameter("language"))
        assertEquals("100", added.queryParameter("limit"))

        val kept = send("http://127.0.0.1/api/v2/search?language=fr&device_category_id=5")
        // queryParameterValues returns only the URL's own value, so no second copy was appended.
        assertEquals(listOf("fr"), kept.queryParameterValues("language"))
        assertEquals(listOf("5"), kept.queryParameterValues("device_category_id"))
    }
}
