/*
 * Runs when a story cell's pop animation ends: it shows the snapshot, stops the parent row from
 * jumping back to the start on refresh, then reports the tapped story.
 */
package app.lorrevan.loader

import android.view.View
import com.torsano.domain.Story
import com.torsano.ui.row.StorytellerRowView
import storyteller.ui.row.StoryItemViewHolder

internal class RowRefreshAction(
    private val viewHolder: StoryItemViewHolder,
    private val itemView: View,
    private val adapter: LorreVanAdapter,
    private val story: Story
) : () -> Unit {
    override fun invoke() {
        viewHolder.snapshotView.alpha = 1f
        val parent = itemView.parent
        if (parent is StorytellerRowView) {
            parent.scrollToStartOnRefresh = false
        }

        // If no listener is set, nothing is reported.
        adapter.listener?.onStoryClicked(story, adapter.findTransitionAnchor(itemView))
    }
}
