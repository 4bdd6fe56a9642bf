/*
 * Shows categories in a padded grid: on tablets it has three columns at 55% width, and otherwise
 * two columns at full width. loadData fetches the categories on an io thread and delivers the
 * result or the error on the main thread. It clears the loading state in both cases.
 */
package ag.sportradar.android.spott.ui.categries

import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.toPx
import ag.sportradar.android.spott.ui.base.BaseListPageFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoriesFragment : BaseListPageFragment() {

    /**
     * This is created once per fragment, so the same adapter is reattached whenever the view is
     * rebuilt.
     */
    private val adapter = CategoriesAdapter()

    override fun getAdapter(): CategoriesAdapter = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val padding = 5.toPx()
        recyclerView.setPadding(padding,padding,padding,padding)
        // With clipping off, items scroll through the padding instead of being cut off at its
        // edge.
        recyclerView.clipToPadding = false
    }

    override fun getRecyclerViewWidthPercent(): Float {
        return if(requireContext().isTablet) {
            0.55f
        } else {
            1.0f
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), if (requireContext().isTablet) 3 else 2)
    }

    override fun loadData() {
        // The subscription is added to disposables from the base class. The api is reached through
        // requireContext, so this must run while the fragment is attached.
        disposables.add(
            requireContext().getApp().api.categories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ categories ->
                    loading(false)
                    adapter.setCategories(categories)
                }, { e ->
                    loading(false)
                    displayError(e)
                })
        )
    }

    companion object {
        fun newInstance(arguments: Bundle = bundleOf()) = CategoriesFragment().apply {
            setArguments(arguments)
        }
    }
}
