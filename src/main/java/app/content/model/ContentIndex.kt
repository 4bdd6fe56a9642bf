/*
 * Parcelable pair of a page id and its absolute page index. writeToParcel and createFromParcel
 * must use the same order: pageId string, then index int.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class ContentIndex(
    val pageId: String,
    val absolutePageIndex: Int,

    ) : Parcelable {
    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ContentIndex> {
            override fun createFromParcel(parcel: Parcel): ContentIndex? {
                val pageId = parcel.readString()
                val absolutePageIndex = parcel.readInt()

                // The !! throws NullPointerException if the parcel held a null string.
                return ContentIndex(pageId!!, absolutePageIndex)
            }

            override fun newArray(size: Int): Array<ContentIndex?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageId)
        out.writeInt(absolutePageIndex)
    }
}
