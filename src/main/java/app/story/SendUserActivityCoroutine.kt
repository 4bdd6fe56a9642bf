/*
 * Suspending call that records an analytics event of the given type through the view model's use
 * case. It is tagged with the page that is current when run executes.
 */
package app.story

import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryViewModel

internal class SendUserActivityCoroutine(
    private val viewModel: StoryViewModel,
    private val eventType: UserActivity.EventType,
) {

    suspend fun run() {
        viewModel.recordAndSendAnalyticsUseCase.trackEvent(
            eventType = eventType,
            pageId = viewModel.currentPage.id
        )
    }
}
