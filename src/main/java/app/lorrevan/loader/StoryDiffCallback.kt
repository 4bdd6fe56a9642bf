/*
 * Compares the adapter's current stories with a new list for DiffUtil. Items match by id, and
 * their contents match only when the whole Story is equal.
 */
package app.lorrevan.loader

import androidx.recyclerview.widget.DiffUtil
import com.torsano.domain.Story

/**
 * Diff callback used to optimise row updates
 */

class StoryDiffCallback(
    private val newStories: List<Story>,
    private val adapter: LorreVanAdapter,
) : DiffUtil.Callback() {
    /**
     * The old list is read live from the adapter, so the diff must run before adapter.stories is
     * replaced.
     */
    override fun getOldListSize() = adapter.stories.size
    override fun getNewListSize() = newStories.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newStories[newItemPosition].id == adapter.stories[oldItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newStories[newItemPosition] == adapter.stories[oldItemPosition]
    }
}
