/*
 * Pairs an external id name with an optional value and parcels them as two strings, name then
 * value, which CREATOR reads back in that order.
 */
package com.torsano.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class StoryCategoryExternalId(
    val name: String = "",
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryCategoryExternalId> {
            override fun createFromParcel(parcel: Parcel): StoryCategoryExternalId {
                // Kotlin evaluates arguments left to right, so name is read before value, and
                // value may come back null to match its nullable type.
                return StoryCategoryExternalId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<StoryCategoryExternalId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
