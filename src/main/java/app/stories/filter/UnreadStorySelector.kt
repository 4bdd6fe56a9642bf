package app.stories.filter

import com.torsano.domain.Story
import app.stories2.GetStoriesWithStatus

/**
 * Helper to filter stories based on read/unread status.
 */
class UnreadStorySelector(val getStoriesWithStatusUseCase: GetStoriesWithStatus) {

    /**
     * Returns a filtered story list based on the initial story id.
     *
     * @param initialStoryId The id of the tapped story.
     */
    fun selectStoriesFrom(initialStoryId: String): List<Story> {
        val stories = getStoriesWithStatusUseCase.getStoriesWithStatus()

        // If the tapped id is not in the list, initialStory is null. Since null == false is false,
        // the full list is returned.
        val initialStory = stories.firstOrNull { it.id == initialStoryId }

        // apply filter only if story clicked was unread
        val filteredStories = if (initialStory?.isRead() == false) {
            // The tapped story is unread on this branch, so it is always kept in the filtered
            // list.
            stories.filter { !it.isRead() }
        } else {
            stories
        }

        return filteredStories
    }
}
