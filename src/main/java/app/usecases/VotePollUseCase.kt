/*
 * Records a poll vote. The answer is saved locally, a VOTED_POLL user activity carrying the answer
 * id is built and processed for the page, and the vote is then sent through the stories loader.
 */
package app.usecases

import android.util.Log
import app.activity.AddPollDataUseCase
import app.activity.CreateUserActivityUseCase
import app.activity.ProcessUserActivityUseCase
import app.stories.StoriesLoader
import com.torsano.domain.Page
import com.torsano.domain.UserActivity

class VotePollUseCase(
    val saveEngagementUseCase: SaveEngagementUseCase,
    val recordAndSendAnalyticsUseCase: ProcessUserActivityUseCase,
    val createUserActivityUseCase: CreateUserActivityUseCase,
    val addRequiredDataToPollActivityUseCase: AddPollDataUseCase,
    val storyService: StoriesLoader
) {
    suspend fun submitPollVote(
        page: Page,
        answerId: String
    ) {
        saveEngagementUseCase.statusRepo.setEngagementAnswer(page, answerId)
        val eventType = UserActivity.EventType.VOTED_POLL
        // The activity is created with the other six arguments null and then copied to attach the
        // chosen answer id.
        var userActivityEvent = createUserActivityUseCase.createActivity(
            page.id,
            eventType,
            null,
            null,
            null,
            null,
            null,
            null
        )

        userActivityEvent = userActivityEvent.copy(
            pollAnswerId = answerId
        )

        recordAndSendAnalyticsUseCase.processUserActivity(
            pageId = page.id,
            activity = userActivityEvent
        )

        // A failed send is logged and swallowed, so the saved answer and the processed activity
        // stay in place and the caller sees no error.
        try {
            storyService.sendPollVote(answerId)
        } catch (error: Exception) {
            Log.e("DEBUG", "Problem with sending a vote", error)
        }
    }
}
