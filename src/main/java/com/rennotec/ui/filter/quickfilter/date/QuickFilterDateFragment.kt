/*
 * Date choice list shown inside the date quick filter dialog. It reads its items from the shared
 * filter view model's date filter and marks the one selected date.
 */
package com.rennotec.ui.filter.quickfilter.date

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.transition.TransitionInflater

import com.rennotec.ui.filter.FilterItem
import com.rennotec.ui.filter.quickfilter.QuickFilterFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickFilterDateFragment : Hilt_QuickFilterDateFragment() {

    companion object {
        fun newInstance(bundle: Bundle?) = QuickFilterDateFragment().also { it.arguments = bundle }
    }

    override val filterItems: LiveData<List<FilterItem>>
        get() = filterViewModel.datesFilter

    /**
     * Exactly one date filter is marked selected.
     */
    override val selectedItems: List<FilterItem>
        get() = listOf(filterViewModel.selectedDateFilter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade is set in onCreate, so it is already in place when a replace transaction later
        // removes this fragment.
        val transitionInflater = TransitionInflater.from(requireContext())
        val transition = transitionInflater.inflateTransition(android.R.transition.fade)
        exitTransition = transition
    }
}
