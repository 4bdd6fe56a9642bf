/*
 * Binds the schedule list's date headers and video event cards for a ScheduleUiDelegate. The
 * header binder shows a "today" label or an English short date. The event binder fills the card
 * first (preview, live badge, progress bar, duration) through bindItemCard, then writes the title
 * and a combined category and time line. Each bind looks up its views and reads the current clock,
 * so a row shows the time at which it was bound.
 */
package com.rennotec.ui.schedule

import ag.sportradar.android.spott.DateTimeUtils.minutes
import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toShortDateTime
import ag.sportradar.android.spott.DateTimeUtils.toShortTime
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.isToday
import ag.sportradar.android.spott.ui.schedule.ScheduleFilterOptions
import ag.sportradar.android.spott.ui.schedule.ScheduleUiDelegate
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.rennotec.R
import com.rennotec.ui.video.VideoItemUIBinder
import org.joda.time.DateTime
import java.util.Locale

class LNScheduleUi : ScheduleUiDelegate {

    /**
     * A new instance with both flags false is built on every read.
     */
    override val filterOptions: ScheduleFilterOptions
        get() = ScheduleFilterOptions(false, false)

    override fun itemHeaderLayoutId(): Int {
        return R.layout.item_schedule_header
    }

    override fun bindItemHeader(itemView: View, dateTime: DateTime) {
        // The translated label wins; the string resource is used when getData() returns null or
        // lacks the key.
        val today = TranslationManager.getData()?.get("mobile_app_app_date_today")
            ?: itemView.resources.getString(R.string.date_today)
        val dateStr = if (dateTime.isToday) {
            today
        } else {
            // Locale.ENGLISH keeps day and month names in English whatever the device locale,
            // giving text such as "Mon 3 Jun".
            dateTime.toString("EEE d MMM", Locale.ENGLISH)
        }

        itemView.findViewById<TextView>(R.id.date).text = dateStr
    }

    override fun itemEventLayoutId(): Int {
        return R.layout.item_video_vert
    }

    override fun bindItemEvent(itemView: View, video: Video) {
        bindItemCard(itemView, video)

        val titleTV = itemView.findViewById<TextView>(R.id.tv_event_title)
        val timeTV = itemView.findViewById<TextView>(R.id.tv_event_time)
        val categoryTV = itemView.findViewById<TextView>(R.id.tv_event_category)
        titleTV.text = video.title

        val ctx = itemView.context
        val category = video.event?.category1?.name
        // A live video shows the timeDelta result with " left" added, or null when endTime or
        // timeDelta is null. A video that has already started shows an empty string, and a future
        // one shows its start date and time.
        val timeString = if (video.isLive) {
            video.endTime?.let {
                it.timeDelta(DateTime.now())?.let { "$it left" }
            }
        } else {
            if (video.startTime.isBeforeNow) "" else video.startTime.toShortDateTime(ctx)
        }

        // A bullet joins the two parts only when both are non-empty. Otherwise the non-empty part
        // is shown; when both are empty, the time string is shown.
        if (category.isNullOrEmpty() || timeString.isNullOrEmpty()) {
            if (category.isNullOrEmpty()) {
                categoryTV.text = timeString
            } else {
                categoryTV.text = category
            }
        } else {
            val string = "$category \u2022 $timeString"
            categoryTV.text = string
        }
    }

    private fun bindItemCard(itemView: View, video: Video) {
        val ivPreview = itemView.findViewById<ImageView>(R.id.iv_event_preview)
        val badgeLiveV = itemView.findViewById<View>(R.id.badge_live)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_event_progress)
        val priceTV = itemView.findViewById<TextView>(R.id.tv_event_price)
        val durationTV = itemView.findViewById<TextView>(R.id.tv_event_duration)

        VideoItemUIBinder.bindItemPreview(video, ivPreview)
        badgeLiveV.visibility = if (video.isLive) View.VISIBLE else View.GONE
        progressBar.visibility = if (video.endTime != null && video.isLive) View.VISIBLE else View.GONE
        // This runs even for videos that are not live, updating the hidden bar. With minute values
        // of 600 for start and 690 for end, max is 90; at a current value of 645, progress is 45.
        video.endTime?.let {
            progressBar.max = (it.minutes - video.startTime.minutes).toInt()
            progressBar.progress = (DateTime.now().minutes - video.startTime.minutes).toInt()
        }

        priceTV.visibility = View.GONE
        val duration = video.playtime ?: 0L
        // The duration is hidden when it is zero or negative, or when the video is upcoming.
        durationTV.visibility = if (duration <= 0 || video.isUpcomingVideo()) View.GONE else View.VISIBLE
        if (duration > 0) {
            // Playtime is scaled by 1000 before formatting, so 90 becomes 90000. For a zero
            // duration the old text is left, but the view is hidden.
            durationTV.text = (duration*1000).toShortTime()
        }
    }
}
