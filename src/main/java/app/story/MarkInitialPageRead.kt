package app.story

import android.util.Log

import com.torsano.domain.Page
import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryPagerViewModel

import kotlinx.coroutines.delay

suspend fun markInitialPageRead(
    viewModel: StoryPagerViewModel,
    page: Page,
    closeAfterDelay: Boolean,
    pages: List<Page>
) {
    viewModel.trackEvent(
        eventType = UserActivity.EventType.OPENED_PAGE,
        page = page,
        source = viewModel.pageSource
    )
    if (closeAfterDelay) {
        // When closeAfterDelay is set, waits 100 ms before reporting completion, which is sent
        // without a source.
        delay(100)
        viewModel.trackEvent(
            eventType = UserActivity.EventType.COMPLETED_STORY,
            page = page
        )
    }
    // indexOf gives -1 when page is not in pages.
    Log.i("DEBUG", "markInitialPageAsRead ${viewModel.story.title} [${pages.indexOf(page)}]")
    viewModel.pageReadRepo.markRead(page.id)
}
