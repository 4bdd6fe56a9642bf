/*
 * Wraps an optional video background so it can travel through an Android Parcel, with a presence
 * flag written ahead of the nested video's own fields.
 */
package ag.sportradar.spott.engagement.api.model.interactive

import android.os.Parcel
import android.os.Parcelable

data class BackgroundVideoAppScreen(
    val video: VideoBackground?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The leading int is the null marker that createFromParcel reads first: 0 means no video
        // and nothing follows, 1 means the video's fields follow.
        if (video == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            video.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BackgroundVideoAppScreen> {
        override fun createFromParcel(parcel: Parcel): BackgroundVideoAppScreen {
            return BackgroundVideoAppScreen(
                if (parcel.readInt() == 0)
                    null
                else
                    VideoBackground.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BackgroundVideoAppScreen?> {
            return arrayOfNulls(size)
        }
    }
}
