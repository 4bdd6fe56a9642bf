/*
 * Holds one text answer of a poll with its vote counts; isShort decides whether the spacing
 * decoration lays it out in two columns.
 */
package app.storyteller.poll

data class PollItemText(
    override var totalVotes: Int,
    override var voteCount: Int,
    override val title: String,
    override val id: String,
    override val isSelected: Boolean,
    override var voted: Boolean,
    override val shouldAnimate: Boolean,
    val isShort: Boolean,
    override var votePercentCount: Int = -1,

    ) : PollItem(totalVotes, voteCount, title, id, isSelected, voted, shouldAnimate, votePercentCount) {

    companion object {
        const val defaultValue = 0
    }
}
