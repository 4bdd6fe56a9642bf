/*
 * Base for dialog-hosted filter screens. Subclasses supply the item list, the current selection
 * and the handler for a tapped cell. onViewCreated builds the adapter, routes cell clicks to
 * onItemSelected and observes the item list and the view model's action stream. It then calls
 * setupViews, which attaches the adapter and a header divider to the list. A Save action delivers
 * its result to the dialog callback when there is one, otherwise through the Fragment Result API.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.ui.view.OTTRecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotec.R
import com.rennotec.ui.base.BaseFragmentInDialog
import com.rennotec.ui.base.adapter.OnItemClickListener
import com.rennotec.ui.base.section.SectionsItemDecoration

abstract class FilterFragment : BaseFragmentInDialog() {

    /**
     * Scoped to this fragment, so subclasses and the action observer share one instance.
     */
    protected val filterViewModel: FilterViewModel by viewModels()

    private lateinit var filterAdapter: FilterAdapter

    private lateinit var mainView: View

    protected abstract val filterItems: LiveData<List<FilterItem>>

    protected abstract val selectedItems: List<FilterItem>

    protected abstract fun onItemSelected(item: FilterItemCell)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept so that setupViews, run later from onViewCreated, can find the list.
        mainView = inflater.inflate(R.layout.fragment_filter_quick, container, false)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterAdapter = FilterAdapter(requireContext())

        filterAdapter.itemClickListener = object : OnItemClickListener<FilterItem> {
            override fun onItemClick(item: FilterItem) {
                // Header rows are also clickable items, but only cells reach the subclass handler.
                if (item is FilterItemCell) {
                    onItemSelected(item)
                }

            }
        }

        filterItems.observe(viewLifecycleOwner) { filterItems ->
            filterAdapter.items = filterItems
            // The selection is reapplied on every emission, using whatever selectedItems returns
            // at that moment.
            filterAdapter.selectItems(*selectedItems.toTypedArray())
        }

        // The action flow is observed as LiveData, so collection stops with the view lifecycle.
        filterViewModel.action.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is FilterActionDismiss -> {
                    fragmentToDialogCallback?.dismissFromFragment()
                }
                is FilterActionSave -> {
                    val (requestKey, result) = it.result
                    // Without a hosting dialog callback, the pair's request key and bundle go to
                    // setFragmentResult.
                    if (fragmentToDialogCallback == null)
                        setFragmentResult(requestKey, result)
                    else fragmentToDialogCallback!!.onFragmentResult(
                        requestKey,
                        result
                    )
                }
                else -> {}
            }
        }

        // Must run after filterAdapter is assigned, because setupViews reads that lateinit
        // property.
        setupViews()
    }

    private fun setupViews() {
        mainView.findViewById<OTTRecyclerView>(R.id.rv_filter_items).let { categoryView ->
            categoryView.adapter = filterAdapter

            // Assumes the list's layout manager is a LinearLayoutManager; any other type makes
            // this cast throw.
            val linearLayoutManager = (categoryView.layoutManager as LinearLayoutManager)

            categoryView.addItemDecoration(
                SectionsItemDecoration(
                    requireContext(),
                    linearLayoutManager.orientation
                ) {
                    // The decoration treats a position as a section start when the adapter reports
                    // the HEADER view type there.
                    filterAdapter.getItemViewType(it) == FilterAdapter.FilterItemViewType.HEADER.ordinal
                })
        }

    }
}
