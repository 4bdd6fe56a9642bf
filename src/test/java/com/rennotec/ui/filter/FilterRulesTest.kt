/*
 * Tests for FilterDataBinder, which turns the provided payment, category, language and date lists
 * into one flat section list, allFilter, plus a current selection per type. The file also covers
 * the static helpers that map choices to date ranges, content statuses and service types and pack
 * them into a request key and Bundle. The binder's LiveData updates asynchronously, so each check
 * waits with await on a size or selection condition. The server field is initialised first, so
 * pointClientsHere has run before the binder and its translations are built.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata
import ag.sportradar.android.spott.api.model.ContentServiceType
import ag.sportradar.android.spott.api.model.ContentStatus
import ag.sportradar.android.spott.api.model.Translations
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.rennotec.ui.await
import com.rennotec.ui.translations
import java.util.Calendar
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class FilterRulesTest {

    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    private val binder = FilterDataBinder(context, translations(context))

    /**
     * The category has an English-only name, and its id also goes into the image and key strings,
     * for example c2.jpg and c2.
     */
    private fun category(id: Int, name: String) =
        Category(id, Translations<String>().apply { put("en", name) }, "c$id.jpg", "c$id")

    @Test
    fun eachFilterTypeOffersItsItemsAndKeepsTheRestoredSelection() {
        val tennis = category(2, "Tennis")
        binder.providePaymentTypes(MutableLiveData(FilterPaymentType.values().asList()))
        // tennis is passed as the restored selection for the category section.
        binder.provideCategories(MutableLiveData(listOf(tennis, category(1, "Football"))), tennis)
        binder.provideLanguages(MutableLiveData(listOf(ClientMetadata(7, "German", null))))
        binder.provideCalendar(MutableLiveData(FilterDateType.values().asList()), MutableLiveData<Calendar>())

        // 20 items in four sections, each with a header and an All item: category 2+2, date 2+6,
        // payment 2+3, language 2+1. Football comes before Tennis although tennis was supplied
        // first.
        val all = binder.allFilter.await { it.size == 20 }
        assertEquals(
            listOf(
                "Category", "All", "Football", "Tennis",
                "Date", "All", "Upcoming", "Live now", "Last hour", "Today", "This month", "Specific date",
                "Payment", "All", "Free", "Pay per view", "Subscription",
                "Language", "All", "German"
            ),
            all.map { it.name }
        )
        // payment, category, language, date: only the category was restored
        assertEquals(listOf(-1, 2, -1, -1), binder.selectedAllFilter.map { it.id })
        // all[19] is German, so picking it selects the language filter with metadata id 7.
        assertEquals(FilterType.LANGUAGE, binder.selectFilterItem(all[19]))
        assertEquals(7, binder.selectedLanguageFilter.id)
        // all[0] is the Category header, and selecting a header throws.
        assertThrows(UnsupportedOperationException::class.java) { binder.selectFilterItem(all[0]) }
    }

    @Test
    fun aPickedDaySelectsTheCustomDateWithoutRepeatingTheSection() {
        val calendar = MutableLiveData<Calendar>()
        binder.provideCalendar(MutableLiveData(FilterDateType.values().asList()), calendar)
        // 8 items: the Date header, All and the six date types.
        binder.allFilter.await { it.size == 8 }

        calendar.value = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5) }
        // Setting a day selects CUSTOM, whose ordinal is the item id.
        binder.allFilter.await { binder.selectedDateFilter.id == FilterDateType.CUSTOM.ordinal }
        // The count is still 8, so the picked day updates the existing Date section rather than
        // adding a second one.
        assertEquals(8, binder.allFilter.value!!.size)
        // description is a function that gives the picked day as yyyy-MM-dd when invoked.
        assertEquals("2026-03-05", binder.selectedDateFilter.description!!.invoke())
    }

    @Test
    fun datePresetsAndACustomDayGiveTheirRangesAndStatuses() {
        // The time 15:30 shows that the custom range ignores the time of day.
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5, 15, 30) }
        val (from, to) = FilterDateType.toDateRange(FilterDateType.CUSTOM, day)!!
        // The custom range covers the whole picked day, from midnight to 23:59:59.
        assertEquals("2026-03-05T00:00:00.000Z", from.toString())
        assertEquals("2026-03-05T23:59:59.000Z", to.toString())

        val (hourFrom, hourTo) = FilterDateType.toDateRange(FilterDateType.LASTHOUR, null)!!
        // LASTHOUR spans exactly one hour: 3,600,000 ms.
        assertEquals(3_600_000L, hourTo.millis - hourFrom.millis)
        val (monthFrom, monthTo) = FilterDateType.toDateRange(FilterDateType.THISMONTH, null)!!
        // THISMONTH runs from the first day to the last day of the current month.
        assertEquals(1, monthFrom.dayOfMonth)
        assertEquals(monthTo.dayOfMonth().maximumValue, monthTo.dayOfMonth)
        // LIVE has no date range.
        assertNull(FilterDateType.toDateRange(FilterDateType.LIVE, null))

        // No date choice asks for live and announced content, UPCOMMING asks for announced only,
        // and TODAY gives an empty array.
        assertArrayEquals(arrayOf(ContentStatus.LIVE, ContentStatus.ANNOUNCED), FilterDateType.toContentStatus(null))
        assertArrayEquals(arrayOf(ContentStatus.ANNOUNCED), FilterDateType.toContentStatus(FilterDateType.UPCOMMING))
        assertArrayEquals(emptyArray<ContentStatus>(), FilterDateType.toContentStatus(FilterDateType.TODAY))
        // The FREE payment type maps to both the FREE and REGISTRATION service types.
        assertArrayEquals(
            arrayOf(ContentServiceType.FREE, ContentServiceType.REGISTRATION),
            FilterPaymentType.toContentServiceType(FilterPaymentType.FREE)
        )
    }

    @Test
    fun filtersCombineIntoOneRequestAndAnEmptyChoiceReadsAsClearing() {
        val tennis = category(2, "Tennis")
        // Under ALL the lambda is asked about each filter type. A type answered with null is
        // packed as the FilterType itself, which reads as clearing that type.
        val (key, bundle) = FilterDataProvider.createPairForType(FilterType.ALL) {
            when (it) {
                FilterType.CATEGORY -> tennis
                FilterType.DATE -> FilterDateType.LIVE
                else -> null
            }
        }
        assertEquals(FilterType.ALL.requestKey, key)
        // The result is compared as a set, so the order in which the flow emits is not checked.
        assertEquals(
            setOf(tennis, FilterDateType.LIVE, FilterType.PAYMENT, FilterType.LANGUAGE),
            runBlocking { FilterDataProvider.extractDataForKey(key, bundle).toList() }.toSet()
        )

        val (dateKey, dateBundle) = FilterDataProvider.createPairForType(FilterType.DATE) { null }
        // A single type with no choice emits only that type.
        assertEquals(listOf(FilterType.DATE), runBlocking { FilterDataProvider.extractDataForKey(dateKey, dateBundle).toList() })
        assertThrows(IllegalArgumentException::class.java) {
            // An empty Bundle holds no data for the key, and the call throws at once, before any
            // flow is collected.
            FilterDataProvider.extractDataForKey(FilterType.CATEGORY.requestKey, Bundle())
        }
    }
}
