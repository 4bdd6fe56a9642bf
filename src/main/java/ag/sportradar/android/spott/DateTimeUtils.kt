/*
 * Formats millisecond durations and Joda DateTime values as short text, and adjusts DateTime
 * values. toShortTime and toElapsedTime split a duration into hours and minutes, or into days
 * through seconds; timeDelta passes the absolute gap between two instants to toShortTime.
 */
package ag.sportradar.android.spott

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object DateTimeUtils {

    fun Long.toShortTime(): String = when {
        this > 0 -> {
            val f = if (this >= TimeUnit.HOURS.toMillis(1)) "H'h' m'm'" else "m'm'"
            // The duration is read as a UTC time of day, so 5,400,000 ms gives "1h 30m".
            DateTime(this).withZone(DateTimeZone.UTC).toString(f)
        }
        else -> ""
    }

    fun Long.toElapsedTime(showEmptyValues: Boolean = true): String {
        val d = TimeUnit.MILLISECONDS.toDays(this)
        val afterDays = this - TimeUnit.DAYS.toMillis(d)
        val h = TimeUnit.MILLISECONDS.toHours(afterDays)
        val afterHours = afterDays - TimeUnit.HOURS.toMillis(h)
        val m = TimeUnit.MILLISECONDS.toMinutes(afterHours)
        val afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(m)
        val s = TimeUnit.MILLISECONDS.toSeconds(afterMinutes)
        val ms = TimeUnit.SECONDS.toMillis(s)
        val appendix: (StringBuilder, Long, String) -> StringBuilder = { sb, value, timeS ->
            if (showEmptyValues || value > 0) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(value.toString() + timeS)
            }
            sb
        }

        return StringBuilder()
            .apply { appendix(this, d, "d") }
            .apply { appendix(this, h, "hr") }
            .apply { appendix(this, m, "m") }
            .apply { appendix(this, s, "s") }
            .toString()
    }

    fun getTimeFormat(context: Context): String = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mma"

    fun DateTime.toShortDateTime(context: Context): String {
        return withZone(DateTimeZone.getDefault())
            .toString("EEE d MMM  ${getTimeFormat(context)}")
    }

    fun DateTime.timeDelta(secondTime: DateTime?): String? {
        // Returns null when the other time is missing or equal to this one; otherwise the order of
        // the two does not matter.
        return secondTime?.takeIf { it != this }?.let {
            abs(millis - it.millis).toShortTime()
        }
    }

    val DateTime.minutes: Long get() = TimeUnit.MILLISECONDS.toMinutes(millis)

    /**
     * Calendar months count from 0 and Joda months from 1, hence the +1; milliseconds become 0 and
     * the fields are read as UTC, whatever the Calendar's own zone.
     */
    fun Calendar.toDateTime() = DateTime(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH), get(Calendar.HOUR_OF_DAY),
        get(Calendar.MINUTE), get(Calendar.SECOND), 0, DateTimeZone.UTC)

    fun DateTime.withTimeAtEndOfDay(): DateTime = withTime(23, 59, 59, 0)

    fun DateTime.forApi(): DateTime = withMillisOfSecond(0)
}
