/*
 * Shows the schedule as a grid in which date headers and the filter row span every column and each
 * event takes one cell. When the view is created, it adds the spacing decoration and observes the
 * view model. state toggles the loading indicator and shows failures, schedule replaces the
 * adapter rows, and any filterState change reloads the data. The loadData override also delegates
 * to the view model.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.io.Failure
import ag.sportradar.android.spott.io.Loading
import ag.sportradar.android.spott.ui.base.BaseListPageFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SchedulePageFragment : BaseListPageFragment() {

    private val adapter = ScheduleAdapter()

    override fun getAdapter() = adapter
    /**
     * Read lazily because resources need an attached context. The same value sets the grid's
     * column count and the width of full-width rows.
     */
    private val columns by lazy { resources.getInteger(R.integer.schedule_columns) }
    private val scheduleViewModel: ScheduleViewModel by viewModels()

    companion object {
        fun newInstance() = SchedulePageFragment()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, columns).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Any type other than DATE or FILTER, including events, takes one column.
                val type = adapter.getItemViewType(position)
                return when (type) {
                    ScheduleAdapter.Type.DATE.id,
                    ScheduleAdapter.Type.FILTER.id -> {
                        columns
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decoration's column math reads this grid's spanSizeLookup, so the decoration and the
        // layout manager must agree on spans.
        recyclerView.addItemDecoration(ScheduleItemDecoration())

        scheduleViewModel.state.observe(
            viewLifecycleOwner,
            {
                loading(it is Loading)
                if (it is Failure) {
                    displayError(it.throwable)
                }
            }
        )

        scheduleViewModel.schedule.observe(
            viewLifecycleOwner,
            {
                adapter.rows = it
            }
        )

        scheduleViewModel.filterState.observe(
            viewLifecycleOwner,
            {
                scheduleViewModel.loadData()
            }
        )
    }

    override fun loadData() {
        scheduleViewModel.loadData()
    }
}
