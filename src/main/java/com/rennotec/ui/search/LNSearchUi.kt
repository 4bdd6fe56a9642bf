/*
 * Supplies LNSearchFragment as the search screen, storing the optional page id in its arguments
 * under "page_id_".
 */
package com.rennotec.ui.search

import ag.sportradar.android.spott.ui.search.SearchUi

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class LNSearchUi : SearchUi() {
    override fun createSearchFragment(pageId: Int?): Fragment =
        LNSearchFragment().apply {
            arguments = bundleOf("page_id_" to pageId)
        }
}
