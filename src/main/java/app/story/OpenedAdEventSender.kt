/*
 * Suspending call that records an OPENED_AD analytics event through the view model's use case. The
 * page id is read from currentPage when run executes, not when the sender is built.
 */
package app.story

import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryViewModel

internal class OpenedAdEventSender(
    private val viewModel: StoryViewModel
) {

    suspend fun run() {
        viewModel.recordAndSendAnalyticsUseCase.trackEvent(
            eventType = UserActivity.EventType.OPENED_AD,
            pageId = viewModel.currentPage.id
        )
    }
}
