/*
 * Records an analytics event of the given type for the content's page id. The opened reason's
 * serialized value is sent as extra text.
 */
package app.story

import android.view.View
import app.content.model.ContentIndex
import com.torsano.domain.OpenedReason
import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryViewModel

internal class SendUserActivityWithViewCoroutine(
    private val viewModel: StoryViewModel,
    private val eventType: UserActivity.EventType,
    private val content: ContentIndex,
    private val reason: OpenedReason?,
    private val view: View?
) {

    suspend fun run() {
        // The view is sent only when the view model reports an ad story, otherwise null. A null
        // reason likewise sends null extra text.
        viewModel.recordAndSendAnalyticsUseCase.trackEvent(
            eventType = eventType,
            pageId = content.pageId,
            extraText1 = reason?.serializedValue,
            view = view.takeIf { viewModel.isAdStory }
        )
    }
}
