/*
 * Lets a video background's id and url travel inside an Android Parcel, written by writeToParcel
 * and rebuilt by CREATOR.
 */
package ag.sportradar.spott.engagement.api.model.interactive

import android.os.Parcel
import android.os.Parcelable

data class VideoBackground(val id: Int, val url: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<VideoBackground> {
        override fun createFromParcel(parcel: Parcel): VideoBackground {
            // Reads in the order written, id then url; writeToParcel always writes a non-null url,
            // so the !! holds for parcels it produced.
            return VideoBackground(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoBackground?> {
            return arrayOfNulls(size)
        }
    }
}
