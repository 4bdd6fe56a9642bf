/*
 * Models one story page, built from an ad or page DTO and carried between Android components as a
 * Parcelable. Each secondary constructor maps a DTO field by field, filling in fixed values such
 * as UNREAD status, and lets the primary constructor's defaults cover fields the DTO lacks.
 * writeToParcel and CREATOR serialize the same fields in the same order. Callers use pollImageUri
 * and getMultimediaPageType to choose how to render the page.
 */
package com.torsano.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.poll.Poll
import app.ui.extensions.parseUriSafely

data class Page(
  val id: String,
  val storyId: String,
  val type: PageType,
  val uri: Uri,
  val playCardUri: Uri,
  val swipeUpUrl: String,
  val swipeUpText: String,
  val swipeUpType: SwipeUpType = SwipeUpType.WEB,
  val playStoreId: String,
  val showSwipeUpUi: Boolean,
  val duration: Int,
  val readStatus: ReadStatus,
  val isSkippable: Boolean,
  val isAd: Boolean = false,
  val deepLink: String = "",
  val shareMethod: ShareMethod? = ShareMethod.MEDIA,
  val trackingPixels: List<TrackingPixel> = emptyList(),
  val pollData: Poll = Poll.EMPTY

) : Parcelable {

  /**
   * Ad pages use the ad id as their story id and are always skippable and flagged as ads. A null
   * swipe-up text becomes an empty string. Share method and poll data keep their defaults, MEDIA
   * and Poll.EMPTY.
   */
  internal constructor(adDto: AdDto) : this(
    id = adDto.id,
    storyId = adDto.id,
    type = adDto.type,
    uri = adDto.url.parseUriSafely(),
    playCardUri = adDto.playcardUrl.parseUriSafely(),
    swipeUpUrl = adDto.swipeUpUrl,
    swipeUpText = adDto.swipeUpText.orEmpty(),
    swipeUpType = adDto.swipeUpType,
    playStoreId = adDto.playStoreBundleId,
    showSwipeUpUi = adDto.showSwipeUpUi,
    duration = if (adDto.type == PageType.IMAGE) adDto.duration else 0,
    readStatus = ReadStatus.UNREAD,
    isSkippable = true,
    isAd = true,
    trackingPixels = adDto.trackingPixels
  )

  /**
   * Duration is kept only for IMAGE pages, so a VIDEO page with duration 8 gets 0. The DTO's share
   * method wins, and the caller's value is used only when the DTO's is null.
   */
  internal constructor(pageDto: PageDto, storyId: String, shareMethod: ShareMethod) : this(
    id = pageDto.id,
    storyId = storyId,
    type = pageDto.type,
    uri = pageDto.url.parseUriSafely(),
    playCardUri = pageDto.playcardUrl.parseUriSafely(),
    swipeUpUrl = pageDto.swipeUpUrl,
    swipeUpText = pageDto.swipeUpText,
    swipeUpType = pageDto.swipeUpType,
    playStoreId = pageDto.playStoreBundleId,
    showSwipeUpUi = pageDto.showSwipeUpUi,
    duration = if (pageDto.type == PageType.IMAGE) pageDto.duration else 0,
    readStatus = ReadStatus.UNREAD,
    isSkippable = pageDto.skippable,
    deepLink = pageDto.deepLink,
    shareMethod = pageDto.shareMethod ?: shareMethod
  )

  /**
   * Unlike the other constructors, this one copies duration without the IMAGE check, so a
   * non-image page keeps its DTO duration. It also attaches the given poll.
   */
  internal constructor(pageDto: PageDto, storyId: String, shareMethod: ShareMethod, pollData: Poll) : this(
    id = pageDto.id,
    storyId = storyId,
    type = pageDto.type,
    uri = pageDto.url.parseUriSafely(),
    playCardUri = pageDto.playcardUrl.parseUriSafely(),
    swipeUpUrl = pageDto.swipeUpUrl,
    swipeUpText = pageDto.swipeUpText,
    swipeUpType = pageDto.swipeUpType,
    playStoreId = pageDto.playStoreBundleId,
    showSwipeUpUi = pageDto.showSwipeUpUi,
    duration = pageDto.duration,
    readStatus = ReadStatus.UNREAD,
    isSkippable = pageDto.skippable,
    deepLink = pageDto.deepLink,
    shareMethod = pageDto.shareMethod ?: shareMethod,
    pollData = pollData
  )

  /**
   * When the poll has a background video, the play card URI serves as its still image. Otherwise
   * the poll's own background URI is used.
   */
  val pollImageUri: Uri
    get() = if (pollData.hasBackgroundVideo()) {
      playCardUri
    } else {
      pollData.backgroundUri
    }

  /**
   * Groups the four page types into three render categories. Because the when has no else branch,
   * adding a PageType constant stops compiling until it is mapped here.
   */
  fun getMultimediaPageType(): MultimediaPageType {
    return when (type) {
      PageType.IMAGE -> MultimediaPageType.IMAGE_OR_VIDEO
      PageType.VIDEO -> MultimediaPageType.IMAGE_OR_VIDEO
      PageType.POLL -> MultimediaPageType.POLL
      PageType.EMPTY -> MultimediaPageType.EMPTY
    }
  }

  /**
   * The write order must match the read order in createFromParcel exactly. Enums are written by
   * name and restored with valueOf, so renaming a constant breaks reading a parcel written under
   * the old name.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(storyId)
    parcel.writeString(type.name)
    parcel.writeParcelable(uri, flags)
    parcel.writeParcelable(playCardUri, flags)
    parcel.writeString(swipeUpUrl)
    parcel.writeString(swipeUpText)
    parcel.writeString(swipeUpType.name)
    parcel.writeString(playStoreId)
    parcel.writeInt(if (showSwipeUpUi) 1 else 0)
    parcel.writeInt(duration)
    parcel.writeString(readStatus.name)
    parcel.writeInt(if (isSkippable) 1 else 0)
    parcel.writeInt(if (isAd) 1 else 0)
    parcel.writeString(deepLink)

    // A nullable share method is encoded as a presence flag, followed by the name only when the
    // flag is 1.
    val methodPresent = shareMethod != null
    parcel.writeInt(if (methodPresent) 1 else 0)
    if (methodPresent) {
      parcel.writeString(shareMethod!!.name)
    }

    // The size prefix tells the reader how many pixel records follow.
    parcel.writeInt(trackingPixels.size)
    trackingPixels.forEach { it.writeToParcel(parcel, flags) }
    pollData.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {
      override fun createFromParcel(parcel: Parcel): Page {
        return Page(
          parcel.readString()!!,
          parcel.readString()!!,
          PageType.valueOf(parcel.readString()!!),
          parcel.readParcelable(Page::class.java.classLoader)!!,
          parcel.readParcelable(Page::class.java.classLoader)!!,
          parcel.readString()!!,
          parcel.readString()!!,
          SwipeUpType.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readInt(),
          ReadStatus.valueOf(parcel.readString()!!),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else ShareMethod.valueOf(parcel.readString()!!),
          run {
            // For example, a count of 2 reads exactly two pixel records in sequence before the
            // poll data.
            val count = parcel.readInt()
            ArrayList<TrackingPixel>(count).apply {
              repeat(count) {
                add(TrackingPixel.CREATOR.createFromParcel(parcel))
              }
            }
          },
          Poll.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<Page?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Placeholder page with no id or media. Its EMPTY type maps to MultimediaPageType.EMPTY, and
     * its duration is -1 rather than 0.
     */
    internal val EMPTY = Page(
      id = "",
      storyId = "",
      type = PageType.EMPTY,
      uri = Uri.EMPTY,
      playCardUri = Uri.EMPTY,
      swipeUpUrl = "",
      swipeUpText = "",
      swipeUpType = SwipeUpType.WEB,
      playStoreId = "",
      showSwipeUpUi = false,
      duration = -1,
      readStatus = ReadStatus.UNREAD,
      isSkippable = true,
      isAd = false
    )
  }
}
