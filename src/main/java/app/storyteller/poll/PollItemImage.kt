/*
 * Holds one image answer of a poll with its vote counts and grid span, built either field by field
 * or from a PollAnswer.
 */
package app.storyteller.poll

import android.net.Uri
import app.poll.PollAnswer

/**
 * spanSize defaults to 1 and votePercentCount to -1; both are left at these defaults by the
 * secondary constructor.
 */
data class PollItemImage(
    val imageUri: Uri,
    var spanSize: Int = 1,
    override var totalVotes: Int,
    override var voteCount: Int,
    override val title: String,
    override val id: String,
    override val isSelected: Boolean,
    override var voted: Boolean,
    override val shouldAnimate: Boolean,
    override var votePercentCount: Int = -1,
) :
    PollItem(totalVotes, voteCount, title, id, isSelected, voted, shouldAnimate, votePercentCount) {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Takes the image Uri, vote count, title and id from the PollAnswer, and the selection, vote,
     * total and animation values from the caller.
     */
    constructor(
        pollAnswer: PollAnswer,
        isSelected: Boolean,
        voted: Boolean,
        totalVotes: Int,
        shouldAnimate: Boolean,
    ) :
            this(
                imageUri = pollAnswer.imageUri,
                totalVotes = totalVotes,
                voteCount = pollAnswer.voteCount,
                title = pollAnswer.title,
                id = pollAnswer.id,
                isSelected = isSelected,
                voted = voted,
                shouldAnimate = shouldAnimate
            )

}
