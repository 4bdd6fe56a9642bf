/*
 * Binds a Video into a vertical card. bind fixes the title at two lines, sets the category, and
 * then calls bindDescription and bindBottom. bindDescription joins the event's category and client
 * metadata names with an accent-coloured bullet. bindBottom picks the date icon and text from the
 * distribution type and status. A live stream shows time since start, and an announced stream
 * shows its start. Anything else shows an expiry countdown or the playtime.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosItemView
import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.lastDigitSuffix
import ag.sportradar.android.spott.isToday
import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rennotec.R
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.PeriodType
import org.joda.time.Weeks
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

class LNModuleVideoViewVertical(context: Context) : ModuleVideosItemView(context) {
    init {
        View.inflate(context, R.layout.ln_module_video_item_vertical, this)
    }

    override fun image(): ImageView? = this.findViewById(R.id.image)

    override fun badges(): FrameLayout = this.findViewById(R.id.badges)

    override fun title(): TextView? = this.findViewById(R.id.title)

    override fun description(): TextView? = this.findViewById(R.id.description)

    override fun liveOverlay(): View? = null


    override fun bind(v: Video) {
        title()?.setLines(2)
        this.findViewById<TextView>(R.id.category)?.text = v.event?.category1?.name

        bindDescription(v)

        bindBottom(v)
    }

    private fun bindDescription(v: Video) {
        // With no event the list stays empty, so the description is set from an empty string.
        val descriptionList = arrayListOf<String>()
        v.event?.let { event ->
            descriptionList.add(event.category1.name)
            descriptionList.addAll(event.clientMetadata.map { clientData -> clientData.name })
        }

        // Masking with 0xffffff drops the alpha byte so six hex digits remain, e.g. 0xFF1E88E5
        // becomes "#1E88E5".
        val colorString = "<span style=\"color: ${String.format("#%06X", ContextCompat.getColor(context, R.color.colorAccent) and 0xffffff)}\">" +
            "&nbsp;&bull;&nbsp;" +
            "</span>"
        val descriptionText = descriptionList.joinToString(colorString)
        description()?.text = descriptionText.fromHtml()
    }

    private fun bindBottom(v: Video) {
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)

        // A null status or distribution type leaves these null, which sends the video to the final
        // branch below.
        val type: Video.Status.Type? = v.status?.type()
        val distributionType: Video.DistributionType.Type? = v.distributionType?.type()
        // Both times are moved to the device zone so isToday and the printed patterns use local
        // time.
        val startTime = v.startTime.withZone(DateTimeZone.getDefault())
        val now = DateTime.now().withZone(DateTimeZone.getDefault())

        if (distributionType == Video.DistributionType.Type.STREAM && type == Video.Status.Type.Live) {
            findViewById<ImageView>(R.id.dateIcon)?.setImageResource(R.drawable.ln_clock)
            // A start still in the future shows "Just started". Otherwise the elapsed time is
            // printed as hours and minutes, e.g. 65 minutes gives "Started 1 hr 5 mins ago".
            if (startTime.isAfter(now)) {
                findViewById<TextView>(R.id.dateText)?.text = "Just started"
            } else {
                val interval = Interval(startTime, now)
                val period = interval.toPeriod(PeriodType.time())

                val formatter = PeriodFormatterBuilder()
                    .appendHours().appendSuffix(" hr ", " hrs ")
                    .appendMinutes().appendSuffix(" min", " mins")
                    .toFormatter()
                val diff = formatter.print(period)
                findViewById<TextView>(R.id.dateText)?.text = "Started $diff ago"
            }


        } else if (distributionType == Video.DistributionType.Type.STREAM && type == Video.Status.Type.Announced) {
            // Today's start shows a clock with "Starts at 18:30", or "Starts at 6:30PM" on a
            // 12-hour device.
            if (startTime.isToday) {
                findViewById<ImageView>(R.id.dateIcon)?.setImageResource(R.drawable.ln_clock)

                if (is24HourFormat) {
                    findViewById<TextView>(R.id.dateText)?.text = startTime.toString("'Starts at' HH:mm")
                } else {
                    findViewById<TextView>(R.id.dateText)?.text = startTime.toString("'Starts at' h:mma")
                }
            } else {
                // Later starts get a calendar icon and a line of day name, day number with suffix,
                // month name, an accent bullet and the time. Names are always English.
                findViewById<ImageView>(R.id.dateIcon)?.setImageResource(R.drawable.ln_calendar)

                val locale = Locale.ENGLISH
                // The day is read back from the "dd" text as an Int, so "05" becomes 5 with no
                // leading zero.
                val dayOfMonth = startTime.toString("dd").toIntOrNull() ?: 0
                val daySuffix = if (locale.language == "en") dayOfMonth.lastDigitSuffix else "."
                val dayName = startTime.toString("EEEE", locale)
                val monthName = startTime.toString("MMMMM", locale)
                val timePattern = if (is24HourFormat) "HH:mm" else "h:mma"
                val timeText = startTime.toString(timePattern)
                val timeVisualSeparator = ("<span style=\"color: ${String.format("#%06X", ContextCompat.getColor(context, R.color.colorAccent) and 0xffffff)}\">&bull;</span>")
                val startTimeText = "$dayName $dayOfMonth$daySuffix $monthName $timeVisualSeparator $timeText"
                findViewById<TextView>(R.id.dateText)?.text = startTimeText.fromHtml()
            }

        } else {
            findViewById<ImageView>(R.id.dateIcon)?.setImageResource(R.drawable.ln_catch_up)

            // The expiry countdown applies only when live2Vod is true and an offline datetime is
            // present. Otherwise the playtime is shown.
            if (v.status?.live2Vod == true && v.status?.live2Vod_offline_datetime != null) {
                val live2VodDueTime =
                    DateTime.parse(v.status?.live2Vod_offline_datetime).withZone(DateTimeZone.getDefault())
                // A due time already passed is held at now, since Interval rejects a start after its end.
                val interval = Interval(now, if (live2VodDueTime.isBefore(now)) now else live2VodDueTime)
                // With years and months removed, long spans are expressed in weeks and days.
                val period = interval.toPeriod(PeriodType.standard().withYearsRemoved().withMonthsRemoved())

                val builder = PeriodFormatterBuilder()
                // The largest whole unit picks the two printed fields. For example, 9 days 3 hours
                // gives "1 week 2 days", 2 days 5 hours gives "2 days 5 hrs", and under a day
                // gives hours and minutes.
                val weeks = Weeks.weeksIn(interval).weeks
                val days = Days.daysIn(interval).days
                if (weeks > 0) {
                    builder.appendWeeks().appendSuffix(" week ", " weeks ").appendDays().appendSuffix(" day", " days")
                } else if (days > 0) {
                    builder.appendDays().appendSuffix(" day ", " days ").appendHours().appendSuffix(" hr", " hrs")
                } else {
                    builder.appendHours().appendSuffix(" hr ", " hrs ").appendMinutes().appendSuffix(" min", " mins")
                }

                val formatter = builder.toFormatter()
                val diff = formatter.print(period)
                findViewById<TextView>(R.id.dateText)?.apply {
                    text = "Expires in $diff"
               }
            } else {
                // Under a minute, including a null playtime counted as 0, the raw seconds show as
                // "N secs".
                val s = v.playtime ?: 0L
                if (s < 60) {
                    findViewById<TextView>(R.id.dateText)?.text = s.toString() + " secs"
                } else {
                    // Only hours and minutes are printed, so leftover seconds are dropped: 3725
                    // seconds shows as "1 hr 2 mins".
                    val period = Duration.standardSeconds(s).toPeriod()
                    val formatter: PeriodFormatter = PeriodFormatterBuilder()
                        .appendHours().appendSuffix(" hr ", " hrs ")
                        .appendMinutes()
                        .appendSuffix(" min ", " mins ")
                        .toFormatter()
                    val diff = formatter.print(period)
                    findViewById<TextView>(R.id.dateText)?.text = diff
                }
            }
        }
    }
}
