/*
 * Pushes values derived from a Video into views through setter callbacks supplied by the caller,
 * such as text, visibility, max and progress. The preview is the exception: it loads an image
 * straight into an ImageView. Each function stands alone and can be called in any order.
 * Time-based outputs (remaining time, progress, countdown, upcoming date) are computed against the
 * clock at the moment of the call, so callers must call them again to refresh the display.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.DateTimeUtils.minutes
import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toElapsedTime
import ag.sportradar.android.spott.DateTimeUtils.toShortDateTime
import ag.sportradar.android.spott.DateTimeUtils.toShortTime
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.fromHtml

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object VideoItemUIBinder {

    fun bindItemTitle(video: Video, text: (String) -> Unit) {
        text(video.title)
    }

    fun bindItemDescription(video: Video, text: (CharSequence) -> Unit) {
        // Newlines are replaced with line-break tags before HTML parsing, because HTML parsing
        // collapses plain newlines into spaces.
        text(video.description.replace("\n", "<br/>").fromHtml())
    }

    fun bindItemTime(video: Video, context: Context, text: (String?) -> Unit) {
        text(when{
            // A live video shows its remaining time with " left" appended, or null when endTime is
            // missing or timeDelta yields null. A video that has already started but is not live
            // gets an empty string. A future video gets its short start date-time.
            video.isLive -> video.endTime?.let { it.timeDelta(DateTime.now())?.plus(" left") }
            video.startTime.isBeforeNow -> ""
            else -> video.startTime.toShortDateTime(context)
        })
    }

    fun bindItemCategory(video: Video, text: (String?) -> Unit) {
        text(video.event?.category1?.name)
    }

    fun bindItemCategoryAndTime(video: Video,
                                context: Context,
                                category: (String?) -> Unit,
                                time: (String?) -> Unit) {
        val categoryName = video.event?.category1?.name
        // Uses the same three-way choice as bindItemTime, so the time part may be null, empty or a
        // date-time.
        val categoryTime = when {
            video.isLive -> video.endTime?.let { it.timeDelta(DateTime.now())?.plus(" left") }
            video.startTime.isBeforeNow -> ""
            else -> video.startTime.toShortDateTime(context)
        }
        when {
            // Both parts are present, so they are joined with a bullet, for example a category
            // name, then " • ", then the remaining time.
            categoryName.isNullOrEmpty().not() && categoryTime.isNullOrEmpty().not() -> {
                category("$categoryName \u2022 $categoryTime")
            }
            // With no category name, the time alone is passed on, and that value may itself be
            // null or empty.
            categoryName.isNullOrEmpty() -> {
                category(categoryTime)
            }
            else                         -> {
                category(categoryName)
            }
        }
    }

    /**
     * Returns null and loads nothing when the video has no editorial or no image URL. fit() sizes
     * the image to the view's measured bounds.
     */
    fun bindItemPreview(video: Video, imageView: ImageView) = video.editorial?.let { e ->
        e.imageUrl(imageView.context, Image.Size.Original)?.let {
            Picasso.get().load(it).fit().into(imageView)
        }
    }


    fun bindItemLive(video: Video, visibility: (Int) -> Unit) {
        visibility(if (video.isLive) View.VISIBLE else View.GONE)
    }

    fun bindItemProgress(video: Video,
                         visibility: (Int) -> Unit,
                         max: (Int) -> Unit,
                         progress: (Int) -> Unit) {

        // The bar is shown only for a live video with a known end time.
        visibility(if (video.endTime != null
                && video.isLive
            ) View.VISIBLE else View.GONE)
        video.endTime?.also {
            // Both values are minute differences from the start. For example, with a start at
            // minute 0, an end at minute 90 and now at minute 30, max is 90 and progress is 30.
            // They are still set whenever endTime exists, even while the bar is hidden.
            max((it.minutes - video.startTime.minutes).toInt())
            progress((DateTime.now().minutes - video.startTime.minutes).toInt())
        }
    }

    fun bindItemPayment(video: Video, visibility: (Int) -> Unit, text: (String) -> Unit) {
        visibility(View.GONE)
    }

    fun bindItemDuration(video: Video, visibility: (Int) -> Unit, text: (String) -> Unit) {
        // A null playtime counts as 0, which hides the label and skips the text callback.
        val duration = video.playtime ?: 0L
        visibility(
            if (duration > 0 && !video.isUpcomingVideo())
                View.VISIBLE else View.GONE
        )
        if (duration > 0) {
            // The playtime is scaled by 1000 before formatting, so 90 becomes 90000.
            text(
                (duration * 1000).toShortTime()
            )
        }
    }

    fun bindItemAvailable(video: Video, defaultPrefix : String ="Available in",
                          visibility: (Int) -> Unit,
                          text: (String) -> Unit) {
        // Counts milliseconds until the start. Epoch millis do not depend on the time zone, so the
        // result is positive only for future starts.
        val millis = video.startTime.millis - DateTime.now(DateTimeZone.UTC).millis
        visibility(if (millis > 0) View.VISIBLE else View.GONE)
        DateUtils.formatElapsedTime(22)
        // For example, a start 120000 ms away produces the prefix, a space, and 120000 formatted
        // by toElapsedTime.
        if (millis > 0) {
            text(defaultPrefix
                    + " "
                    + millis.toElapsedTime()
            )
        }
    }

}
