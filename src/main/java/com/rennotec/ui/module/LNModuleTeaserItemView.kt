/*
 * Draws one teaser tile for a video, a channel or a vertical promotion and inflates its own
 * layout. Only the title, live badge and preview image are given to the base class, and the other
 * view hooks return null. Each bind entry point first sets visibility by content kind. Videos then
 * also get a time label and a progress bar computed from their start and end times.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.DateTimeUtils.minutes
import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toShortDateTime
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.item.teaser.ModuleTeaserItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.rennotec.R

import org.joda.time.DateTime

class LNModuleTeaserItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ModuleTeaserItemView(context, attrs, defStyleAttr) {

    /**
     * These are the preview image sizes handed to the base class: a wide size first, then a 16:9
     * size.
     */
    override val previewSizes: Pair<Image.Size, Image.Size>
        get() = Image.Size._1920x630 to Image.Size._800x450

    init {
        // Inflation has to run before any accessor below, because each one looks up a child of
        // this view.
        View.inflate(context, R.layout.item_module_teaser, this)
    }

    override fun gradient(): View? = null
    override fun title(): TextView? = findViewById(R.id.tv_event_title)
    override fun description(): TextView? = null
    override fun category(): TextView? = null
    override fun badgeLive(): View? = findViewById(R.id.badge_live)
    override fun image(): ImageView = findViewById(R.id.iv_event_preview)
    override fun badgesContainer(): ViewGroup? = null

    override fun bindVideo(video: Video) {
        prepareViewsFor(video)
        prepareVideoTeaser(video)
    }

    override fun bindCollection(collection: VerticalPromotion) {
        prepareViewsFor(collection)
    }

    override fun bindChannel(channel: Channel) {
        prepareViewsFor(channel)
    }

    /**
     * Channels and promotions hide the live badge and time label. A blank title is made INVISIBLE
     * rather than GONE, so it still takes its space. Videos show the title and time and leave the
     * live badge as it is. Any other type changes nothing.
     */
    private fun prepareViewsFor(any: Any) {
        val tvTime = findViewById<TextView>(R.id.tv_event_time)
        if (any is Channel || any is VerticalPromotion) {
            badgeLive()?.visibility = View.GONE
            title()?.apply { visibility = if (title()?.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE }
            tvTime.visibility = View.INVISIBLE
        } else if (any is Video) {
            title()?.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
        }
    }

    private fun prepareVideoTeaser(video: Video) {
        val tvTime = findViewById<TextView>(R.id.tv_event_time)
        val tvPrice = findViewById<TextView>(R.id.tv_event_price)
        val pbProgress = findViewById<ProgressBar>(R.id.pb_event_progress)
        val context = tvTime.context
        // A live video with an end time gets the timeDelta text followed by " left". A live video
        // whose end time or delta is null gets null text. A video that has started but is not live
        // gets an empty label, and an upcoming one shows its short start date.
        tvTime.text = if (video.isLive) {
            video.endTime?.let { endTime ->
                val delta = endTime.timeDelta(DateTime.now())
                if (delta != null) "$delta left" else null
            }
        } else if (video.startTime.isBeforeNow) { //the stream has already started
            ""
        } else {
            video.startTime.toShortDateTime(context)
        }

        tvPrice.visibility = View.GONE
        // The bar is visible only for live videos with an end time, but max and progress are set
        // whenever an end time exists.
        pbProgress.visibility = if (video.endTime != null && video.isLive) View.VISIBLE else View.GONE
        if (video.endTime != null) {
            // Both values are differences of minutes values. For example, a start of 600 and an
            // end of 690 give a max of 90, and if now is 630 the progress is 30.
            pbProgress.max = (video.endTime!!.minutes - video.startTime.minutes).toInt()
            val time = DateTime.now()
            pbProgress.progress = (time.minutes - video.startTime.minutes).toInt()
        }
    }
}
