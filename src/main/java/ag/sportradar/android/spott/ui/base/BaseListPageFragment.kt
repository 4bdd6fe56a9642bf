/*
 * Adds a pull-to-refresh list to the page frame of BasePageFragment. onCreateView inflates the
 * list layout into the inherited content container, and onViewCreated then sets up the
 * RecyclerView and SwipeRefreshLayout. Subclasses supply the adapter and may override the layout
 * manager and the width fraction. A swipe reruns loadData, and loading(false) also stops the
 * refresh indicator.
 */
package ag.sportradar.android.spott.ui.base

import ag.sportradar.android.spott.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

abstract class BaseListPageFragment : BasePageFragment() {

    /**
     * This is looked up in the current view on each access, so it is only valid while the view
     * exists.
     */
    protected val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.recyclerView)
    protected val swipeRefreshLayout: SwipeRefreshLayout
        get() = requireView().findViewById(R.id.swipeRefreshLayout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup).apply {

        // contentContainer is only assigned inside the super call just above, so this inflation
        // must come after it. The non-null cast needs the parent class to return a ViewGroup.
        inflater.inflate(R.layout.base_list_page, contentContainer, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // super.onViewCreated has already called loadData, so the adapter and layout manager are
        // attached after the first request has started.
        recyclerView.apply {
            layoutManager = createLayoutManager()
            adapter = this@BaseListPageFragment.getAdapter()

            // The width fraction only takes effect when the list sits in a ConstraintLayout. With
            // the default of 1.0 it spans the full constrained width.
            if(layoutParams is ConstraintLayout.LayoutParams) {
                (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = getRecyclerViewWidthPercent()
            }
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.ott_accent_1)
        swipeRefreshLayout.setOnRefreshListener { loadData() }
    }

    override fun onDestroyView() {
        swipeRefreshLayout.clearAnimation()
        super.onDestroyView()
    }

    override fun loading(show: Boolean) {
        super.loading(show)
        // Only the hide path touches the indicator, because a swipe turns it on by itself;
        // pull-to-refresh calls loadData without loading(true).
        if(!show) swipeRefreshLayout.isRefreshing = show
    }

    protected abstract fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>

    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    open fun getRecyclerViewWidthPercent(): Float = 1.0f
}
