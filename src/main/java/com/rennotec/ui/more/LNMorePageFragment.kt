/*
 * Shows the More screen: an account settings list and a content list, both fed by LiveData from a
 * fragment-scoped LNMorePageViewModel. onViewCreated ties every observer to the view lifecycle and
 * builds both RecyclerViews. One-off actions from the view model either recreate the activity,
 * open a portal settings dialog whose result returns to the view model, or run a click callback.
 * Each onResume asks the view model to refresh the sections.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.ui.base.BasePageFragment
import ag.sportradar.android.spott.ui.module.ModulesPageAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennotec.databinding.FragmentMoreBinding
import com.rennotec.ui.base.adapter.OnItemClickListener
import com.rennotec.ui.base.section.SectionsItemDecoration
import com.rennotec.ui.more.portal.PortalSettingsDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LNMorePageFragment @Inject constructor() : Hilt_LNMorePageFragment() {

    /**
     * Set in onCreateView, so the forced unwraps in onViewCreated rely on the lifecycle calling
     * that first.
     */
    private var binding: FragmentMoreBinding? = null
    private val viewModel: LNMorePageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base fragment's view stays the returned root, and the binding is inflated and
        // attached into it (true), so both layouts are shown.
        val v = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        binding = FragmentMoreBinding.inflate(inflater, v, true)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingState.observe(viewLifecycleOwner, this::loading)
        viewModel.errorState.observe(viewLifecycleOwner) { it?.let(::displayError) }
        viewModel.myListTranslationTitle.observe(viewLifecycleOwner, binding!!.tvMylistTitle::setText)
        viewModel.myListTranslationDescription.observe(viewLifecycleOwner, binding!!.tvMylistEmpty::setText)
        // The action flow becomes LiveData, so actions are handled only while the view lifecycle
        // is active.
        viewModel.action.asLiveData().observe(viewLifecycleOwner, this::handleAction)
        setupLists()
        binding?.tvMoreVersion?.text = "1.13.1"
    }

    private fun handleAction(action: MyAccountAction) {
        when (action) {
            MyAccountPortalChanged -> baseActivity.recreate()
            is MyAccountPortalSettings -> {
                val dialog = PortalSettingsDialog.newInstance(action.title)
                // The value returned by show serves as the request key, so a result the dialog
                // posts under that key reaches processPortalSettingResult.
                dialog.show(parentFragmentManager).let {
                    setFragmentResultListener(it, viewModel::processPortalSettingResult)
                }
            }
            is MyListContentClick -> action.action.invoke(requireActivity())
            else -> {
                //Not need handle
            }
        }
    }

    private fun setupLists() {
        val context = requireContext()
        val accountAdapter = LNMyAccountAdapter(context)
        val contentAdapter = ModulesPageAdapter().apply {
            onItemClickListener = viewModel::onMyListItemClick
        }

        viewModel.myAccountSections.observe(viewLifecycleOwner) { accountAdapter.items = it }
        viewModel.myListModule.observe(viewLifecycleOwner) { contentAdapter.modules = it }
        // An empty list hides the list view, while the empty-state group follows showEmptyMyList
        // rather than this list.
        viewModel.myList.observe(viewLifecycleOwner) { binding?.rvMylist?.isVisible = it.isNotEmpty() }
        viewModel.showEmptyMyList.observe(viewLifecycleOwner) { binding?.groupMylistEmpty?.isVisible = it }
        accountAdapter.itemClickListener = object : OnItemClickListener<MyAccountItem> {
            override fun onItemClick(item: MyAccountItem) {
                viewModel.processMyAccountItem(item)
            }
        }

        binding?.let {
            it.rvMoreSections.adapter = accountAdapter
            // The cast needs rvMoreSections to already have a LinearLayoutManager; the predicate
            // marks header positions by comparing the adapter's view type with HEADER.ordinal.
            it.rvMoreSections.addItemDecoration(
                SectionsItemDecoration(
                    requireContext(),
                    (it.rvMoreSections.layoutManager as LinearLayoutManager).orientation
                ) { position ->
                    accountAdapter.getItemViewType(position) == LNMyAccountAdapter.MyAccountItemType.HEADER.ordinal
                }
            )

            // Set content list adapter
            it.rvMylist.adapter = contentAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so sections reload each time the fragment comes back to the
        // foreground.
        loadData()
    }

    override fun loadData() {
        viewModel.refreshSections()
    }

}
