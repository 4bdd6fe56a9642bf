/*
 * Holds a currency's display name and ISO code as parsed by Gson, and makes it Parcelable by
 * writing the two strings in the order createFromParcel reads them.
 */
package ag.sportradar.spott.engagement.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceCurrencyItem(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("iso_code") val isoCode: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(isoCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PriceCurrencyItem> {
        override fun createFromParcel(source: Parcel): PriceCurrencyItem = PriceCurrencyItem(
            source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int): Array<PriceCurrencyItem?> = arrayOfNulls(size)
    }
}
