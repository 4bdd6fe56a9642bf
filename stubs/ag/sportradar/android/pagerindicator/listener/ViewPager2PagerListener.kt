// Stand-in for the pager indicator library (ag.sportradar.android.pagerindicator), which no
// registry serves: tells a PagerIndicatorView the page count and current page of a ViewPager2
// and calls it back when either changes.
package ag.sportradar.android.pagerindicator.listener

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPager2PagerListener(private val viewPager: ViewPager2) {

    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    val pageCount: Int get() = viewPager.adapter?.itemCount ?: 0

    val currentPage: Int get() = viewPager.currentItem

    internal fun attach(onChange: () -> Unit) {
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onChange()
        }.also { viewPager.registerOnPageChangeCallback(it) }
        observedAdapter = viewPager.adapter
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onChange()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChange()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChange()
        }.also { observedAdapter?.registerAdapterDataObserver(it) }
    }

    internal fun detach() {
        pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        dataObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
        pageCallback = null
        dataObserver = null
        observedAdapter = null
    }
}
