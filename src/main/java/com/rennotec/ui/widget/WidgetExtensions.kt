/*
 * Turns a duration string into milliseconds and measures how much of a timeout, counted from a
 * start time, is still left.
 */
package com.rennotec.ui.widget

import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber

fun String.parseDuration(): Long {
    var total = 0L
    try {
        // Expects a day field, then two-digit hours, minutes and seconds. For example,
        // "P1DT02H03M04S" gives 1 d, 2 h, 3 min and 4 s. Any missing part throws, so the whole
        // result stays 0.
        val days = removePrefix("P").split("D")[0].toLong().let {
            TimeUnit.DAYS.toMillis(it)
        }
        val hours = split("T")[1].substring(0,2).toLong().let {
            TimeUnit.HOURS.toMillis(it)
        }
        val minutes = split("H")[1].substring(0,2).toLong().let {
            TimeUnit.MINUTES.toMillis(it)
        }
        val seconds = split("M")[1].substring(0,2).toLong().let {
            TimeUnit.SECONDS.toMillis(it)
        }
        total += (days + hours + minutes + seconds)
    } catch (e: Exception) {
        Timber.e("Duration $this can't be parsed.")
    }
    return total
}

fun DateTime.getWidgetTimeoutDuration(timeout: String): Float {
    val timeoutDate = this.plusMillis(timeout.parseDuration().toInt())
    val now = DateTime.now(zone)
    if (timeoutDate.isBeforeNow) {
        return 0f
    }
    // Remaining time is counted in whole seconds, so any fractional second is dropped before
    // converting back to milliseconds.
    val millis = Seconds.secondsBetween(now, timeoutDate).seconds
    val timeoutDuration = TimeUnit.SECONDS.toMillis(millis.toLong()).toFloat()
    return if (timeoutDuration > 0) {
        timeoutDuration
    } else 0f
}
