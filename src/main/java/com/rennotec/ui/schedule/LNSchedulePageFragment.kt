/*
 * Shows a filterable schedule list by binding LNScheduleViewModel's LiveData (errors, loading,
 * rows, filter labels, dialog requests) to views inside the base class's content container.
 * onCreateView must set mainView before onViewCreated runs setupFilter and setupList, since both
 * find their views through it. A filter tap asks the view model to show a filter, and the view
 * model replies through dialogRequest. The fragment then either embeds an ExtendedFilterFragment
 * or shows a dialog, and sends the result back through processFilterResult.
 */
package com.rennotec.ui.schedule

import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.schedule.ScheduleAdapter
import ag.sportradar.android.spott.ui.view.OTTRecyclerView
import ag.sportradar.android.spott.underline
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotec.R
import com.rennotec.ui.base.dialog.BaseDialog
import com.rennotec.ui.filter.FilterType
import com.rennotec.ui.filter.extended.ExtendedFilterFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LNSchedulePageFragment : Hilt_LNSchedulePageFragment() {

    /**
     * inflate with attachToRoot true returns the root, so this holds contentContainer with
     * fragment_schedule inside it. It is lateinit, so reading it before onCreateView throws.
     */
    private lateinit var mainView: View

    private val scheduleViewModel: LNScheduleViewModel by viewModels()

    /**
     * Lazy, so one adapter serves the whole fragment instance and outlives view recreation.
     */
    private val scheduleAdapter by lazy {
        ScheduleAdapter().apply {
            // Only ModuleActionMixed actions carrying a Video or Channel are handled; the rest are
            // ignored. The host activity must be a MainActivity or the cast throws.
            onItemClickListener = { action ->
                when (action) {
                    is ModuleActionMixed<*> -> {
                        val item = action.item
                        if (item is Video) {
                            (activity as MainActivity).onVideoClick(item)
                        } else if (item is Channel) {
                            (activity as MainActivity).onChannelClick(item)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The fragment's tag is stored under "tag_" before super.onAttach runs. If no bundle exists
     * yet, a new one is created; otherwise the existing bundle is updated.
     */
    override fun onAttach(context: Context) {
        if (arguments == null) {
            arguments = bundleOf("tag_" to tag)
        } else {
            requireArguments().putString("tag_", tag)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The base view is what gets returned; the schedule layout is attached inside it rather
        // than replacing it.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        mainView = inflater.inflate(R.layout.fragment_schedule, contentContainer, true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFilter()
        setupList()

        // Null errors are skipped.
        scheduleViewModel.errorState.observe(viewLifecycleOwner) { it?.let(::displayError) }
        scheduleViewModel.loadingState.observe(viewLifecycleOwner, ::loading)
        scheduleViewModel.schedule.observe(viewLifecycleOwner) { scheduleAdapter.rows = it }
    }

    override fun loading(show: Boolean) {
        super.loading(show)
        // Only a hide stops the pull-to-refresh spinner; a show leaves it alone.
        if (!show) {
            mainView.findViewById<SwipeRefreshLayout>(R.id.refresh_schedule).isRefreshing = show
        }
    }

    /**
     * Does the same reload as pull-to-refresh.
     */
    override fun loadData() {
        scheduleViewModel.refreshPage()
    }

    override fun onDestroyView() {
        mainView.findViewById<SwipeRefreshLayout>(R.id.refresh_schedule).clearAnimation()
        super.onDestroyView()
    }

    /**
     * Every filter view is looked up as nullable, so layouts that lack some of them still work.
     */
    private fun setupFilter() {
        val categoryFilter = mainView.findViewById<TextView>(R.id.tv_filter_category)
        val dateFilter = mainView.findViewById<TextView>(R.id.tv_filter_date)
        val resetFilters = mainView.findViewById<TextView>(R.id.tv_filter_clear)

        categoryFilter?.let {
            scheduleViewModel.categoryFilterTranslation.observe(viewLifecycleOwner) { name ->
                it.text = name
            }
        }

        dateFilter?.let {
            scheduleViewModel.dateFilterTranslation.observe(viewLifecycleOwner) { name ->
                it.text = name
            }
        }

        resetFilters?.let {
            scheduleViewModel.clearAllFilterTranslation.observe(viewLifecycleOwner) { name ->
                it.text = name
            }
        }

        categoryFilter?.setOnClickListener {
            scheduleViewModel.showFilter(FilterType.CATEGORY)
        }

        dateFilter?.setOnClickListener {
            scheduleViewModel.showFilter(FilterType.DATE)
        }

        mainView.findViewById<ImageView>(R.id.iv_filter_settings)?.setOnClickListener {
            scheduleViewModel.showFilter(FilterType.ALL)
        }

        resetFilters?.setOnClickListener {
            scheduleViewModel.clearFilters()
        }

        resetFilters?.underline()

        // The clear link is visible only while a filter is applied.
        scheduleViewModel.isFilterApplied.observe(viewLifecycleOwner) {
            resetFilters?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // If the layout has container_filter, the full filter is embedded and requested right
        // away.
        val extendedFilterContainer = mainView.findViewById<FrameLayout>(R.id.container_filter)
        if (extendedFilterContainer != null) {
            scheduleViewModel.showFilter(FilterType.ALL)
        }

        // In the embedded case, the container's content is replaced by a new
        // ExtendedFilterFragment built from the requested fragment's arguments, and results arrive
        // under FilterType.ALL.requestKey. Otherwise the fragment must be a BaseDialog, and the
        // string that show returns becomes the result key.
        scheduleViewModel.dialogRequest.observe(viewLifecycleOwner) { fragment ->
            val fragmentTag: String = if (extendedFilterContainer != null) {
                parentFragmentManager.commit {
                    replace(
                            extendedFilterContainer.id,
                            ExtendedFilterFragment.newInstance(fragment.arguments)
                    )
                }
                FilterType.ALL.requestKey
            } else {
                (fragment as BaseDialog).show(parentFragmentManager)
            }

            // Registering again with the same key replaces the earlier listener.
            setFragmentResultListener(fragmentTag, scheduleViewModel::processFilterResult)
        }
    }

    private fun setupList() {
        val list = mainView.findViewById<OTTRecyclerView>(R.id.rv_schedule)
        list.addItemDecoration(
                LNScheduleItemDecoration(list) {
                    // The decoration treats a position as a date header when its view type is
                    // DATE.
                    scheduleAdapter.getItemViewType(it) == ScheduleAdapter.Type.DATE.id
                }
        )
        list.adapter = scheduleAdapter
        mainView.findViewById<SwipeRefreshLayout>(R.id.refresh_schedule).apply {
            setColorSchemeResources(R.color.ott_accent_1)
            // The spinner is cleared later by loading(false).
            setOnRefreshListener {
                scheduleViewModel.refreshPage()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; onAttach adds the tag.
         */
        fun newInstance(): LNSchedulePageFragment = LNSchedulePageFragment()
    }
}
