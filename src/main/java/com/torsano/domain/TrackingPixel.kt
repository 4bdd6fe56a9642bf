/*
 * Describes a tracking pixel, an event type paired with a URL, that can be both serialized with
 * kotlinx and passed through an Android Parcel. The parcel form writes the id, the event type name
 * and the URL in that order, and the creator must read them back in that same order.
 */
package com.torsano.domain

import android.os.Parcel
import android.os.Parcelable
import com.torsano.services.api.TrackingPixelSerializer
import kotlinx.serialization.Serializable
import kotlin.random.Random

@Serializable
data class TrackingPixel(
    val id: String = Random.nextInt().toString(),
    @Serializable(with = TrackingPixelSerializer::class)
    val eventType: UserActivity.EventType,
    val url: String
): Parcelable {

    /**
     * Adapts a client ad pixel, which has no id, so a random one is generated.
     */
    constructor(trackingPixelClientAd: TrackingPixelClientAd): this(
        eventType = trackingPixelClientAd.eventType,
        url = trackingPixelClientAd.url
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(eventType.name)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingPixel> = TrackingPixelCreator()

        private class TrackingPixelCreator : Parcelable.Creator<TrackingPixel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                TrackingPixel(
                    id = readString()!!,
                    eventType = UserActivity.EventType.valueOf(readString()!!),
                    url = readString()!!,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TrackingPixel>(size)
        }
    }
}
