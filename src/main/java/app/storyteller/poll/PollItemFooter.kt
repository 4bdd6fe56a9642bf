/*
 * Represents a poll's footer row as a PollItem, which the spacing decoration gives a top gap
 * scaled by the default spacing fraction.
 */
package app.storyteller.poll

data class PollItemFooter(
    override var totalVotes: Int,
    override var voteCount: Int,
    override val title: String,
    override val id: String,
    override val isSelected: Boolean,
    override var voted: Boolean,
    override val shouldAnimate: Boolean
) : PollItem(totalVotes, voteCount, title, id, isSelected, voted, shouldAnimate) {

    /**
     * Builds a footer from any PollItem by copying its seven shared fields one by one.
     */
    constructor(item: PollItem) : this(
        item.totalVotes,
        item.voteCount,
        item.title,
        item.id,
        item.isSelected,
        item.voted,
        item.shouldAnimate
    )
}
