/*
 * Describes a shop item with a translated name and description, a link, its prices and an optional
 * image, and makes it Parcelable. The translations go through Java serialization, and the prices
 * are written as a count followed by each PriceItem inline, so the write and read orders must
 * match field for field.
 */
package ag.sportradar.spott.engagement.api.model

import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.Translations
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopItem(
    val name: Translations<String>,
    val description: Translations<String>,
    @SerializedName("link_url") val linkUrl: String,
    val prices: List<PriceItem>,
    val image: Image?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(name)
        dest.writeSerializable(description)
        dest.writeString(linkUrl)
        // The count comes first so that createFromParcel can build the list with List(size) and
        // read exactly that many items. An empty list writes 0 and reads back as empty.
        dest.writeInt(prices.size)
        prices.forEach { price -> price.writeToParcel(dest, flags) }
        dest.writeParcelable(image, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopItem> {
        override fun createFromParcel(parcel: Parcel): ShopItem {
            return ShopItem(
                name = parcel.readSerializable() as Translations<String>,
                description = parcel.readSerializable() as Translations<String>,
                linkUrl = parcel.readString()!!,
                prices = List(parcel.readInt()) { PriceItem.createFromParcel(parcel) },
                image = parcel.readParcelable(ShopItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ShopItem?> {
            return arrayOfNulls(size)
        }
    }
}
