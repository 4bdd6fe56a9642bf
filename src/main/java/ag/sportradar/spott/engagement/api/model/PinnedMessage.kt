/*
 * Holds pinned-message settings parsed by Gson, with two boolean flags mapped from snake_case
 * keys, and lets Android pass the object through a Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package ag.sportradar.spott.engagement.api.model

import ag.sportradar.android.spott.api.model.Image
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinnedMessage(
    @SerializedName("is_pinned_message_enabled") val isEnabled: Boolean,
    val description: String?,
    @SerializedName("has_image_enabled") val isImageEnabled: Boolean,
    val image: Image?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as the int 1 or 0, and createFromParcel reads any nonzero int
        // back as true.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(description)
        dest.writeInt(if (isImageEnabled) 1 else 0)
        dest.writeParcelable(image, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PinnedMessage> {
        override fun createFromParcel(source: Parcel): PinnedMessage = PinnedMessage(
            isEnabled = source.readInt() != 0,
            description = source.readString(),
            isImageEnabled = source.readInt() != 0,
            image = source.readParcelable(PinnedMessage::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PinnedMessage?> = arrayOfNulls(size)
    }
}
