/*
 * Keeps the user's filter choices for a filter screen. At startup it reads earlier selections back
 * from the SavedStateHandle and passes them to the binder, together with the lists from the data
 * source. All filter lists and selected items are then read straight through from the binder. Each
 * public UI call starts a coroutine in viewModelScope and emits a FilterAction on the shared flow,
 * which the screen collects. When the user saves, the binder's selected ids are matched against
 * the loaded lists to build the result for one filter type.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateDialog
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FilterViewModel @Inject constructor(
    dataSource: FilterDataSource,
    private val binder: FilterDataBinder,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(), FilterAdapterData {

    companion object {
        const val KEY_SELECTED_DATE = "selected_date_type"
        const val KEY_SELECTED_DATE_EXACT = "selected_date_cal"
        const val KEY_SELECTED_PAYMENT = "selected_payment_"
        const val KEY_SELECTED_CATEGORY = "selected_category_"
        const val KEY_SELECTED_LANGUAGE = "selected_language_"
    }

    /**
     * A default MutableSharedFlow has no replay or buffer, so any action emitted while nothing is
     * collecting is dropped.
     */
    private val _action = MutableSharedFlow<FilterAction>()
    val action: SharedFlow<FilterAction>
        get() = _action

    /**
     * Backed by the same saved-state key that notifyCalendarUpdates writes to, so any exact date
     * set there appears here.
     */
    private val selectedCalendar: LiveData<Calendar?>

    private val paymentTypes: LiveData<List<FilterPaymentType>>
    private val categories: LiveData<List<Category>>
    private val languages: LiveData<List<ClientMetadata>>
    private val dateTypes: LiveData<List<FilterDateType>>

    init {
        selectedCalendar = savedStateHandle.getLiveData(KEY_SELECTED_DATE_EXACT)
        paymentTypes = dataSource.paymentTypes
        categories = dataSource.categories
        languages = dataSource.languages
        dateTypes = dataSource.dateTypes

        // A SavedStateHandle returns null for keys never set, so on first launch the binder gets
        // null selections.
        binder.providePaymentTypes(paymentTypes, savedStateHandle[KEY_SELECTED_PAYMENT])
        binder.provideCategories(categories, savedStateHandle[KEY_SELECTED_CATEGORY])
        binder.provideLanguages(languages, savedStateHandle[KEY_SELECTED_LANGUAGE])
        binder.provideCalendar(dateTypes, savedStateHandle.getLiveData(KEY_SELECTED_DATE_EXACT), savedStateHandle[KEY_SELECTED_DATE])
    }

    /**
     * Payment types are matched by enum ordinal against the selected id. The result is null while
     * the list has no value yet or no entry matches.
     */
    private fun getSelectedPayment() = paymentTypes.value?.firstOrNull { it.ordinal == binder.selectedPaymentTypeFilter.id }
    private fun getSelectedCategory() =
        categories.value?.firstOrNull { it.id == binder.selectedCategoryFilter.id }

    private fun getSelectedLanguage() = languages.value?.firstOrNull { it.id == binder.selectedLanguageFilter.id }
    /**
     * The selected id is used as an ordinal: id 2 gives the third FilterDateType constant, and an
     * id outside the range gives null.
     */
    fun getSelectedDateType() = FilterDateType.values().firstOrNull { it.ordinal == binder.selectedDateFilter.id }
    /**
     * Only CUSTOM carries an exact Calendar. If none is stored, CUSTOM falls back to the type
     * itself; every other type returns the type, or null.
     */
    private fun getSelectedDate(): Serializable? {
        val selectedDateType = getSelectedDateType()
        return if (selectedDateType == FilterDateType.CUSTOM) selectedCalendar.value ?: getSelectedDateType() else getSelectedDateType()
    }

    /**
     * These delegate to property references on the binder, so every read returns the binder's
     * current value.
     */
    override val allFilter: LiveData<List<FilterItem>> by binder::allFilter
    override val categoriesFilter: LiveData<List<FilterItem>> by binder::categoriesFilter
    override val datesFilter: LiveData<List<FilterItem>> by binder::datesFilter
    override val languagesFilter: LiveData<List<FilterItem>> by binder::languagesFilter
    override val paymentTypesFilter: LiveData<List<FilterItem>> by binder::paymentTypesFilter
    override val selectedCategoryFilter: FilterItemCategory by binder::selectedCategoryFilter
    override val selectedDateFilter: FilterItemDate by binder::selectedDateFilter
    override val selectedLanguageFilter: FilterItemLanguage by binder::selectedLanguageFilter
    override val selectedPaymentTypeFilter: FilterItemPayment by binder::selectedPaymentTypeFilter
    override val selectedAllFilter: List<FilterItemCell> by binder::selectedAllFilter

    override fun selectFilterItem(item: FilterItem): FilterType =
        binder.selectFilterItem(item)

    /**
     * The whole flow is collected before completion is emitted. A Calendar stores the exact date,
     * FilterType.DATE clears it, and any other value is ignored.
     */
    fun notifyCalendarUpdates(requestKey: String, bundle: Bundle) {
        viewModelScope.launch {
            FilterDataProvider.extractDataForKey(requestKey, bundle).collect {
                when (it) {
                    is Calendar -> savedStateHandle.set(KEY_SELECTED_DATE_EXACT, it)
                    FilterType.DATE -> savedStateHandle.set(KEY_SELECTED_DATE_EXACT, null)
                }
            }
            _action.emit(FilterActionComplete)
        }
    }

    fun requestDatePicker() {
        viewModelScope.launch {
            _action.emit(FilterActionPicker(QuickFilterDateDialog.newInstance(getSelectedDateType(), selectedCalendar.value, true)))
        }
    }

    fun requireDismiss() {
        viewModelScope.launch {
            // The dismiss action is emitted only after a 300 ms wait.
            delay(300)
            _action.emit(FilterActionDismiss)
        }
    }

    fun requireSave(filterType: FilterType) {
        viewModelScope.launch {
            // The selection getter is passed as a function reference, so the provider reads the
            // current selection for the type at call time.
            val pair = FilterDataProvider.createPairForType(filterType, ::getBundleForFilterType)
            _action.emit(FilterActionSave(pair))
        }
    }

    private fun getBundleForFilterType(type: FilterType): Any? = when (type) {
        FilterType.PAYMENT -> getSelectedPayment()
        FilterType.CATEGORY -> getSelectedCategory()
        FilterType.LANGUAGE -> getSelectedLanguage()
        FilterType.DATE -> getSelectedDate()
        // Only single filter types can be saved. Passing ALL to requireSave throws inside the
        // launched coroutine.
        FilterType.ALL -> throw UnsupportedOperationException("Filtering should be done only for one-to-ne types")
    }

}
