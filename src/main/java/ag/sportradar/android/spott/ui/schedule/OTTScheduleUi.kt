/*
 * Supplies the schedule list's layouts and binds them: date headers with a today marker, and event
 * rows with start time, live badge, title and category path. Times are shown in the device's
 * default zone. Event times follow the device's 12- or 24-hour setting. The private helpers build
 * a countdown text ("- 3 hours") or a live label from a start time.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.isToday

import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

class OTTScheduleUi : ScheduleUiDelegate {

    override fun itemHeaderLayoutId(): Int = R.layout.schedule_header

    override fun bindItemHeader(itemView: View, dateTime: DateTime) {
        // The pattern prints the full weekday, then day and month name in the default locale.
        itemView.findViewById<TextView>(R.id.date).text = dateTime.toString("EEEE - d MMMMM", Locale.getDefault())
        // INVISIBLE rather than GONE keeps the header width the same whether or not the marker
        // shows.
        itemView.findViewById<View>(R.id.indicator).visibility = if (dateTime.isToday) View.VISIBLE else View.INVISIBLE
    }

    override fun itemEventLayoutId(): Int = R.layout.schedule_event

    override fun bindItemEvent(itemView: View, video: Video) {
        val is24HourFormat = DateFormat.is24HourFormat(itemView.context)
        itemView.findViewById<LinearLayout>(R.id.live).visibility = if (video.isLive) View.VISIBLE else View.GONE
        // With the 12-hour setting, 14:05 prints as "2:05 PM"; with 24-hour it prints as "14:05".
        val pattern = if (is24HourFormat) "HH:mm" else "h:mm a"
        itemView.findViewById<TextView>(R.id.time).text = video.startTime.withZone(DateTimeZone.getDefault()).toString(pattern)
        itemView.findViewById<TextView>(R.id.title).text = video.title
        // Three category levels joined by " | "; a missing category or name appears as the text
        // null in the string template.
        itemView.findViewById<TextView>(R.id.category).text = "${video.event?.category1?.name} | ${video.event?.category2?.name} | ${video.event?.category3?.name}"

        val tags = ArrayList<String>()
        video.event?.category3?.name?.let { tags.add(it) }
        video.event?.clientMetadata?.firstOrNull()?.name?.let { tags.add(it) }
    }

    override val filterOptions: ScheduleFilterOptions get() = ScheduleFilterOptions(true, false)

    /**
     * Writes a fixed HH:mm start time, a "EEE, dd.MM" date and either a countdown or the
     * uppercased now_live text, all in the default zone.
     */
    private fun bindTimeAndCountdown(countdown: TextView, date: TextView, time: TextView, startTime: DateTime) {
        val startTimePattern = DateTimeFormat.forPattern("HH:mm")
        val startTimeLabel = startTimePattern.print(startTime.withZone(DateTimeZone.getDefault()))
        // Day-time type with millis removed, so any months or years until the start are counted as
        // days.
        val period = PeriodType.dayTime().withMillisRemoved()
        // A start time at or before now counts as live.
        if (startTime.isAfterNow) {
            val startsIn = Period(
                    DateTime.now(),
                    startTime,
                    period
            )
            val periodFormatter = createCountdownFormatter(startsIn)
            countdown.text = "- ${periodFormatter.print(startsIn)}"
        } else {
            countdown.text = countdown.resources.getString(R.string.now_live).uppercase(Locale.getDefault())
        }

        time.text = startTimeLabel
        date.text = startTime.withZone(DateTimeZone.getDefault()).toString("EEE, dd.MM")
    }

    /**
     * Picks the largest nonzero unit and prints only that unit, so 2 days 5 hours gives "2 days"
     * and 0 hours 45 minutes gives "45 minutes".
     */
    private fun createCountdownFormatter(startsIn: Period) =
            when {
                startsIn.days > 0 -> {
                    PeriodFormatterBuilder()
                        .printZeroAlways()
                        .appendDays()
                        .appendSuffix(" days")
                        .toFormatter()
                }

                startsIn.hours > 0 -> {
                    PeriodFormatterBuilder()
                        .printZeroAlways()
                        .appendHours()
                        .appendSuffix(" hours")
                        .toFormatter()
                }

                else -> {
                    // Under one minute prints "0 minutes" because zero is printed.
                    PeriodFormatterBuilder()
                        .printZeroAlways()
                        .appendMinutes()
                        .appendSuffix(" minutes")
                        .toFormatter()
                }
            }
}
