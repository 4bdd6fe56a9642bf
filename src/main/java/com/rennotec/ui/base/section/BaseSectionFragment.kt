/*
 * Shows section items in a recycler view inside a fragment that may be hosted by a dialog. It
 * passes clicks on rows that are not headers to subclasses, and relays the view model's dismiss
 * and save actions to the host. onCreateView inflates and keeps the root view. onViewCreated then
 * wires the click listener, observes items and actions, and attaches the adapter with a decoration
 * that knows which rows are headers. Subclasses supply the items, the view model and the currently
 * selected items.
 */
package com.rennotec.ui.base.section

import ag.sportradar.android.spott.ui.view.OTTRecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotec.R
import com.rennotec.ui.base.BaseFragmentInDialog
import com.rennotec.ui.base.adapter.OnItemClickListener
import javax.inject.Inject

abstract class BaseSectionFragment<T: BaseSectionsItem, A: BaseSectionsAdapter<T>, VMT>: BaseFragmentInDialog() {

    @Inject
    lateinit var sectionAdapter: A

    protected abstract val sectionItems: LiveData<List<T>>

    protected abstract val sectionViewModel: BaseSectionViewModel<VMT>

    protected abstract val selectedItems: Array<T>

    private lateinit var mainView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_sections, container, false)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sectionAdapter.itemClickListener = object: OnItemClickListener<T> {
            override fun onItemClick(item: T) {
                if(!item.isHeader) {
                    onItemSelected(item)
                }
            }
        }

        // Each new list replaces the adapter items, then the selection from selectedItems is
        // applied again over the new list.
        sectionItems.observe(viewLifecycleOwner, {
            sectionAdapter.items = it
            sectionAdapter.selectItems(*selectedItems)
        })

        // The shared flow has no replay, so an action emitted while no view is observing is lost.
        sectionViewModel.action.asLiveData().observe(viewLifecycleOwner, {
            when (it) {
                is SectionDismiss -> fragmentToDialogCallback?.dismissFromFragment()
                is SectionSave -> {
                    // With no dialog callback, the result goes through the Fragment Result API
                    // under the pair's first element as its key. Otherwise the dialog callback
                    // receives it directly.
                    if (fragmentToDialogCallback == null) {
                        setFragmentResult(it.result.first, it.result.second)
                    } else {
                        fragmentToDialogCallback!!.onFragmentResult(it.result.first, it.result.second)
                    }
                }
            }
        })

        setupViews()
    }

    private fun setupViews() {
        val recyclerView: OTTRecyclerView = mainView.findViewById(R.id.rv_section_items)
        recyclerView.adapter = sectionAdapter
        // The cast requires the recycler view from the layout to already have a
        // LinearLayoutManager. The lambda marks a position as a header by comparing its view type.
        recyclerView.addItemDecoration(SectionsItemDecoration(requireContext(),(recyclerView.layoutManager as LinearLayoutManager).orientation) { position ->
            sectionAdapter.getItemViewType(position) == BaseSectionsAdapter.SectionItemViewType.HEADER.ordinal }
        )
    }

    protected abstract fun onItemSelected(item: T)
}
