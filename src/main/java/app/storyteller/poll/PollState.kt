/*
 * A page's poll content: no poll, or one single-choice question.
 */
package app.storyteller.poll

import com.torsano.domain.PollType

sealed class PollState : ContentItem {
    object NoPoll : PollState()
    data class SingleChoice(val question: String, val items: List<PollItem>, val type: PollType, val sideBySide: Boolean) : PollState()
}
