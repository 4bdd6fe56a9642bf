/*
 * Quick filter list where picking an item first saves the selection through the shared filter view
 * model and only then asks for the dialog to close.
 */
package com.rennotec.ui.filter.quickfilter

import com.rennotec.ui.filter.FilterItem
import com.rennotec.ui.filter.FilterItemCell

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class QuickFilterFragment : Hilt_QuickFilterFragment() {

    override fun onItemSelected(item: FilterItemCell) {
        filterViewModel.requireSave(filterViewModel.selectFilterItem(item as FilterItem))
        filterViewModel.requireDismiss()
    }
}
