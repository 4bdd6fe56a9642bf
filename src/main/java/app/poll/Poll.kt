/*
 * Holds a poll's display state and moves it between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, and
 * each answer is written and read through PollAnswer's own parcel methods. The other methods
 * derive values from the answers and URIs.
 */
package app.poll

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.PollType

data class Poll(
    val engagementUnitId: String,
    val backgroundUri: Uri,
    val backgroundVideoUri: Uri,
    val answers: List<PollAnswer>,
    val selectedAnswerId: String? = null,
    val sideBySideLayout: Boolean = false,
    val question: String = ""
) : Parcelable {

    companion object {
        /**
         * Placeholder poll with no answers and empty URIs, so hasBackgroundVideo is false and
         * collectImageUris is empty.
         */
        val EMPTY = Poll(engagementUnitId = "0", backgroundUri = Uri.EMPTY, backgroundVideoUri = Uri.EMPTY, answers = emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = object : Parcelable.Creator<Poll> {
            override fun createFromParcel(source: Parcel): Poll {
                // Each !! read throws if the field comes back null, and writeToParcel never writes
                // null for these fields.
                val id = source.readString()!!
                val backgroundUri = source.readParcelable<Uri>(Poll::class.java.classLoader)!!
                val videoUri = source.readParcelable<Uri>(Poll::class.java.classLoader)!!
                // The count written before the answers tells how many PollAnswer records follow.
                val answerSize = source.readInt()
                val answers = mutableListOf<PollAnswer>().also { list ->
                    repeat(answerSize)  {
                        list += PollAnswer.CREATOR.createFromParcel(source)
                    }
                }
                val selectedAnswerId = source.readString()
                val sideBySideLayout = source.readInt() != 0
                val question = source.readString()!!
                return Poll(id, backgroundUri, videoUri, answers, selectedAnswerId, sideBySideLayout, question)
            }

            override fun newArray(size: Int): Array<Poll?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Puts the background first, then each answer's image, and drops empty URIs; e.g. an empty
     * background and two image answers give two URIs.
     */
    fun collectImageUris() = listOf(backgroundUri).plus(answers.map { it.imageUri }).filter { it != Uri.EMPTY }
    fun totalVotes() = answers.sumOf { it.voteCount }
    /**
     * A single answer whose URI string is empty makes the whole poll TEXT.
     */
    fun pollType() = if (answers.map { it.imageUri }.any { it.toString().isEmpty() }) PollType.TEXT else PollType.IMAGE
    fun hasBackgroundVideo() = backgroundVideoUri != Uri.EMPTY

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.engagementUnitId)
        dest.writeParcelable(this.backgroundUri, flags)
        dest.writeParcelable(this.backgroundVideoUri, flags)
        dest.writeInt(this.answers.size)
        this.answers.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(this.selectedAnswerId)
        dest.writeInt(if (this.sideBySideLayout) 1 else 0)
        dest.writeString(this.question)
    }
}
