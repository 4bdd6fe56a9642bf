/*
 * Forwards a page activity event to processUserActivityUseCase.
 */
package app.story

import android.view.View

import com.torsano.domain.ClosedReason
import com.torsano.domain.OpenedReason
import com.torsano.domain.Page
import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryPagerViewModel

internal suspend fun StoryPagerViewModel.trackPageEvent(
    eventType: UserActivity.EventType,
    page: Page?,
    openedReason: OpenedReason?,
    closedReason: ClosedReason?,
    source: String?,
    view: View?
) {
    // extraText1 takes the opened reason. extraText2 takes the closed reason, or source if there
    // is none. If both are null, extraText2 is null.
    processUserActivityUseCase.trackEvent(
        eventType = eventType,
        pageId = page?.id,
        extraText1 = openedReason?.serializedValue,
        extraText2 = closedReason?.serializedValue ?: source,
        view = view
    )
}
