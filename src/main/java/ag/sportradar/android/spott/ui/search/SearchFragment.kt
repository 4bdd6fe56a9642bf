/*
 * Search screen that sends every query change to the search API and shows the results in a grid.
 * The span count is chosen in onAttach and the adapter is created there, so both exist before
 * onViewCreated sets up the layout manager and the span lookup. Each keystroke cancels the
 * previous request. Queries shorter than three characters clear the results, and longer ones show
 * a progress bar until the response updates the adapter.
 */
package ag.sportradar.android.spott.ui.search

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.base.BaseFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchFragment : BaseFragment(), SearchView.OnQueryTextListener {
    private var spanCount = 1
    private lateinit var adapter: SearchVideosAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tablets get three columns and other devices get one. The adapter receives the same count
        // so that its per-position span sizes match.
        spanCount = if (context.isTablet) 3 else 1
        adapter = SearchVideosAdapter(spanCount)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.search_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TranslationManager.data?.let {
            requireView().findViewById<SearchView>(R.id.searchView).queryHint = it["app_search_default_input"]
        }
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(this)

        GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The adapter decides how many columns each row spans. This lets full-width
                    // items sit in the three-column tablet grid.
                    return adapter.spanCount(position)
                }
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = this
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        search(query ?: "")
        // Returning true marks the event as handled by this listener.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        search(newText ?: "")
        return true
    }

    private fun search(text: String) {
        // Cancelling the in-flight request keeps an older, slower response from overwriting the
        // results for newer text.
        disposables.clear()

        if (text.length < 3) {
            adapter.videos = listOf()
            // Setting empty to false hides the no-results item while the query is too short to
            // search.
            adapter.empty = false
            requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
        } else {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).show()
            val disposable = app.api.search(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { vp, _ ->
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
                    val list = vp?.data ?: emptyList()
                    // The query is set before the videos, so any rows built from the new list use
                    // the text that was searched.
                    adapter.query = text
                    adapter.empty = list.isEmpty()
                    adapter.videos = list
                }

            disposables.add(disposable)
        }
    }
}
