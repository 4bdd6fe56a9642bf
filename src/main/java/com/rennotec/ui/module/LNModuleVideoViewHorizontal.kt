/*
 * Binds a Video into a horizontal card inflated in init, before any view lookup. bind fills the
 * title, a category and time line, a live progress bar and a duration label, and always hides the
 * price. adjust resizes the preview card and the title's line limit from the slide count. image
 * and liveOverlay hand views from this layout to the base class, while badges, title and
 * description return null.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.DateTimeUtils.minutes
import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toShortDateTime
import ag.sportradar.android.spott.DateTimeUtils.toShortTime
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosItemView
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.rennotec.R
import org.joda.time.DateTime

class LNModuleVideoViewHorizontal(context: Context) : ModuleVideosItemView(context) {
    init {
        View.inflate(context, R.layout.item_module_video_hor, this)
    }

    override fun bind(v: Video) {
        this.findViewById<TextView>(R.id.tv_event_title).apply {
            text = v.title
        }

        this.findViewById<TextView>(R.id.tv_event_category).apply {
            val category = v.event?.category1?.name
            // Live videos show the remaining time as "<delta> left", or null when there is no end
            // time or timeDelta gives null. Started videos that are not live show an empty string,
            // and upcoming ones show their short start date.
            val time = when {
                v.isLive -> v.endTime?.let { endTime ->
                    endTime.timeDelta(DateTime.now())?.let { delta -> "$delta left" }
                }
                v.startTime.isBeforeNow -> ""
                else -> v.startTime.toShortDateTime(this@LNModuleVideoViewHorizontal.context)
            }
            // The bullet join needs both parts non-empty. If only the category is missing, the
            // time shows as is, even null or empty. Otherwise the category shows alone.
            text = when {
                !category.isNullOrEmpty() && !time.isNullOrEmpty() -> "$category \u2022 $time"
                category.isNullOrEmpty() -> time
                else -> category
            }
        }

        this.findViewById<ProgressBar>(R.id.pb_event_progress).apply {
            val endTime = v.endTime
            // The bar shows only for live videos with an end time, but max and progress are set
            // whenever an end time exists. For example, minutes values of 600 for start, 690 for
            // end and 645 for now give max 90 and progress 45.
            visibility = if (endTime != null && v.isLive) View.VISIBLE else View.GONE

            if (endTime != null) {
                max = (endTime.minutes - v.startTime.minutes).toInt()
                progress = (DateTime.now().minutes - v.startTime.minutes).toInt()
            }
        }

        this.findViewById<TextView>(R.id.tv_event_price).apply {
            visibility = View.GONE
        }

        this.findViewById<TextView>(R.id.tv_event_duration).apply {
            // playtime is given in seconds
            val playtime = v.playtime ?: 0L
            // The label is hidden for a null, zero or negative playtime and for upcoming videos.
            // Seconds are multiplied by 1000 to milliseconds before formatting.
            visibility = if (playtime <= 0L || v.isUpcomingVideo()) View.GONE else View.VISIBLE
            if (playtime > 0L) {
                text = (playtime * 1000).toShortTime()
            }
        }
    }

    override fun image(): ImageView? = this.findViewById(R.id.iv_event_preview)

    override fun badges(): FrameLayout? = null

    override fun title(): TextView? = null

    override fun description(): TextView? = null

    override fun liveOverlay(): View? = this.findViewById(R.id.badge_live)

    /**
     * A single slide gets the large card size and a two-line title. Any other count, including
     * zero, gets the small size and three lines. The params are reassigned so the new size takes
     * effect.
     */
    override fun adjust(slides: Int) {
        val img = this.findViewById<View>(R.id.card_preview)
        val params = img.layoutParams
        when (slides) {
            1 -> {
                params.width = img.context.resources
                        .getDimensionPixelSize(R.dimen.item_module_video_hor_width_l)
                params.height = img.context.resources
                        .getDimensionPixelSize(R.dimen.item_module_video_hor_height_l)
            }
            else -> {
                params.width = img.context.resources
                        .getDimensionPixelSize(R.dimen.item_module_video_hor_width_s)
                params.height = img.context.resources
                        .getDimensionPixelSize(R.dimen.item_module_video_hor_height_s)
            }
        }
        img.layoutParams = params

        this.findViewById<TextView>(R.id.tv_event_title).apply {
            maxLines = when (slides) {
                1 -> 2
                else -> 3
            }
        }
    }
}
