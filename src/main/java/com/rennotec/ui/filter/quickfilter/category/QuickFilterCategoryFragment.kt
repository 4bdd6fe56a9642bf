/*
 * Category list shown inside the category quick filter dialog, with items taken from the shared
 * filter view model's category filter.
 */
package com.rennotec.ui.filter.quickfilter.category

import android.os.Bundle

import androidx.lifecycle.LiveData

import com.rennotec.ui.filter.FilterItem
import com.rennotec.ui.filter.quickfilter.QuickFilterFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickFilterCategoryFragment : Hilt_QuickFilterCategoryFragment() {

    companion object {
        fun newInstance(bundle: Bundle?) = QuickFilterCategoryFragment().also { it.arguments = bundle }
    }

    override val filterItems: LiveData<List<FilterItem>>
        get() = filterViewModel.categoriesFilter

    /**
     * Always a one-element list, so exactly one category is marked selected.
     */
    override val selectedItems: List<FilterItem>
        get() = listOf(filterViewModel.selectedCategoryFilter)
}
