package app.lorrevan.loader

import android.view.View
import storyteller.ui.row.StoryItemViewHolder

/**
 * OnClickListener for story item views, handling story display animation
 */
internal class StoryItemClickListener(
    private val adapter: LorreVanAdapter,
    private val holder: StoryItemViewHolder,
): (View) -> Unit {
    override fun invoke(view: View) {
        // Create snapshot of clicked View
        val snapshot = StoryItemViewHolder.captureBitmap(holder.itemView)
        holder.snapshotView.setImageBitmap(snapshot)
        // The snapshot is set and hidden before the checks below, so an early return still leaves
        // it in place but invisible.
        holder.snapshotView.alpha = 0f

        val storyId = view.tag as? String ?: return
        // Placeholder stories and views without a String tag ignore the click.
        val story = adapter.stories.find { it.id == storyId && !it.isPlaceholder() } ?: return

        // Play the pop animation for the selected story
        adapter.playPopAnimation(view.context, view, RowRefreshAction(
            viewHolder = holder,
            itemView = view,
            adapter = adapter,
            story = story,
        ))
    }
}
