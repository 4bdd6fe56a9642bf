/*
 * Shows a search screen inside the content container supplied by the superclass, and connects it
 * to LNSearchViewModel. onCreateView inflates the layout and keeps its root in mainView, so it
 * must run before onViewCreated. onViewCreated then wires the view model's error, loading, hint
 * and module LiveData to the UI, tied to the view lifecycle. Each query submit or text change goes
 * to the view model's search. Clicks on video or channel items are passed to the hosting
 * MainActivity.
 */
package com.rennotec.ui.search

import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.ModulesPageAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.rennotec.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LNSearchFragment : Hilt_LNSearchFragment() {

    private val viewModel: LNSearchViewModel by viewModels()

    private lateinit var mainView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)

        // With attachToRoot true, inflate returns contentContainer itself rather than the inflated
        // layout, so later findViewById calls search the whole container. The superclass view is
        // still what the fragment returns.
        mainView = inflater.inflate(R.layout.fragment_search, contentContainer, true)

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null error values are skipped, so only non-null errors reach displayError.
        viewModel.errorState.observe(viewLifecycleOwner, { error -> error?.let { displayError(it) } })
        viewModel.loadingState.observe(viewLifecycleOwner, { isLoading -> loading(isLoading) })

        prepareSearchList()
        prepareSearchInput()
    }

    override fun loadData() {
        viewModel.search()
    }


    private fun prepareSearchList() {
        val recyclerView = mainView.findViewById<RecyclerView>(R.id.rv_search)
        val adapter = ModulesPageAdapter()
        // Other action types, and mixed items that are neither Video nor Channel, are ignored. The
        // cast requires the fragment to be hosted by MainActivity.
        adapter.onItemClickListener = { action ->
            when (action) {
                is ModuleActionMixed<*> -> when (val item = action.item) {
                    is Video -> (activity as MainActivity).onVideoClick(item)
                    is Channel -> (activity as MainActivity).onChannelClick(item)
                }
            }
        }
        recyclerView.adapter = adapter

        // Each emitted page replaces the adapter's whole module list.
        viewModel.modules.observe(viewLifecycleOwner, { page -> adapter.modules = page })
    }

    private fun prepareSearchInput() {
        val searchView = mainView.findViewById<SearchView>(R.id.searchView)

        viewModel.searchHint.observe(
            viewLifecycleOwner,
            { hint -> searchView.queryHint = hint }
        )

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return viewModel.search(query)
            }

            // Every text change starts a search, not just submits; the returned Boolean tells
            // SearchView whether the event was handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                return viewModel.search(newText)
            }
        })
    }
}
