/*
 * On every scroll, reports the row's completely visible stories to the view model by mapping the
 * layout manager's first and last fully visible positions onto the adapter's stories.
 */
package com.torsano.ui.row

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsano.domain.Story

internal class VisibleItemsScrollListener(private val rowView: StorytellerRowView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = (rowView.layoutManager as LinearLayoutManager)
        val startPos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val endPos = layoutManager.findLastCompletelyVisibleItemPosition()
        val visibleItems = mutableListOf<Story>()
        // With no fully visible item, both positions are -1, so the range holds only -1, getOrNull
        // skips it, and an empty list is set.
        for (i in startPos..endPos) {
            rowView.storyListAdapter.stories.getOrNull(i)?.let { visibleItems += it }
        }
        // This assignment runs the view model's observable setter, which publishes the newly
        // visible stories.
        rowView.viewModel.currentlyVisibleItems = visibleItems
    }
}
