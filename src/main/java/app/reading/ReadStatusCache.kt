/*
 * Keeps page read statuses, story read statuses and poll answers in three concurrent maps keyed by
 * the hash code of each id, seeded from the stores on the ConfigStore when constructed. The set
 * methods record statuses, and a READ entry is never turned back to UNREAD. The apply methods
 * return copies of pages or stories with the cached values laid over them. The remove methods
 * prune entries that are missing from a fresh list. Nothing reaches the ConfigStore until
 * persistStatuses writes the maps back.
 */
package app.reading

import app.logging.LoggingService
import app.poll.Poll
import com.torsano.domain.EngagementStatusStore
import com.torsano.domain.Page
import com.torsano.domain.PageReadStatusStore
import com.torsano.domain.PageType
import com.torsano.domain.ReadStatus
import com.torsano.domain.Story
import com.torsano.domain.StoryReadStatusStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of [StatusRepository] where a [ConcurrentHashMap] is used to store page statuses before writing them to [ConfigStore].
 */
internal class ReadStatusCache(
    private val loggingService: LoggingService,
    private val readStatusService: ConfigStore
): StatusRepository {
    /**
     * Each map is filled from a copy of the stored map, so edits here do not touch the stored map
     * until persistStatuses runs.
     */
    private val pageStatuses: MutableMap<Int, PageReadStatusStore.PageStatus> = ConcurrentHashMap(
        readStatusService.pageReadStatusStore.pagesRead.toMutableMap()
    )
    private val storyStatuses: MutableMap<Int, StoryReadStatusStore.StoryStatus> = ConcurrentHashMap(
        readStatusService.storyReadStatusStore.storiesRead.toMutableMap()
    )

    private val engagementStatuses: MutableMap<Int, EngagementStatusStore.EngagementStatus> = ConcurrentHashMap(
        readStatusService.engagementStatusStore.engagementUnitStatus.toMutableMap()
    )

    override fun setPageReadStatus(page: Page, readStatus: ReadStatus) {
        val existingStatus = pageStatuses[page.id.hashCode()]

        // Do not allow page status to be updated from "READ" to "UNREAD".
        val newStatus = when (existingStatus?.pageReadStatus) {
            ReadStatus.READ ->ReadStatus.READ
            else -> readStatus
        }

        // The isAd flag is refreshed from the page on every call; removePageStatuses relies on it.
        pageStatuses[page.id.hashCode()] = PageReadStatusStore.PageStatus(
            pageReadStatus = newStatus,
            isAd = page.isAd
        )
    }

    override fun setStoryReadStatus(story: Story, readStatus: ReadStatus, initialPageId: String) {
        val existingStatus = storyStatuses[story.id.hashCode()]

        // Make sure we don't update story status from "READ" to "UNREAD".
        if (readStatus == ReadStatus.READ) {
            // The log tag is the class name of the map object, and it is written only for READ
            // requests.
            loggingService.d("${storyStatuses::class.java.simpleName}: markStoryAsRead, storyId = ${story.id}")
        }

        val newStatus = when (existingStatus?.storyReadStatus) {
            ReadStatus.READ ->ReadStatus.READ
            else -> readStatus
        }

        // Once a story is READ, its initial page is reset to the story's first page and the passed
        // initialPageId is ignored.
        val initialPage = if (newStatus == ReadStatus.READ) story.pages.first().id else initialPageId

        // The pageIds snapshot stored here is what applyStoryStatuses later compares against to
        // detect added pages.
        storyStatuses[story.id.hashCode()] = StoryReadStatusStore.StoryStatus(
            storyReadStatus = newStatus,
            initialPageId = initialPage,
            pageIds = story.pageIds,
            isAd = story.isAd
        )
    }

    override fun setEngagementAnswer(page: Page, selectedAnswerId: String) {
        // The last answer wins; unlike read statuses, there is no rule that keeps an earlier
        // answer.
        engagementStatuses[page.id.hashCode()] =
            EngagementStatusStore.EngagementStatus(
                selectedAnswerId = selectedAnswerId
            )
    }

    override fun applyPageStatuses(vararg pages: Page) =
        pages.map { page ->
            var updatedPage = page

            // Pages with no cached entry are returned unchanged.
            val status = this.pageStatuses[page.id.hashCode()]
            val engagementStatus = this.engagementStatuses[page.id.hashCode()]
            if (status != null) {
                updatedPage = updatedPage.copy(
                    readStatus = status.pageReadStatus
                )
            }

            // A cached answer is applied only to POLL pages; every other poll field is carried
            // over from the page's current pollData.
            if (page.type == PageType.POLL) {
                if (engagementStatus != null) {
                    updatedPage = updatedPage.copy(
                        pollData = Poll(
                            engagementUnitId = updatedPage.pollData.engagementUnitId,
                            backgroundUri = updatedPage.pollData.backgroundUri,
                            backgroundVideoUri = updatedPage.pollData.backgroundVideoUri,
                            answers = updatedPage.pollData.answers,
                            selectedAnswerId = engagementStatus.selectedAnswerId,
                            sideBySideLayout =  updatedPage.pollData.sideBySideLayout,
                            question =  updatedPage.pollData.question
                        )
                    )
                }
            }

            updatedPage
        }



    override fun applyStoryStatuses(vararg stories: Story) =
        stories.map { story ->
            var updatedStory = story

            val status = this.storyStatuses[story.id.hashCode()]

            if (status != null) {
                val allPageIdsFetched = story.pageIds
                val oldPageIds = status.pageIds
                // Only ids absent from the stored snapshot count as new. For example, stored [a,
                // b] and fetched [a, b, c] give [c], so the story becomes UNREAD and starts at c.
                // Removed pages count for nothing.
                val newPageIds = allPageIdsFetched.filter { id ->
                    !oldPageIds.contains(id)
                }

                val hasNewPages = newPageIds.isNotEmpty()

                val readStatus =
                    if (hasNewPages) ReadStatus.UNREAD else status.storyReadStatus

                val initialPageId = if (hasNewPages) newPageIds.first() else status.initialPageId

                // If new pages have been added since the initial status update, mark story as unread
                if (hasNewPages) {
                    // Writes the reset back into the cache so the new snapshot replaces the old
                    // one, and the same pages are not reported as new again.
                    storyStatuses[story.id.hashCode()] = StoryReadStatusStore.StoryStatus(
                        storyReadStatus = ReadStatus.UNREAD,
                        initialPageId = initialPageId,
                        pageIds = story.pageIds,
                        isAd = story.isAd
                    )
                }

                updatedStory = updatedStory.copy(
                    readStatus = readStatus,
                    initialPageId = initialPageId
                )
            }

            updatedStory
        }

    /**
     * The three store properties are assigned in turn. Changes made through the setters and prune
     * methods reach the ConfigStore only through this call.
     */
    override fun persistStatuses() {
        readStatusService.pageReadStatusStore = (PageReadStatusStore(pagesRead = pageStatuses))
        readStatusService.storyReadStatusStore = (StoryReadStatusStore(storiesRead = storyStatuses))
        readStatusService.engagementStatusStore = (EngagementStatusStore(
            engagementUnitStatus = engagementStatuses
        ))
    }

    override fun removeStoryStatuses(isAd: Boolean, vararg newStories: Story) {
        val newStoriesIdHashes = newStories.map { story -> story.id.hashCode() }
        // The first filter keeps entries whose isAd equals the flag. The second keeps those not in
        // the new list, and these are removed. For example, with isAd=false, new [s1] and cached
        // non-ad s1 and s2 plus ad s3, only s2 is removed.
        storyStatuses.keys.filterNot { id -> storyStatuses[id]?.isAd != isAd }.filterNot {id ->
            newStoriesIdHashes.contains(id)
        }.forEach { id -> storyStatuses.remove(id) }
    }

    override fun removePageStatuses(isAd: Boolean, vararg newPages: Page) {
        val newPageIdHashes = newPages.map { page -> page.id.hashCode() }

        pageStatuses.keys.filterNot { id -> pageStatuses[id]?.isAd != isAd }.filterNot {id ->
            newPageIdHashes.contains(id)
        }.forEach { id -> pageStatuses.remove(id) }

        // Poll answers have no ad flag, so they are pruned only on non-ad calls, against the same
        // page list.
        if (!isAd) {
            engagementStatuses.keys.filterNot {id ->
                newPageIdHashes.contains(id)
            }.forEach { id -> engagementStatuses.remove(id) }
        }
    }

    override fun clearAll() {
        // This clears memory only; the stored data stays unchanged until persistStatuses is
        // called.
        pageStatuses.clear()
        storyStatuses.clear()
        engagementStatuses.clear()
    }
}
