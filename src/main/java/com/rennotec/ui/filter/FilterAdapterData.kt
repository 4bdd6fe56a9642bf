/*
 * Exposes observable item lists per filter group and combined, the current selection per group,
 * and a selection call that reports the affected FilterType.
 */
package com.rennotec.ui.filter

import androidx.lifecycle.LiveData

interface FilterAdapterData {

    val datesFilter: LiveData<List<FilterItem>>

    val categoriesFilter: LiveData<List<FilterItem>>

    val languagesFilter: LiveData<List<FilterItem>>

    val paymentTypesFilter: LiveData<List<FilterItem>>

    val allFilter: LiveData<List<FilterItem>>

    /**
     * Returns the FilterType that the chosen item belongs to, so the caller knows which group
     * changed.
     */
    fun selectFilterItem(item: FilterItem): FilterType
    val selectedAllFilter: List<FilterItemCell>

    val selectedDateFilter: FilterItemDate

    val selectedCategoryFilter: FilterItemCategory

    val selectedLanguageFilter: FilterItemLanguage

    val selectedPaymentTypeFilter: FilterItemPayment
}
