/*
 * Creates the search fragment with the page id stored in its arguments under KEY_PAGE_ID. The
 * method is open, so subclasses can return another fragment.
 */
package ag.sportradar.android.spott.ui.search

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

open class SearchUi {

    open fun createSearchFragment(pageId: Int?): Fragment {

        return SearchFragment().apply {
            arguments = bundleOf(KEY_PAGE_ID to pageId)
        }
    }

    companion object {
        const val KEY_PAGE_ID = "page_id_"
    }
}
