/*
 * Parcelable client metadata that can have a parent, forming a chain. writeToParcel and
 * createFromParcel must use the same field order: id, name, a presence flag, then the parent
 * written the same way.
 */
package ag.sportradar.android.spott.api.model

import android.os.Parcel
import android.os.Parcelable

data class ClientMetadata(
        val id: Int,
        val name: String,
        val parent: ClientMetadata?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // A 0 or 1 flag precedes the parent so the reader knows whether another nested record
        // follows.
        if (null == parent) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parent.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientMetadata> {
        override fun createFromParcel(parcel: Parcel): ClientMetadata = ClientMetadata(
                parcel.readInt(),
                parcel.readString()!!,
                if (0 == parcel.readInt()) null else createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ClientMetadata?> = arrayOfNulls(size)
    }
}
