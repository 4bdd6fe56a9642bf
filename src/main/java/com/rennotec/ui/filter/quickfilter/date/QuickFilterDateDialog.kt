/*
 * Date quick filter bottom sheet whose content follows the action stream of its view model.
 * Results reported by child fragments are handed to that view model. Each list or picker action
 * swaps the matching child fragment into the container and pushes it on the back stack, while a
 * result action publishes a fragment result and closes the sheet.
 */
package com.rennotec.ui.filter.quickfilter.date

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData

import com.rennotec.ui.base.BaseFragmentInDialog
import com.rennotec.ui.filter.FilterDateType
import com.rennotec.ui.filter.FilterType

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

@AndroidEntryPoint
class QuickFilterDateDialog : Hilt_QuickFilterDateDialog(FilterType.DATE) {

    companion object {
        fun newInstance(type: FilterDateType? = null, calendar: Calendar? = null, gotoCalendar: Boolean = false) =
            QuickFilterDateDialog().apply {
                arguments = bundleOf(
                    "selected_date_type" to type,
                    "selected_date_cal" to calendar,
                    KEY_FILTER_DATEPICKER to gotoCalendar)
            }

        /**
         * Argument key under which the gotoCalendar flag is stored.
         */
        const val KEY_FILTER_DATEPICKER = "key_dialog_datepicker_"
    }

    private val viewModel: QuickFilterDateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner, so no transaction runs after the view is
        // destroyed.
        viewModel.action
            .asLiveData()
            .observe(viewLifecycleOwner) { action ->
                val fragment: BaseFragmentInDialog? = when (action) {
                    is FilterDateActionDefault -> QuickFilterDateFragment.newInstance(arguments)
                    is FilterDateActionCalendar -> QuickFilterDatePickerFragment.newInstance(action.calendar)
                    else -> null
                }

                if (fragment != null) {
                    childFragmentManager.beginTransaction().run {
                        replace(
                            container.id,
                            fragment.apply { fragmentToDialogCallback = this@QuickFilterDateDialog },
                            fragment::class.java.simpleName)
                        // Each step goes on the back stack under its class name, so pressing back
                        // returns from the picker to the list.
                        addToBackStack(fragment::class.java.simpleName)
                        commit()
                    }
                } else if (action is FilterDateActionResult) {
                    // The result is set before dismissing, so the parent receives it even though
                    // the sheet then closes.
                    setFragmentResult(action.requestKey, action.data)
                    dismiss()
                }
            }
    }

    override fun dismissFromFragment() {

    }

    /**
     * Child results are routed to the view model rather than straight to the parent.
     */
    override fun onFragmentResult(requestKey: String, data: Bundle) {
        viewModel.processResult(requestKey, data)
    }
}
