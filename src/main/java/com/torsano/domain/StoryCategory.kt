/*
 * Holds a story category's name, URL name and external ids for both kotlinx serialization and
 * Android Parcels. Because a Parcel stores no field names, createFromParcel must read values in
 * exactly the order writeToParcel writes them.
 */
package com.torsano.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class StoryCategory(
    val name: String,
    val urlName: String,
    val externalIds: List<StoryCategoryExternalId>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(urlName)
        // Element count first, then each external id written in place
        parcel.writeInt(externalIds.size)
        for (id in externalIds) {
            id.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryCategory> {
            override fun createFromParcel(parcel: Parcel): StoryCategory {
                // Both strings come from non-null properties, so the !! assertions hold for
                // parcels written by writeToParcel.
                val name = parcel.readString()!!
                val urlName = parcel.readString()!!
                val size = parcel.readInt()
                val externalIds = ArrayList<StoryCategoryExternalId>(size)
                for (i in 0 until size) {
                    // Each element reads back the values its own writeToParcel wrote, so ids keep
                    // their list order, and a size of 0 gives an empty list.
                    externalIds.add(StoryCategoryExternalId.CREATOR.createFromParcel(parcel))
                }
                return StoryCategory(name, urlName, externalIds)
            }

            override fun newArray(size: Int): Array<StoryCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
