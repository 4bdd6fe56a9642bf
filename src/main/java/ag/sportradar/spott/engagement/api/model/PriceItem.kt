/*
 * Pairs a price string with its currency and writes both into one Parcel, placing the currency's
 * fields right after the price.
 */
package ag.sportradar.spott.engagement.api.model

import android.os.Parcel
import android.os.Parcelable

data class PriceItem(
    val price: String,
    val currency: PriceCurrencyItem
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        // The currency is written inline with no type marker, so createFromParcel must read it at
        // this point with PriceCurrencyItem.createFromParcel.
        currency.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PriceItem> {
        override fun createFromParcel(parcel: Parcel): PriceItem {
            return PriceItem(parcel.readString()!!, PriceCurrencyItem.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PriceItem?> {
            return arrayOfNulls(size)
        }
    }
}
