/*
 * Marks one page as read and updates the state that depends on it. The page is found among all
 * stories and ads, and then its story is found. The page is saved as READ, and the story is given
 * a status and the next page id. The pager position is then stored, and the interaction session's
 * page count rises by one.
 */
package app.usecases

import app.poll.findPageById
import app.stories2.GetStoriesAndAds
import app.stories2.StoryFinder
import com.torsano.domain.ReadStatus
import app.logging.LoggingService

class MarkPageAsReadUseCase(
    val getStoriesAndAdsUseCase: GetStoriesAndAds,
    val getStoryOrAdUseCase: StoryFinder,
    val increaseInteractionPageCountUseCase: IncreaseInteractionPageCountUseCase,
    val loggingService: LoggingService,
    val savePageAndStoryStatusUseCase: SavePageAndStoryStatusUseCase,
    val saveStoryPagePositionForPagerUseCase: SaveStoryPagePositionUseCase,
) {

    fun markPageAsRead(pageId: String) {
        // If either lookup fails, the method returns silently, before anything is logged or saved.
        val page = getStoriesAndAdsUseCase.getStoriesAndAds().findPageById(pageId) ?: return
        val story = getStoryOrAdUseCase.findStory(page.storyId) ?: return
        loggingService.d("d: markPageAsRead, pageId = $pageId, storyId = ${story.id}")

        val pageStatus = ReadStatus.READ
        savePageAndStoryStatusUseCase.statusRepo.setPageReadStatus(page, pageStatus)

        // After the last page the story starts over at its first page
        val pageIndex = story.getPageIndex(page)
        val maybeNextPageId =
            if (pageIndex == story.pageCount - 1) story.pageIds.first()
            else story.pageIds[pageIndex + 1]

        // For example, with three pages, index 2 gives READ and pageIds[0], while index 0 gives
        // UNREAD and pageIds[1].
        val storyStatus =
            if (pageIndex == story.pageCount - 1) pageStatus
            else ReadStatus.UNREAD

        savePageAndStoryStatusUseCase.statusRepo.setStoryReadStatus(
            story,
            storyStatus,
            maybeNextPageId
        )

        // Stores the index of the page just read, not the index of the next page.
        saveStoryPagePositionForPagerUseCase.inMemoryStoreService.setInitialPageIndex(story.id, story.getPageIndex(page))

        val interaction = increaseInteractionPageCountUseCase.interactionService.getSession()
        val newInteraction = interaction.copy(pageCount = interaction.pageCount + 1)

        increaseInteractionPageCountUseCase.interactionService.setSession(newInteraction)
    }
}
