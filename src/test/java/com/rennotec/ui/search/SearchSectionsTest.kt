/*
 * Tests how SearchDataBinder splits search results into MixedContent lanes for upcoming, today and
 * catch-up videos, based on each video's start time, status id and distribution type id. Lanes
 * appear in the order in which their first video occurs in the results, and a null result list
 * gives no lanes.
 */
package com.rennotec.ui.search

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.SearchContent
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.parser.GsonParser
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.rennotec.ui.translations
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SearchSectionsTest {

    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    private val binder = SearchDataBinder(translations(context))

    /**
     * Only the fields the grouping reads are set.
     */
    private fun video(id: Int, start: DateTime, status: Int, distribution: Int): Video = GsonParser.create().fromJson(
        """{"id":$id,"startTime":"$start","skipSeconds":0,"status":{"id":$status,"name":"s"},""" +
            """"distributionType":{"id":$distribution,"name":"d"}}""",
        Video::class.java
    )

    @Test
    fun resultsFallIntoTodayUpcomingAndCatchUpLanesInOrderOfFirstMatch() {
        val now = DateTime.now()
        // Status 2 three days ahead lands in the upcoming lane.
        val upcoming = video(1, now.plusDays(3), 2, 1)
        val liveToday = video(2, now, 3, 1)
        val vod = video(3, now.minusDays(2), 4, 2)
        // Status 4 from yesterday, with distribution 1, joins the distribution-2 video in catch-up
        // and follows it as in the input.
        val endedStream = video(4, now.minusDays(1), 4, 1)

        val page = binder.createSearchModules(SearchContent(listOf(upcoming, liveToday, vod, endedStream)))

        val lanes = page.map { it as Module.MixedContent }
        // The lane titles are the SearchModuleType keys, ordered upcoming, today, catch-up because
        // that is the order of their first matches.
        assertEquals(
            listOf(
                SearchDataBinder.SearchModuleType.VIDEOS_UPCOMING.key,
                SearchDataBinder.SearchModuleType.VIDEOS_TODAY.key,
                SearchDataBinder.SearchModuleType.VIDEOS_CATCHUP.key
            ),
            lanes.map { it.title.get() }
        )
        assertEquals(listOf(listOf(1), listOf(2), listOf(3, 4)), lanes.map { lane -> lane.content.map { (it as Video).id } })
        // A null content list gives no modules rather than empty lanes.
        assertTrue(binder.createSearchModules(SearchContent(null)).isEmpty())
    }
}
