/*
 * Runs the content API client against a local replacement server, blocking on the single result of
 * the config, page, schedule and translation calls. Field initializers run in order, so the server
 * sets the content URL property before the Api reads it for its base URL.
 */
package ag.sportradar.android.spott.api

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.Portal
import ag.sportradar.android.spott.settings.PortalSettings
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/**
 * The content API client against the replacement server: every answer parses into the models.
 */
@RunWith(RobolectricTestRunner::class)
class ApiTest {

    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val api = Api(context, System.getProperty("ln.baseUrl.content") + "/api/v2")

    @After
    fun stop() = server.stop()

    @Test
    fun configPagesScheduleAndTranslationsParse() {
        val config = api.getConfig().blockingGet()
        assertTrue(config.data.portals.isNotEmpty())
        // The client's network country code must equal the first x-country-code header value of
        // the config response.
        assertEquals(config.responeHeaders!!["x-country-code"]!!.first(), api.networkCountryCode)

        PortalSettings.setPortal(context, config.data.portals.first())
        val page = api.getPage(1).blockingGet()
        assertTrue(page.any { it is Module.TeaserContent })
        assertTrue(page.any { it is Module.ContentBoxContent && it.filter != null })

        val schedule = api.getSchedule().blockingGet()
        assertEquals(schedule.data.count { it.isLive }, schedule.liveCount())
        assertTrue(api.getTranslations().blockingGet().translations.isNotEmpty())
    }
}
