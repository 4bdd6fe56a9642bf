/*
 * Holds the schedule screen's filter selections and turns each repository result into a list of
 * adapter rows. Setting currentPage, which only refreshPage does, makes schedulePage query the
 * repository again with the selections held at that moment. schedule then maps each result to date
 * headers, event rows and an empty-state row. Filter values arrive either as a flow extracted from
 * a result bundle or, from clearFilters, as every FilterType, and processFilterFlow folds each one
 * into the selection fields before a single refresh.
 */
package com.rennotec.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.android.spott.ui.schedule.RowsDataTransformer
import ag.sportradar.android.spott.ui.schedule.ScheduleAdapter
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.rennotec.R as LiveNowR
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.filter.FilterDataProvider
import com.rennotec.ui.filter.FilterDateType
import com.rennotec.ui.filter.FilterPaymentType
import com.rennotec.ui.filter.FilterType
import com.rennotec.ui.filter.extended.ExtendedFilterDialog
import com.rennotec.ui.filter.quickfilter.category.QuickFilterCategoryDialog
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateDialog
import com.rennotec.util.LNUtils.isNotATest
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import org.joda.time.DateTime

class LNScheduleViewModel @Inject constructor(
    private val translationsManager: TranslationsManager,
    repository: ApiRepository,
    rowsDataTransformer: RowsDataTransformer,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        /**
         * Saved-state key for an optional tag that is passed on to the extended filter dialog.
         */
        const val TAG = "tag_"
    }

    /**
     * Read once at construction. It is null when the key is absent, and showFilter then passes an
     * empty string instead.
     */
    private val tag: String? = savedStateHandle.get(TAG)

    //region mapped filter translations
    val categoryFilterTranslation = mapTranslation(FilterType.CATEGORY)
    val dateFilterTranslation = mapTranslation(FilterType.DATE)
    val clearAllFilterTranslation = mapTranslation(null)

    /**
     * A null type selects the clear-all key and default string. Each translationsData emission
     * repeats the lookup, passing the local resource string to retrieve as the default.
     */
    private fun mapTranslation(type: FilterType?): LiveData<String> =
        translationsManager.translationsData
            .map {
                val key = type?.key ?: "app_filter_clear_title"
                val defValue = type?.defaultRes ?: LiveNowR.string.filter_clear
                it.retrieve(key, translationsManager.getString(defValue))
            }
    //endregion

    private val _isFilterApplied = MutableLiveData<Boolean>()
    /**
     * Written only by refreshPage, so it reflects the selections at the last reload.
     */
    val isFilterApplied get() = _isFilterApplied as LiveData<Boolean>

    /**
     * Selections are plain fields, not observed, so a change reaches the list only when
     * refreshPage next sets currentPage. A null field means that filter is off.
     */
    private var selectedPaymentType: FilterPaymentType? = null
    private var selectedCategory: Category? = null
    private var selectedDateType: FilterDateType? = null
    private var selectedLanguage: ClientMetadata? = null
    private var selectedCalendar: Calendar? = null

    /**
     * Page number that drives the query; refreshPage always sets 1.
     */
    private val currentPage: MutableLiveData<Int> = MutableLiveData()

    /**
     * switchMap drops the previous request whenever a new page value arrives, so only the latest
     * request feeds schedule and maxPage.
     */
    private val schedulePage = currentPage.switchMap {
        repository.getContent(
            it,
            FilterPaymentType.toContentServiceType(selectedPaymentType),
            selectedCategory,
            selectedLanguage,
            FilterDateType.toDateRange(selectedDateType, selectedCalendar),
            FilterDateType.toContentStatus(selectedDateType)
        ).observeStates().asLiveData()
    }

    val schedule: LiveData<List<ScheduleAdapter.Row>> = Transformations.map(schedulePage) {
        val rows = mutableListOf<ScheduleAdapter.Row>()
        // The filter header row is never supplied here.
        if (rowsDataTransformer.scheduleUiDelegate.filterOptions.isEnabled) {
            val filterRow: ScheduleAdapter.Row? = null
            rows.add(filterRow!!)
        }
        // Holds the day of the last header, so a Date row is added only when the day changes. For
        // example, events at 09:00 and 18:00 on one day and 10:00 on the next give Date, Event,
        // Event, Date, Event.
        var currentDate: DateTime? = null

        it.data
            .filter { video ->
                video.isNotATest()
            }
            .forEach { vod ->
                val startDate = DateTime(vod.startTime).withTimeAtStartOfDay()
                if (currentDate == null || currentDate != startDate) {
                    rows.add(ScheduleAdapter.Date(startDate))
                    currentDate = startDate
                }
                rows.add(ScheduleAdapter.Event(vod))
            }

        // Adds the empty-state row when no Event rows exist, which includes the case where every
        // item was a test item. Translated text is preferred over R.string.no_data.
        if (rows.any { row -> row is ScheduleAdapter.Event }.not()) {
            rows.add(
                ScheduleAdapter.Empty(
                    TranslationManager.data?.get("app_schedule_no_events")
                        ?: rowsDataTransformer.context.resources.getString(
                            R.string.no_data
                        )
                )
            )
        }
        rows
    }

    private val maxPage = Transformations.map(schedulePage) { it.meta.last_page }

    private val _dialogRequest = MutableLiveData<DialogFragment>()
    val dialogRequest get() = _dialogRequest as LiveData<DialogFragment>

    /**
     * The date filter counts as active when either the date type or the calendar is set.
     */
    private fun isFiltered() = selectedPaymentType != null
            || selectedCategory != null
            || selectedLanguage != null
            || selectedCalendar != null
            || selectedDateType != null

    /**
     * Dispatches on runtime type. A Calendar implies a CUSTOM date. A non-CUSTOM date type
     * discards any stored calendar. A FilterType clears that filter's fields, and unlisted types
     * such as ALL change nothing. Any other value, including null, is ignored.
     */
    internal fun processFilterFlow(filterValue: Any?) {
        when (filterValue) {
            is FilterPaymentType -> selectedPaymentType = filterValue
            is Category -> selectedCategory = filterValue
            is ClientMetadata -> selectedLanguage = filterValue
            is Calendar -> {
                selectedDateType = FilterDateType.CUSTOM
                selectedCalendar = filterValue
            }
            is FilterDateType -> {
                if (filterValue != FilterDateType.CUSTOM) {
                    selectedCalendar = null
                }
                selectedDateType = filterValue
            }
            is FilterType -> {
                when (filterValue) {
                    FilterType.DATE -> {
                        selectedCalendar = null
                        selectedDateType = null
                    }
                    FilterType.PAYMENT -> selectedPaymentType = null
                    FilterType.CATEGORY -> selectedCategory = null
                    FilterType.LANGUAGE -> selectedLanguage = null
                    else -> null
                }
            }
        }
    }

    /**
     * Every extracted value is applied before the refresh, so a result that carries several
     * filters triggers one reload.
     */
    fun processFilterResult(requestKey: String, data: Bundle) {
        viewModelScope.launch {
            FilterDataProvider.extractDataForKey(requestKey, data)
                .collect { filterValue: Any? ->
                    processFilterFlow(filterValue)
                }
            refreshPage()
        }
    }

    fun refreshPage() {
        _isFilterApplied.value = isFiltered()
        // Setting 1 again still notifies observers, so this forces a new query even when the page
        // is already 1.
        currentPage.value = 1
    }

    /**
     * Only ALL, DATE and CATEGORY have dialogs, and each is built with the current selections. Any
     * other type throws IllegalArgumentException.
     */
    fun showFilter(type: FilterType) {
        _dialogRequest.value = when (type) {
            FilterType.ALL -> ExtendedFilterDialog.newInstance(
                tag ?: "",
                selectedPaymentType,
                selectedCategory,
                selectedDateType,
                selectedCalendar,
                selectedLanguage
            )
            FilterType.DATE -> QuickFilterDateDialog.newInstance(selectedDateType, selectedCalendar)
            FilterType.CATEGORY -> QuickFilterCategoryDialog.newInstance(selectedCategory)
            else -> throw IllegalArgumentException("No single filter available for type $type")
        }
    }

    fun clearFilters() {
        viewModelScope.launch {
            // Passes every FilterType through processFilterFlow so that clearing follows the same
            // paths as single resets, then refreshes once.
            FilterType.values().asFlow().collect { type ->
                processFilterFlow(type)
            }
            refreshPage()
        }
    }
}
