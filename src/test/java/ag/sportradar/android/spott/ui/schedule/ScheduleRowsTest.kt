/*
 * Checks the rows that ScheduleAdapter builds from the replacement server's streams. The test
 * hosts SchedulePageFragment and waits for events. It checks that a Filter row comes first and
 * that a Date row heads each day's events. It then changes the filter through the Filter row's
 * listener, first to a past day and then to a day with no events, and waits for the rows to change
 * each time. events() reduces the rows to the ids of their event videos.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.testing.host
import ag.sportradar.android.spott.testing.waitUntil
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class ScheduleRowsTest : ServerTest() {

    private fun ScheduleAdapter.events() = rows.filterIsInstance<ScheduleAdapter.Event>().map { it.video.id }

    @Test
    fun filterRowThenADateBeforeEachDaysEventsAndAnEmptyRowWhenTheFilterFindsNothing() {
        // host starts Picasso and adds the fragment to a themed activity, so its view and list
        // exist at once.
        val fragment = host(SchedulePageFragment.newInstance())
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ScheduleAdapter

        // Upcoming and live streams, oldest (the live ones) first, geo-checked for the server's country.
        waitUntil { adapter.events().isNotEmpty() }
        // The order is the adapter's, taken from the server's answer.
        assertEquals(listOf(101, 107, 103), adapter.events())
        val filter = adapter.rows.first() as ScheduleAdapter.Filter
        assertTrue(adapter.rows[1] is ScheduleAdapter.Date)
        // Each event's start is cut to midnight; distinct keeps the first order, so there must be
        // one Date row per day, in event order.
        val days = adapter.rows.filterIsInstance<ScheduleAdapter.Event>().map { DateTime(it.video.startTime).withTimeAtStartOfDay() }
        assertEquals(days.distinct(), adapter.rows.filterIsInstance<ScheduleAdapter.Date>().map { it.dateTime })

        // Past events of one day: the replay of yesterday's live game.
        filter.listener.onFilterChange(true, LocalDate.now().minusDays(1))
        waitUntil { adapter.events() == listOf(106) }
        // One past event gives one day, so a single Date row sits between the filter and the
        // event.
        assertEquals(listOf(ScheduleAdapter.Type.FILTER, ScheduleAdapter.Type.DATE, ScheduleAdapter.Type.EVENT), adapter.rows.map { it.type })
        assertTrue(filter.pastEvents)

        // A day without events keeps the filter row and shows the empty row under it.
        filter.listener.onFilterChange(false, LocalDate.now().minusYears(5))
        // The wait ends once the rows shrink to two; the next line checks which two.
        waitUntil { adapter.rows.size == 2 }
        assertEquals(listOf(ScheduleAdapter.Type.FILTER, ScheduleAdapter.Type.EMPTY), adapter.rows.map { it.type })
    }
}
