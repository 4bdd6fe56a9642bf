/*
 * Shows the user's list in a recycler view, driven entirely by LiveData from MyListViewModel.
 * onViewCreated wires the loading, empty-text and click-action observers, then setupMyList builds
 * the adapter, asks the view model to refresh and observes the list. Each list update switches
 * between the empty message and the list and tells the parent fragment whether content exists. The
 * view binding is valid only between onCreateView and onDestroyView.
 */
package com.rennotec.ui.mylist.rail

import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.rennotec.databinding.FragmentMylistBinding
import com.rennotec.ui.more.MyListContentClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyListFragment : Hilt_MyListFragment() {

    companion object {
        fun createInstance() = MyListFragment()
    }

    private val viewModel: MyListViewModel by viewModels()

    private var _binding: FragmentMylistBinding? = null
    /**
     * Throws if read outside the view's lifetime, so only use it from callbacks tied to
     * viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.inclLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.myListTranslationDescription.observe(viewLifecycleOwner) {
            binding.tvMylistEmpty.setText(it)
        }

        // Only MyListContentClick actions are run, using the hosting activity; any other
        // MyAccountAction is ignored here.
        viewModel.action.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is MyListContentClick -> it.action(requireActivity())
                else -> {}
            }
        }

        setupMyList()
    }

    private fun setupMyList() {
        val adapter = ModuleMixedAdapter()
        // Item clicks go to the view model, which may emit a MyListContentClick that the observer
        // above runs.
        adapter.setActionListener(viewModel::onMyListItemClick)

        // Called on every view creation, so coming back from the back stack reloads the list.
        viewModel.refresh()
        viewModel.myList.observe(viewLifecycleOwner) {
            binding.tvMylistEmpty.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.rvMylist.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // An empty list shows tvMylistEmpty, hides rvMylist and reports false to the parent;
            // any item reverses all three.
            adapter.items = it
            // Lets the parent know whether the list has any content
            setFragmentResult(
                "request_content_endpoint_empty",
                bundleOf("result_content_endpoint_available" to it.isNotEmpty())
            )
        }
        // Attached after the observer is registered; both happen within this same call.
        binding.rvMylist.adapter = adapter
    }
}
