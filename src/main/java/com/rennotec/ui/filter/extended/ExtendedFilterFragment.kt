/*
 * Lists the filter items and turns each selection into either a save of the ALL filter or a custom
 * date picker. Item taps and view-model actions both end in requireSave(FilterType.ALL), except a
 * custom date choice, which opens QuickFilterDateDialog. The picker's outcome comes back as a
 * fragment result under the dialog's request key. A dismiss listener serves as a fallback that
 * sends a DATE pair from FilterDataProvider instead.
 */
package com.rennotec.ui.filter.extended

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.asLiveData
import com.rennotec.ui.filter.FilterActionComplete
import com.rennotec.ui.filter.FilterActionPicker
import com.rennotec.ui.filter.FilterDataProvider
import com.rennotec.ui.filter.FilterDateType
import com.rennotec.ui.filter.FilterItem
import com.rennotec.ui.filter.FilterItemCell
import com.rennotec.ui.filter.FilterType
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateDialog
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ExtendedFilterFragment : Hilt_ExtendedFilterFragment() {

    companion object {

        fun newInstance(arguments: Bundle?) = ExtendedFilterFragment().apply {
            this.arguments = arguments
        }
    }

    override fun onItemSelected(item: FilterItemCell) {
        // selectFilterItem returns the type of the chosen item. Only a DATE item whose selected
        // date type is CUSTOM needs the picker; every other choice is saved at once.
        if (filterViewModel.selectFilterItem(item as FilterItem) == FilterType.DATE &&
            filterViewModel.getSelectedDateType() == FilterDateType.CUSTOM
        ) {
            filterViewModel.requestDatePicker()
        } else {
            filterViewModel.requireSave(FilterType.ALL)
        }
    }

    override val filterItems get() = filterViewModel.allFilter
    override val selectedItems: List<FilterItem> get() = filterViewModel.selectedAllFilter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is observed on the view lifecycle, so actions stop being handled once the view is
        // destroyed.
        filterViewModel.action.asLiveData().observe(viewLifecycleOwner) {
            if (it == FilterActionComplete) {
                filterViewModel.requireSave(FilterType.ALL)
            } else if (it is FilterActionPicker) {
                prepareDatePicker(it.dialog, view.handler)
            }
        }
    }

    private fun prepareDatePicker(
        dialog: QuickFilterDateDialog,
        handler: Handler
    ) {
        val requestKey = dialog.show(parentFragmentManager)
        val dismissListener = DialogInterface.OnDismissListener {
            val (type, bundle) = FilterDataProvider.createPairForType(FilterType.DATE) {
                FilterType.forKey(requestKey)
            }
            Timber.d("Picker dialog closed unexpectedly - delivering empty type")
            filterViewModel.notifyCalendarUpdates(type, bundle)
        }
        // The delay gives the transaction started by show time to create the dialog. If the dialog
        // is still null after 300 ms, no dismiss listener is set.
        handler.postDelayed({
            dialog.dialog?.setOnDismissListener(dismissListener)
        }, 300)

        setFragmentResultListener(requestKey) { _, bundle ->
            filterViewModel.notifyCalendarUpdates(requestKey, bundle)
            // The listener is cleared after the result is forwarded, so the dismiss that follows
            // does not deliver a second, fallback update.
            dialog.dialog?.setOnDismissListener(null)
        }
    }
}
