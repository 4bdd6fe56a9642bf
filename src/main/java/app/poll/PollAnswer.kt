/*
 * Holds one poll answer. It is written to a Parcel as image URI, vote count, title and id, in that
 * order, and CREATOR reads it back in the same order. It can also be built from an AnswersItemDto.
 */
package app.poll

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.ui.extensions.parseUriSafely
import com.torsano.domain.AnswersItemDto

data class PollAnswer(
    val imageUri: Uri,
    val voteCount: Int,
    val title: String,
    val id: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PollAnswer> = object : Parcelable.Creator<PollAnswer> {
            // Each !! throws if the parcel holds null at that position.
            override fun createFromParcel(source: Parcel): PollAnswer {
                return PollAnswer(
                    source.readParcelable<Uri>(PollAnswer::class.java.classLoader)!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PollAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing DTO title becomes an empty string, so title is never null and writeToParcel never
     * writes a null title.
     */
    constructor(dto: AnswersItemDto) : this(
        dto.imageUrl.parseUriSafely(),
        dto.voteCount,
        dto.title ?: "",
        dto.id
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.imageUri, flags)
        dest.writeInt(this.voteCount)
        dest.writeString(this.title)
        dest.writeString(this.id)
    }
}
