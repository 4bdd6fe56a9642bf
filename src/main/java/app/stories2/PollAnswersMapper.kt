/*
 * Builds the poll rows for a page found among the status-applied stories and ads. It computes a
 * percentage per answer and creates an image or text row by poll type. It then appends a footer
 * row based on the first row.
 */
package app.stories2

import app.reading.AnalyticsTracker
import app.storyteller.poll.PollItem
import app.storyteller.poll.PollItemFooter
import app.storyteller.poll.PollItemImage
import app.storyteller.poll.PollItemText
import app.poll.PageUtils
import app.poll.Poll
import com.torsano.domain.Page
import com.torsano.domain.PollType
import kotlin.math.roundToInt

class PollAnswersMapper(
    private val getStoriesAndAdsWithStatusUseCase: GetStoriesAndAdsWithStatus,
    private val calculatePollAnswersPercentUseCase: CalculatePollPercent,
    private val inMemoryVoteService: AnalyticsTracker
) {

    fun getPollAnswers(storyId: String): List<PollItem> {
        val stories = getStoriesAndAdsWithStatusUseCase.getStoriesAndAdsWithStatus()
        val page: Page? = PageUtils.findPageById(stories, storyId)
        // No matching page or no poll data gives an empty list, so no footer is added either.
        val pollData: Poll = page?.pollData ?: return emptyList()
        val polled = inMemoryVoteService.hasAnswer(pollData.selectedAnswerId)
        val polledOrLocalAnswerId = pollData.selectedAnswerId // null when not polled
        val totalVotes = pollData.totalVotes()
        val answers = pollData.answers
        val result = answers.mapIndexed { index, item ->
            val percent = calculatePollAnswersPercentUseCase.calculatePollPercents(pollData.answers, totalVotes, index)
            // when number of votes is 0, use plain percentage for whatever exists
            val plainPercent = if (totalVotes > 0) item.voteCount.toFloat() / totalVotes.toFloat() else 0F
            val pollItem: PollItem = when (pollData.pollType()) {
                PollType.IMAGE -> {
                    val hasPollId = item.id == polledOrLocalAnswerId
                    // When the tracker reports the selected answer, one vote is added to the
                    // displayed total; for example, 10 recorded votes show as 11.
                    val total = if (polled) totalVotes + 1 else totalVotes
                    PollItemImage(item, hasPollId, polledOrLocalAnswerId != null, total, false)
                }
                PollType.TEXT -> {
                    val hasPollId = item.id == polledOrLocalAnswerId
                    val total = if (polled) totalVotes + 1 else totalVotes
                    PollItemText(
                        total, item.voteCount, item.title, item.id, hasPollId,
                        polledOrLocalAnswerId != null, false, pollData.sideBySideLayout
                    )
                }
            }
            // When user has polled and this is their choice, adjust the vote count for UI
            pollItem.sectionIndex += if (item.id == polledOrLocalAnswerId && polled) 1 else 0
            // The rounded share is null only when there are no votes, and plainPercent is then 0,
            // so the hint becomes 0.
            pollItem.hint = percent ?: (plainPercent.roundToInt())
            pollItem
        }.toMutableList()
        // The footer is built from the first row and added last; an empty answer list adds none.
        result.firstOrNull()?.let { footerItem -> result.add(PollItemFooter(footerItem)) }
        return result
    }
}
