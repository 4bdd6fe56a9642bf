/*
 * Models a story for display, built either from an ad payload or from a story payload plus
 * already-built pages, and passed between Android components as a Parcelable. Both secondary
 * constructors fill the primary one, and an ad story gets a single page whose id is also the
 * story's initial page id. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, with each list written as a count followed by its elements. The companion object
 * supplies one shared empty story and a fresh spacer story on each access.
 */
package com.torsano.domain

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.content.model.ContentGroup
import app.lorrevan.loader.LorreVanData
import app.ui.extensions.parseUriSafely
import com.torsano.services.storage.Settings
import java.util.UUID

data class Story(
    val id: String,
    val title: String,
    val profilePictureUri: Uri,
    val readStatus: ReadStatus,
    val pageCount: Int,
    val initialPageId: String,
    val isAd: Boolean = false,
    private val timestamp: String = "",
    val thumbnailUri: Uri = Uri.EMPTY,
    val pages: List<Page>,
    val categories: List<StoryCategory>,
    val adId: String? = null
) : Parcelable {
    constructor(adDto: AdDto, showStoryIcon: Boolean) : this(
        id = adDto.id,
        title = adDto.title,
        profilePictureUri = adDto.profilePictureUrl.parseUriSafely(),
        readStatus = ReadStatus.UNREAD,
        pageCount = 1,
        initialPageId = adDto.id,
        isAd = true,
        thumbnailUri = Uri.EMPTY,
        categories = emptyList(),
        pages = listOf(Page(adDto)),
        adId = adDto.adId
    )

    /**
     * pageCount counts the DTO's page entries, while pages is the list passed in. initialPageId is
     * the id of the first passed page, or empty when that list is empty.
     */
    constructor(storyDto: StoryDto, pages: List<Page>, settings: Settings) : this(
        id = storyDto.id,
        title = storyDto.title,
        profilePictureUri = storyDto.profilePictureUrl.parseUriSafely(),
        readStatus = ReadStatus.UNREAD,
        pageCount = storyDto.pageDtos.size,
        initialPageId = pages.firstOrNull()?.id.orEmpty(),
        isAd = false,
        timestamp = storyDto.timestamp,
        thumbnailUri = storyDto.thumbnailUrl.parseUriSafely(),
        pages = pages,
        categories = storyDto.categories,
        adId = null
    )

    /**
     * Keeps the story's own page order rather than the content group's order: with pages A, B, C
     * and indices naming C then A, the result is A, C.
     */
    fun getPagesForContentGroup(contentGroup: ContentGroup): List<Page> {
        return pages.filter { contentGroup.contentIndices.map { it.pageId }.contains(it.id) }
    }

    /**
     * Only the id is compared, so any story carrying the placeholder ad's id counts, whatever its
     * other fields.
     */
    fun isNonRenderingAd(): Boolean =
        id == AdDto.placeholder.id

    /**
     * Relies on data class equality, so every constructor field, including pages and categories,
     * must match a placeholder story.
     */
    fun isPlaceholder(): Boolean =
        LorreVanData.PLACEHOLDER.stories.contains(this)

    val categoryNames: List<String>
        get() = categories.map { it.name }

    val pageIds: List<String>
        get() = pages.map { it.id }

    /**
     * Matches on page id rather than equality and returns -1 when no page has that id.
     */
    fun getPageIndex(page: Page): Int {
        return pages.indexOfFirst { it.id == page.id }
    }

    internal fun getPage(id: String): Page? =
        pages.find { it.id == id }

    fun getTimestamp(context: Context) : String
    {
        // The raw timestamp is returned only when the current theme's player setting allows it;
        // otherwise the result is an empty string.
        val showTimeStamp = UiTheme.getCurrentTheme(context).player.getShowTimeStamp(context)
        return if(showTimeStamp) timestamp else ""
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                // Reads in exactly the order writeToParcel writes. The non-null assertions throw
                // if a string field comes back null, while adId is read as nullable.
                return Story(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    profilePictureUri = parcel.readParcelable(Story::class.java.classLoader)!!,
                    readStatus = ReadStatus.valueOf(parcel.readString()!!),
                    pageCount = parcel.readInt(),
                    initialPageId = parcel.readString()!!,
                    isAd = parcel.readInt() != 0,
                    timestamp = parcel.readString()!!,
                    thumbnailUri = parcel.readParcelable(Story::class.java.classLoader)!!,
                    pages = List(parcel.readInt()) { Page.CREATOR.createFromParcel(parcel) },
                    categories = List(parcel.readInt()) { StoryCategory.CREATOR.createFromParcel(parcel) },
                    adId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Created once, so its random id stays the same for the life of the process, unlike
         * SPACER.
         */
        val EMPTY = Story(
            id = UUID.randomUUID().toString(),
            title = "",
            profilePictureUri = Uri.EMPTY,
            readStatus = ReadStatus.UNREAD,
            pageCount = 0,
            initialPageId = "",
            isAd = false,
            timestamp = "",
            thumbnailUri = Uri.EMPTY,
            pages = emptyList(),
            categories = emptyList(),
            adId = null
        )

        // A new spacer with a unique id is created on every access
        val SPACER: Story
            get() = Story(
                id = "STORY_SPACER_${UUID.randomUUID()}",
                title = "",
                profilePictureUri = Uri.EMPTY,
                readStatus = ReadStatus.UNREAD,
                pageCount = 0,
                initialPageId = "",
                isAd = false,
                timestamp = "",
                thumbnailUri = Uri.EMPTY,
                pages = emptyList(),
                categories = emptyList(),
                adId = null
            )
    }

    override fun describeContents(): Int {
        return 0
    }
    fun isRead(): Boolean = readStatus == ReadStatus.READ


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeParcelable(profilePictureUri, flags)
        out.writeString(readStatus.name)
        out.writeInt(pageCount)
        out.writeString(initialPageId)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isAd) 1 else 0)
        out.writeString(timestamp)
        out.writeParcelable(thumbnailUri, flags)
        // Each list's size is written before its elements so that createFromParcel knows how many
        // times to call Page.CREATOR and StoryCategory.CREATOR.
        out.writeInt(pages.size)
        pages.forEach { page ->
            page.writeToParcel(out, flags)
        }
        out.writeInt(categories.size)
        categories.forEach { storyCategory ->
            storyCategory.writeToParcel(out, flags)
        }
        out.writeString(adId)
    }
}
