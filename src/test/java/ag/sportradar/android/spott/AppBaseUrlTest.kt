/*
 * Tests the order in which the app picks its content base URL: the system property over the
 * config's baseUrl, over the subclass's initialBaseUrl. It also checks that the API and image URLs
 * are built from that choice.
 */
package ag.sportradar.android.spott

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.parser.GsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBaseUrlTest {

    private class TestApp : App() {
        override val initialBaseUrl = "https://initial.example/"
    }

    @After
    fun clear() {
        System.clearProperty("ln.baseUrl.content")
    }

    @Test
    fun theSettingWinsThenConfigThenTheInitialUrl() {
        val app = TestApp()
        System.clearProperty("ln.baseUrl.content")
        // The property is cleared first so a value left by another test cannot win. The initial
        // URL comes back without its trailing slash.
        assertEquals("https://initial.example", app.baseUrl())

        app.config = GsonParser.create().fromJson("""{"data":{"baseUrl":"https://config.example"}}""", Config::class.java)
        assertEquals("https://config.example", app.baseUrl())

        System.setProperty("ln.baseUrl.content", "http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/api/v2", app.apiBaseUrl)
        assertEquals("http://127.0.0.1:8080/image", app.imageBaseUrl)
    }
}
