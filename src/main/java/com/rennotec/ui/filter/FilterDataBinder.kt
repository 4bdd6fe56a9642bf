/*
 * Builds the item lists for four filter sections (payment type, category, language, date) from
 * source LiveData and keeps the selected cell of each section. Each provide method turns its
 * source into a list of a header, an "All" cell and the data cells. It feeds that list into the
 * section's MediatorLiveData and picks the selected cell from the given preselection, or the "All"
 * cell if there is none. Every section list is also a source of the combined list, which swaps out
 * that section's old items and orders the sections as category, date, payment, language.
 * selectFilterItem updates the stored selection when a cell is picked.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.DateTimeUtils.toDateTime
import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata
import ag.sportradar.android.spott.io.Translatable
import ag.sportradar.android.spott.io.TranslationsManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import java.util.Calendar
import javax.inject.Inject
import kotlin.reflect.KMutableProperty0
import org.joda.time.format.ISODateTimeFormat

class FilterDataBinder @Inject constructor(
    private val context: Context,
    private val translationsManager: TranslationsManager
) : FilterAdapterData {

    companion object Filter {
        /**
         * Maps the source through transform and adds the result to this mediator. On every
         * emission it calls selectedId() again and stores the cell with that id as the section's
         * selection, falling back to the first cell, then publishes the list. prepareFilterList
         * puts the "All" cell first, so a null preselection selects "All": with selectedId() =
         * null and cells [All(-1), Card(0)], the id is -1.
         */
        private inline fun <reified E : Any, F : FilterItemCell> MediatorLiveData<
                List<FilterItem>>.provide(
            liveData: LiveData<List<E>>,
            crossinline transform: (List<E>) -> List<FilterItem>,
            activeProperty: KMutableProperty0<F>,
            crossinline selectedId: () -> Int?
        ) {
            val filterItemLiveData = liveData.map { transform(it) }
            addSource(filterItemLiveData) {
                // first throws if the list holds only headers, but every transform here adds the
                // "All" cell, so such a list is not emitted.
                val filterId = selectedId() ?: (it.first { item -> item !is FilterItemHeader } as FilterItemCell).id
                @Suppress("UNCHECKED_CAST")
                activeProperty.set(it.firstOrNull { item -> item is FilterItemCell && item.id == filterId } as F)
                value = it
            }
        }

        /**
         * Id of the "All" cell in every section; payment and date cells use enum ordinals as ids,
         * which start at 0.
         */
        private const val FILTER_ALL_ID = -1
    }

    private val _paymentTypesFilter = MediatorLiveData<List<FilterItem>>()
    override val paymentTypesFilter: LiveData<List<FilterItem>> get() = _paymentTypesFilter
    /**
     * Set only by provide, prepareFilterList or selectFilterItem; reading the public getter before
     * the section's first emission throws UninitializedPropertyAccessException, and the same holds
     * for the other three selections.
     */
    private lateinit var _selectedPaymentTypeFilter: FilterItemPayment
    override val selectedPaymentTypeFilter: FilterItemPayment get() = _selectedPaymentTypeFilter

    private val _categoriesFilter = MediatorLiveData<List<FilterItem>>()
    override val categoriesFilter: LiveData<List<FilterItem>> get() = _categoriesFilter
    private lateinit var _selectedCategoryFilter: FilterItemCategory
    override val selectedCategoryFilter: FilterItemCategory get() = _selectedCategoryFilter

    private val _languagesFilter = MediatorLiveData<List<FilterItem>>()
    override val languagesFilter: LiveData<List<FilterItem>> get() = _languagesFilter
    private lateinit var _selectedLanguageFilter: FilterItemLanguage
    override val selectedLanguageFilter: FilterItemLanguage get() = _selectedLanguageFilter

    private val _datesFilter = MediatorLiveData<List<FilterItem>>()
    override val datesFilter: LiveData<List<FilterItem>> get() = _datesFilter
    private lateinit var _selectedDateFilter: FilterItemDate
    override val selectedDateFilter: FilterItemDate get() = _selectedDateFilter

    private val _allFilter = MediatorLiveData<List<FilterItem>>()
    override val allFilter: LiveData<List<FilterItem>> get() = _allFilter
    /**
     * Only selections that have been set are added, in payment, category, language, date order, so
     * sections that have not emitted yet are skipped instead of throwing.
     */
    override val selectedAllFilter: List<FilterItemCell>
        get() = mutableListOf<FilterItemCell>().apply {
            if (::_selectedPaymentTypeFilter.isInitialized) {
                add(selectedPaymentTypeFilter)
            }
            if (::_selectedCategoryFilter.isInitialized) {
                add(selectedCategoryFilter)
            }
            if (::_selectedLanguageFilter.isInitialized) {
                add(selectedLanguageFilter)
            }
            if (::_selectedDateFilter.isInitialized) {
                add(selectedDateFilter)
            }
        }

    init {
        // applyToAllFilter reads value with !!, so the combined list must hold an empty list
        // before any section emits.
        _allFilter.value = emptyList()
        _allFilter.addSource(paymentTypesFilter, this@FilterDataBinder::applyToAllFilter)
        _allFilter.addSource(categoriesFilter, this@FilterDataBinder::applyToAllFilter)
        _allFilter.addSource(languagesFilter, this@FilterDataBinder::applyToAllFilter)
        _allFilter.addSource(datesFilter, this@FilterDataBinder::applyToAllFilter)
    }

    // Replaces the given items in the combined list and sorts the sections again.
    private fun applyToAllFilter(data: List<FilterItem>) {
        _allFilter.apply {
            // The section's header is removed by equality and its cells by cell type, so
            // re-emitting a section replaces its previous items instead of duplicating them.
            val mutableData = value!!.toMutableList()
            mutableData.removeAll(data)
            // For example, old [Header(Category), CategoryAll, Sports] and new category data
            // [Header(Category), CategoryAll, News]: the header goes in the first removal and both
            // old category cells go here, leaving the other sections untouched.
            mutableData.removeAll { old -> old !is FilterItemHeader && data.any { it !is FilterItemHeader && it::class == old::class } }
            mutableData.addAll(data)

            value = sortFilterCategories(mutableData)
        }
    }

    // Splits the list into sections starting at each header and orders the sections by filter type.
    private fun sortFilterCategories(categories: List<FilterItem>): List<FilterItem> {
        val sortedCategories = ArrayList<List<FilterItem>>()

        // The fold carries the index where the current section starts. A header after that start
        // closes the previous section, and the last index closes the final one. For [H1, a, b, H2,
        // c], index 3 adds slice 0..2 and moves the start to 3, then index 4 adds slice 3..4. An
        // empty list adds no section.
        categories.indices.fold(0) { lastHeaderIndex, index ->
            if (categories[index] is FilterItemHeader && index > lastHeaderIndex) {
                sortedCategories.add(categories.slice(lastHeaderIndex until index))
                index
            } else if (index == categories.lastIndex) {
                sortedCategories.add(categories.slice(lastHeaderIndex..index))
                lastHeaderIndex
            } else {
                lastHeaderIndex
            }
        }

        // Each section is ranked by its first non-header item, which gives the order category,
        // date, payment, language.
        sortedCategories.sortWith { first, second ->
            val firstItem = first.first { it !is FilterItemHeader }
            val secondItem = second.first { it !is FilterItemHeader }
            when (firstItem) {
                is FilterItemCategory -> -1
                is FilterItemLanguage -> 1
                is FilterItemDate -> {
                    if (secondItem is FilterItemCategory) {
                        1
                    } else {
                        -1
                    }
                }
                is FilterItemPayment -> {
                    when (secondItem) {
                        is FilterItemCategory, is FilterItemDate -> 1
                        else -> -1
                    }
                }
                else -> 0
            }
        }

        return sortedCategories.flatten()
    }

    /**
     * Payment cells take the translated enum name and its ordinal as id, and keep the source order
     * because sorting is turned off.
     */
    private fun transformToFilterPayment(paymentTypes: List<FilterPaymentType>): List<FilterItem> {
        return prepareFilterList(
            getTranslation(FilterType.PAYMENT),
            { name, id -> FilterItemPayment(name, id) },
            ::_selectedPaymentTypeFilter,
            paymentTypes,
            false
        ) { FilterItemPayment(getTranslation(it), it.ordinal) }
    }

    /**
     * Category cells are sorted by name; a null title makes !! throw.
     */
    private fun transformToFilterCategory(categories: List<Category>): List<FilterItem> {
        return prepareFilterList(
            getTranslation(FilterType.CATEGORY),
            { name, id -> FilterItemCategory(name, id) },
            ::_selectedCategoryFilter,
            categories
        ) { FilterItemCategory(it.title.get()!!, it.id, it.image) }
    }

    /**
     * Language cells use the metadata name and id and are sorted by name.
     */
    private fun transformToFilterLanguage(languages: List<ClientMetadata>): List<FilterItem> {
        return prepareFilterList(
            getTranslation(FilterType.LANGUAGE),
            { name, id -> FilterItemLanguage(name, id) },
            ::_selectedLanguageFilter,
            languages
        ) { FilterItemLanguage(it.name, it.id) }
    }

    /**
     * Only the CUSTOM date type gets the getDate function as its third argument; the other types
     * get null. getDate reads the calendar passed to this call, so a new calendar needs a new
     * call, which provideCalendar makes on each calendar emission.
     */
    private fun transformToFilterDate(
        dateTypes: List<FilterDateType>,
        calendar: Calendar? = null
    ): List<FilterItem> {
        // Formats the calendar as an ISO year-month-day string. It yields an empty string when no
        // calendar is set.
        val getDate = {
            calendar?.let { c -> c.toDateTime().toString(ISODateTimeFormat.yearMonthDay()) }.orEmpty()
        }

        return prepareFilterList(
            getTranslation(FilterType.DATE),
            { name, id -> FilterItemDate(name, id) },
            ::_selectedDateFilter,
            dateTypes,
            false
        ) {
            FilterItemDate(
                getTranslation(it),
                it.ordinal,
                getDate.takeIf { _ -> it == FilterDateType.CUSTOM }
            )
        }
    }

    /**
     * Looks up the translation by the item's key and passes the string of its default resource
     * along; the call runs with the TranslationsManager companion as receiver.
     */
    private fun getTranslation(any: Translatable): String {
        return with(TranslationsManager) {
            translationsManager.retrieve(any.key, context.getString(any.defaultRes))
        }
    }

    /**
     * Builds [header, "All" cell, data cells] and, as a side effect, stores the "All" cell as the
     * section's selection. Every rebuild therefore resets the selection until provide picks the
     * preselected cell. Data cells are sorted by name only when useAlphabeticalSorting is true and
     * there are at least two of them.
     */
    private inline fun <T : FilterItem, reified E> prepareFilterList(
        name: String,
        createAllItem: (name: String, id: Int) -> T,
        selectItem: KMutableProperty0<T>,
        data: List<E>,
        useAlphabeticalSorting: Boolean = true,
        crossinline createItem: (E) -> T
    ): MutableList<FilterItem> {
        val mutableData = mutableListOf<FilterItem>().apply {
            add(FilterItemHeader(name))
            add(createAllItem(getTranslation(FilterType.ALL), FILTER_ALL_ID).also(selectItem::set))
            addAll(
                data.map { createItem(it) }.toMutableList().apply {
                    if (useAlphabeticalSorting && size > 1) {
                        sortBy { it.name }
                    }
                }
            )
        }
        return mutableData
    }

    /**
     * Stores the picked cell as its section's selection and returns which section changed; headers
     * and any other item type throw.
     */
    override fun selectFilterItem(item: FilterItem): FilterType {
        return when (item) {
            is FilterItemCategory -> {
                _selectedCategoryFilter = item
                FilterType.CATEGORY
            }
            is FilterItemLanguage -> {
                _selectedLanguageFilter = item
                FilterType.LANGUAGE
            }
            is FilterItemDate -> {
                _selectedDateFilter = item
                FilterType.DATE
            }
            is FilterItemPayment -> {
                _selectedPaymentTypeFilter = item
                FilterType.PAYMENT
            }
            else -> {
                throw UnsupportedOperationException("No filter item defined for ${item::class}. Did you forget to add it?")
            }
        }
    }

    /**
     * Each call adds another mapped source to the section, so after a second call both sources
     * feed it. A null selectedType selects the "All" cell.
     */
    fun providePaymentTypes(
        paymentTypes: LiveData<List<FilterPaymentType>>,
        selectedType: FilterPaymentType? = null
    ) {
        _paymentTypesFilter.provide(
            paymentTypes,
            ::transformToFilterPayment,
            ::_selectedPaymentTypeFilter
        ) { selectedType?.ordinal }
    }

    fun provideCategories(
        categories: LiveData<List<Category>>,
        selectedCategory: Category? = null
    ) {
        _categoriesFilter.provide(
            categories,
            ::transformToFilterCategory,
            ::_selectedCategoryFilter
        ) { selectedCategory?.id }
    }

    fun provideLanguages(
        languages: LiveData<List<ClientMetadata>>,
        selectedLanguage: ClientMetadata? = null
    ) {
        _languagesFilter.provide(
            languages,
            ::transformToFilterLanguage,
            ::_selectedLanguageFilter
        ) { selectedLanguage?.id }
    }

    fun provideCalendar(
        dateTypes: LiveData<List<FilterDateType>>,
        calendar: LiveData<Calendar>,
        selectedType: FilterDateType? = null
    ) {
        // Rebuilds the date list whenever either the date types or the calendar emits. If the
        // calendar arrives first, it is paired with an empty type list, which still yields the
        // header and the "All" cell.
        MediatorLiveData<List<FilterItem>>().apply {
            addSource(dateTypes) {
                value = transformToFilterDate(it, calendar.value)
            }

            addSource(calendar) {
                value = transformToFilterDate(dateTypes.value ?: emptyList(), it)
            }
        }.apply {
            // The list is already transformed, so the transform passes it through unchanged. A set
            // calendar forces the CUSTOM cell as the selection over selectedType; without a
            // calendar, selectedType decides, and null means "All".
            _datesFilter.provide(this, { it }, ::_selectedDateFilter) {
                when {
                    calendar.value != null -> FilterDateType.CUSTOM.ordinal
                    else -> selectedType?.ordinal
                }
            }
        }
    }
}
