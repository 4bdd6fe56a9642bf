/*
 * Backs a ViewPager2 with one fragment per story, holding the stories in an AsyncListDiffer. List
 * updates go through differ, and FragmentStateAdapter reads the count, ids and fragments from its
 * current list. The page id and branding colour are plain fields copied into each new fragment's
 * arguments, so they must be set before the fragments meant to receive them are created.
 */
package app.story

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torsano.domain.Story

class StoriesPagerAdapter(
        private val scopeId: String,
        private val rowScopeId: String,
        fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = differ.currentList.size

    /**
     * A story with no pages gets an empty placeholder Fragment, so its position still exists in
     * the pager.
     */
    override fun createFragment(position: Int) = differ.currentList[position].let { story ->
        if (story.pages.isEmpty()) {
            Fragment()
        } else {
            StoryFragment().apply {
                this.arguments = bundleOf(
                    "ARG_SCOPE_ID" to scopeId,
                    "ARG_ROW_SCOPE_ID" to rowScopeId,
                    "ARG_STORY_ID" to story.id,
                    "ARG_PAGE_ID" to pageId,
                    "ARG_BRANDING_COLOR" to brandingColor
                )
            }
        }
    }

    /**
     * Ids come from the hash of the story id. containsItem uses the same mapping, so restored
     * fragments are matched to stories still in the list.
     */
    override fun getItemId(position: Int) = differ.currentList[position].id.hashCode().toLong()
    
    override fun containsItem(itemId: Long) = differ.currentList.map { it.id.hashCode().toLong() }.contains(itemId)

    private var pageId: String = ""
    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    private var brandingColor: Int = 0
    fun setBrandingColor(brandingColor: Int) {
        this.brandingColor = brandingColor
    }

    val differ = AsyncListDiffer<Story>(this, StoryDiffCallback())

    /**
     * Two stories count as the same item, and as unchanged, whenever their ids are equal.
     */
    private class StoryDiffCallback : DiffUtil.ItemCallback<Story>() {
        override fun areItemsTheSame(oldItem: Story, newItem: Story) =
                oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Story, newItem: Story) =
                newItem.id == oldItem.id
    }
}
