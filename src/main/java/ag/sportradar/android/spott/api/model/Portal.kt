/*
 * Makes Portal parcelable by hand: writeToParcel writes id, portal and a flagged nullable default,
 * and CREATOR reads them back in the same order, so both sides must change together.
 */
package ag.sportradar.android.spott.api.model

import android.os.Parcel
import android.os.Parcelable

data class Portal(
    val id: Int,
    val portal: String,
    val default: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(portal)
        // A 0 marks a missing value; otherwise 1 is followed by the boolean as an int.
        val default = default
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Portal> {
            override fun createFromParcel(parcel: Parcel) =
                Portal(
                    id = parcel.readInt(),
                    portal = parcel.readString()!!,
                    default = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<Portal>(size)
        }
    }
}
