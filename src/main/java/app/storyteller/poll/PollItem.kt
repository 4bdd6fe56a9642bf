package app.storyteller.poll

import java.util.UUID

/**
 * One row of a poll page: an answer (image or text) or the footer. The votes shown, the selection
 * and whether the row animates its reveal; votePercentCount is the percent shown (-1 until set).
 */
open class PollItem(
    open var totalVotes: Int,
    open var voteCount: Int,
    open val title: String,
    open val id: String,
    open val isSelected: Boolean,
    open var voted: Boolean,
    open val shouldAnimate: Boolean,
    open var votePercentCount: Int = -1,
){
    // The same fields under the names some callers use.
    var sectionIndex: Int
        get() = voteCount
        set(value) { voteCount = value }
    var hint: Int
        get() = votePercentCount
        set(value) { votePercentCount = value }
    val isAnswered: Boolean get() = isSelected
    val isCorrect: Boolean get() = shouldAnimate
    val itemId: String get() = id

    /**
     * votePercentCount takes no part in equality. The javaClass check means a subclass instance never equals a
     * plain PollItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PollItem

        if (totalVotes != other.totalVotes) return false
        if (voteCount != other.voteCount) return false
        if (title != other.title) return false
        if (id != other.id) return false
        if (isSelected != other.isSelected) return false
        if (voted != other.voted) return false
        return shouldAnimate == other.shouldAnimate
    }

    override fun hashCode(): Int {
        var result = totalVotes
        result = 31 * result + voteCount
        result = 31 * result + title.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + voted.hashCode()
        result = 31 * result + shouldAnimate.hashCode()
        return result
    }


    companion object{
        /**
         * Built once per process. The UUID suffix differs between launches, so its id must not be
         * stored or compared across runs.
         */
        val POLL_PLACEHOLDER = PollItem(-1, -1, "", "POLL_PLACEHOLDER_${UUID.randomUUID()}", false, false, false)
    }
}
