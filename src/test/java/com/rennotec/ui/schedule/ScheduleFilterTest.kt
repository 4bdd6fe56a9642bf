/*
 * Drives LNScheduleViewModel against a ReplacementServer. refreshPage loads the schedule rows,
 * processFilterResult applies a filter packed by FilterDataProvider, clearFilters drops it, and
 * isFilterApplied tracks the state. RowsDataTransformer gets its App through
 * getApplicationContext, so a ContextWrapper hands it a HostApp whose schedule delegate has both
 * filter options off.
 */
package com.rennotec.ui.schedule

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.ui.schedule.OTTScheduleUi
import ag.sportradar.android.spott.ui.schedule.RowsDataTransformer
import ag.sportradar.android.spott.ui.schedule.ScheduleAdapter
import ag.sportradar.android.spott.ui.schedule.ScheduleFilterOptions
import ag.sportradar.android.spott.ui.schedule.ScheduleUiDelegate
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.rennotec.ui.await
import com.rennotec.ui.contentRepository
import com.rennotec.ui.filter.FilterDataProvider
import com.rennotec.ui.filter.FilterDateType
import com.rennotec.ui.filter.FilterType
import com.rennotec.ui.translations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ScheduleFilterTest {

    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    /** The host's part: an App whose schedule delegate shows no filter row, as the app's LNScheduleUi. */
    private class HostApp : App() {
        override val initialBaseUrl = ""
    }

    private fun viewModel(): LNScheduleViewModel {
        val app = HostApp().apply {
            // Delegation keeps every OTTScheduleUi behaviour except filterOptions.
            scheduleUiDelegate = object : ScheduleUiDelegate by OTTScheduleUi() {
                override val filterOptions = ScheduleFilterOptions(false, false)
            }
        }
        val host = object : ContextWrapper(context) {
            // Only getApplicationContext is redirected; everything else comes from the Robolectric
            // context.
            override fun getApplicationContext(): Context = app
        }
        return LNScheduleViewModel(translations(context), contentRepository(context), RowsDataTransformer(host), SavedStateHandle())
    }

    private fun LNScheduleViewModel.eventIds(done: (List<Int>) -> Boolean): List<Int> {
        // Keeps only the event rows, dropping date headers, and takes their video ids.
        fun List<ScheduleAdapter.Row>.ids() = filterIsInstance<ScheduleAdapter.Event>().map { it.video.id }
        // done receives the ids, so callers can wait on the event list alone.
        return schedule.await { done(it.ids()) }.ids()
    }

    @Test
    fun aDateFilterNarrowsTheRowsAndClearingBringsThemBack() {
        val vm = viewModel()
        vm.refreshPage()
        // no filter: the live and announced streams this country may watch, oldest first
        val all = vm.eventIds { it.isNotEmpty() }
        assertEquals(listOf(101, 107, 103), all)
        // A date header comes before the first event.
        assertTrue(vm.schedule.value!!.first() is ScheduleAdapter.Date)

        val (key, bundle) = FilterDataProvider.createPairForType(FilterType.DATE) { FilterDateType.LIVE }
        vm.processFilterResult(key, bundle)
        // Waiting for the ids to differ from all makes sure the filtered result has arrived, not
        // the earlier list.
        assertEquals(listOf(101), vm.eventIds { it != all })
        assertEquals(true, vm.isFilterApplied.value)

        vm.clearFilters()
        // The wait checks only the size, and the equality then checks the order and content.
        assertEquals(all, vm.eventIds { it.size == all.size })
        assertEquals(false, vm.isFilterApplied.value)
    }
}
