/*
 * A Parcelable group of pages in a story, holding the story id, the index to start at, the list of
 * indices and the page type. writeToParcel writes storyId, the initial index, the list size, each
 * index and the type name in that order, and createFromParcel must read them back in exactly that
 * order.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.MultimediaPageType

data class ContentGroup(
    val storyId: String,
    val initialContentIndex: ContentIndex,
    val contentIndices: ArrayList<ContentIndex>,
    val contentType: MultimediaPageType,
    ) : Parcelable {

    /**
     * Delegates to the starting index, so it is always the id of initialContentIndex.
     */
    val pageId
        get() = initialContentIndex.pageId

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<ContentGroup> {
            override fun createFromParcel(parcel: Parcel): ContentGroup? {
                val storyId = parcel.readString()
                val initialContentIndex = ContentIndex.CREATOR.createFromParcel(parcel)
                val contentIndicesSize = parcel.readInt()
                val contentIndices = ArrayList<ContentIndex>(contentIndicesSize)

                repeat(contentIndicesSize) {
                    contentIndices.add(ContentIndex.CREATOR.createFromParcel(parcel))
                }

                // valueOf throws IllegalArgumentException if the stored name matches no
                // MultimediaPageType constant.
                val contentType = MultimediaPageType.valueOf(parcel.readString()!!)

                return ContentGroup(storyId!!, initialContentIndex, contentIndices, contentType)
            }

            override fun newArray(size: Int): Array<ContentGroup?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storyId)
        initialContentIndex.writeToParcel(out, flags)
        out.writeInt(contentIndices.size)
        contentIndices.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(contentType.name)
    }
}
