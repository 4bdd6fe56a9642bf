/*
 * Records that a page was opened, optionally also records the story as completed, then marks the
 * page as read.
 */
package app.story

import android.util.Log

import com.torsano.domain.Page
import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryPagerViewModel

import kotlinx.coroutines.delay

internal suspend fun markInitialPageRead(
    viewModel: StoryPagerViewModel,
    page: Page,
    closeAfterDelay: Boolean,
    pages: List<Page>
) {
    viewModel.trackPageEvent(UserActivity.EventType.OPENED_PAGE, page, viewModel.pageSource, null, null, null)
    // The completion event is sent 100 ms after the opened event. The page is marked read only
    // after both events are tracked.
    if (closeAfterDelay) {
        delay(100)
        viewModel.trackPageEvent(UserActivity.EventType.COMPLETED_STORY, page, null, null, null, null)
    }
    Log.i("DEBUG", "markInitialPageAsRead ${viewModel.currentStory.title} [${pages.indexOf(page)}]")
    viewModel.markPageAsReadUseCase.markPageAsRead(page.id)
}
