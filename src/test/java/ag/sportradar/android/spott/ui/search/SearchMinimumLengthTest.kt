/*
 * Checks the minimum query length on the search screen, using the replacement server's search
 * answers. The test hosts the search fragment and sets queries on its SearchView. It reads the
 * result rows as SearchVideosAdapter.ViewType values, since each view type is an index into
 * values().
 */
package ag.sportradar.android.spott.ui.search

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.testing.host
import ag.sportradar.android.spott.testing.waitUntil
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class SearchMinimumLengthTest : ServerTest() {

    @Test
    fun fromThreeLettersTheServersResultsShowAndShorterTextClearsThem() {
        val view = host(SearchUi().createSearchFragment(null)).requireView()
        val search = view.findViewById<SearchView>(R.id.searchView)
        val adapter = view.findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchVideosAdapter
        fun types() = (0 until adapter.itemCount).map { SearchVideosAdapter.ViewType.values()[adapter.getItemViewType(it)] }

        // Two letters, below the three-letter minimum.
        search.setQuery("vs", false)
        // The sleep lets any delayed search answer arrive; waitUntil { true } then idles the main
        // looper once, so it is handled before the list is checked.
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(emptyList<Any>(), types())

        search.setQuery("Northbridge", false)
        waitUntil { adapter.itemCount > 0 }
        // A matching query gives one section row over two video rows.
        assertEquals(listOf("Section", "Video", "Video"), types().map { it.name })

        search.setQuery("zzz", false)
        // Three letters that match nothing give the single Empty row, not an empty list.
        waitUntil { types() == listOf(SearchVideosAdapter.ViewType.Empty) }

        // Going below three letters clears the list without waiting for the looper.
        search.setQuery("No", false)
        assertEquals(0, adapter.itemCount)
    }
}
