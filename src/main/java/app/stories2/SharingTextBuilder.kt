/*
 * Builds share text from templates in the settings. Poll pages read the current poll state and
 * fill the question, chosen answer and link; other pages fill the title and link.
 */
package app.stories2

import app.poll.Poll
import app.poll.PageUtils
import app.reading.SettingsService
import com.torsano.domain.Page
import com.torsano.domain.PageType

class SharingTextBuilder(
    private val settingsService: SettingsService,
    private val getStoriesWithStatusUseCase: GetStoriesWithStatus
) {

    fun buildShareText(storyTitle: String, storyLink: String, page: Page, isAd: Boolean): String {
        // With no settings or no sharing instructions, the result is the title, a blank line and
        // the link.
        val instructions = settingsService.getSettings()?.sharingInstructions
            ?: return "$storyTitle\n\n$storyLink"

        if (page.type == PageType.POLL) {
            // Poll state is read from stories; a page not found there uses its own poll data.
            val stories = getStoriesWithStatusUseCase.getStoriesWithStatus()
            val pageOrEmpty: Page? = PageUtils.findPageById(stories, page.id)
            // A page that is not found uses the given page's poll data rather than failing.
            val pd: Poll = pageOrEmpty?.pollData ?: page.pollData
            val selectedAnswerId = pd.selectedAnswerId
            // An unanswered poll, or an id not found among the answers, leaves the answer
            // placeholder empty.
            val answerTitle = pd.answers.find { it.id == selectedAnswerId }?.title ?: ""
            // Ad pages and ordinary pages use separate templates, each chosen by whether an answer
            // is selected.
            val sharingInstructions = if (isAd) {
                if (selectedAnswerId != null) instructions.poll.adAnsweredText else instructions.poll.adUnansweredText
            } else {
                if (selectedAnswerId != null) instructions.poll.answeredText else instructions.poll.unansweredText
            }
            // Every occurrence of each placeholder is replaced; a template lacking one is left
            // unchanged by that call.
            return sharingInstructions
                .replace("[POLLQUESTION]", pd.question)
                .replace("[POLLANSWER]", answerTitle)
                .replace("[LINK]", storyLink)
        } else {
            val sharingInstructions = if (isAd) instructions.adStoryText else instructions.storyText
            return sharingInstructions
                .replace("[STORYTITLE]", storyTitle)
                .replace("[LINK]", storyLink)
        }
    }

    companion object {
    }
}
