/*
 * Shows the user's saved events in a RecyclerView and, when that list is empty, shows an
 * unavailable placeholder inflated lazily from a ViewStub. Each view is driven by LiveData from
 * MyEventViewModel: loading, errors, activity actions, the list and the placeholder texts. Two
 * observers share myList: the one in prepareList fills the adapter, the other toggles the
 * placeholder. The placeholder's observers are registered only after the stub inflates, and item
 * and button clicks go back to the view model.
 */
package com.rennotec.ui.mylist

import ag.sportradar.android.spott.api.model.Video
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.rennotec.R
import com.rennotec.databinding.FragmentMyeventsBinding
import com.rennotec.databinding.ViewMyeventsUnavailableBinding
import com.rennotec.ui.base.BaseSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyEventsFragment @Inject constructor() :
    Hilt_MyEventsFragment() {

    companion object {
        fun newInstance(): MyEventsFragment =
            MyEventsFragment()
    }

    private val viewModel: MyEventViewModel by viewModels()

    @Inject
    lateinit var eventsListAdapter: MyEventsListAdapter

    private var emptyBinding: ViewMyeventsUnavailableBinding? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMyeventsBinding {
        return FragmentMyeventsBinding.inflate(inflater, container, false)
    }

    /**
     * Loading hides the placeholder, but nothing here shows it again; that waits for the next
     * myList emission.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.inclLoader.root.isVisible = isLoading
        emptyBinding?.apply {
            if (isLoading) root.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted action is a function that takes the host Activity, so it runs against
        // requireActivity() while the view is alive.
        viewModel.activityAction.observe(viewLifecycleOwner) { action ->
            action(requireActivity())
        }
        viewModel.loadingState.observe(viewLifecycleOwner, this::setLoading)
        viewModel.errorState.observe(viewLifecycleOwner) { it?.let(::handleError) }

        prepareList()

        // Prepare unavailable stub
        emptyBinding = null
        // The binding was cleared just above so that a recreated view inflates its fresh stub
        // instead of keeping the old view's binding. This listener then binds the new view and
        // wires its observers.
        binding.stubUnavailable.setOnInflateListener { _, inflated ->
            emptyBinding = ViewMyeventsUnavailableBinding.bind(inflated)
            prepareEmptyView()
        }

        viewModel.myList.observe(viewLifecycleOwner, { myList ->
            val isEmpty = myList.isEmpty()

            // A ViewStub can only be inflated once, so the first empty list inflates it, which
            // fires the listener above. Later empty lists only make the existing view visible
            // again.
            if (isEmpty)
                if (emptyBinding == null)
                    binding.stubUnavailable.inflate()
                else
                    emptyBinding?.root?.isVisible = true
            else
                emptyBinding?.root?.isVisible = false
        })
    }

    private fun prepareList() {
        // The adapter's items property is set straight from myList; this is the same LiveData that
        // the placeholder observer watches.
        viewModel.myList.observe(viewLifecycleOwner, eventsListAdapter::items::set)
        eventsListAdapter.itemClickListener = object : MyEventsListAdapter.MyEventItemListener {
            override fun onItemRemove(item: Video) {
                viewModel.removeFromMyList(item)
            }

            override fun onItemClick(item: Video) {
                viewModel.openEvent(item)
            }
        }
        viewModel.deleteTitle.observe(viewLifecycleOwner, eventsListAdapter::deleteTitle::set)
        binding.rvEventsAll.adapter = eventsListAdapter
        binding.rvEventsAll.addItemDecoration(
            BaseSpaceItemDecoration(
                R.dimen.myevents_spacing_vert,
                R.dimen.myevents_spacing_first_vert
            )
        )
    }

    private fun prepareEmptyView() {
        // The !! holds because this is only called from the inflate listener, right after
        // emptyBinding is assigned.
        emptyBinding!!.apply {
            viewModel.unavailableIcon.observe(viewLifecycleOwner, ivEventsUnavailable::setImageResource)
            viewModel.unavailableTitle.observe(viewLifecycleOwner, tvEventsUnavailable::setText)
            viewModel.unavailableExpanded.observe(viewLifecycleOwner, tvEventsUnavailableExp::setText)
            viewModel.unavailableAction.observe(viewLifecycleOwner, btnEventsUnavailableFix::setText)
            viewModel.unavailableLink.observe(viewLifecycleOwner, tvEventsUnavailableLink::setText)
            // The click listener is replaced on every login-state change, so the button browses
            // when logged in and asks for login otherwise. The register link shows only while
            // logged out.
            viewModel.isUserLoggedIn().observe(viewLifecycleOwner, { isLoggedIn ->
                tvEventsUnavailableLink.isVisible = !isLoggedIn
                btnEventsUnavailableFix.setOnClickListener {
                    if (isLoggedIn)
                        viewModel.browseMoreEvents()
                    else
                        viewModel.requestLogin()
                }
            })
            tvEventsUnavailableLink.setOnClickListener{
                viewModel.requestRegister()
            }
        }
    }

}
