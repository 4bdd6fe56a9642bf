package app.storyteller.poll

import java.util.UUID

open class PollItem(
    open val index: Int,
    open var sectionIndex: Int,
    open val title: String,
    open val id: String,
    open val isAnswered: Boolean,
    open var isVoted: Boolean,
    open val isCorrect: Boolean,
    hint: Int = -1,
){
    /**
     * hint takes no part in equality. The javaClass check means a subclass instance never equals a
     * plain PollItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PollItem

        if (index != other.index) return false
        if (sectionIndex != other.sectionIndex) return false
        if (title != other.title) return false
        if (id != other.id) return false
        if (isAnswered != other.isAnswered) return false
        if (isVoted != other.isVoted) return false
        return isCorrect == other.isCorrect
    }

    companion object{
        /**
         * Built once per process. The UUID suffix differs between launches, so its id must not be
         * stored or compared across runs.
         */
        val POLL_PLACEHOLDER = PollItem(-1, -1, "", "POLL_PLACEHOLDER_${UUID.randomUUID()}", false, false, false)
    }
}
