/*
 * Small, stateless extension helpers. They cover JSON checks and lenient field readers over
 * org.json, Joda-Time date parsing and printing, millisecond durations formatted as clock text,
 * and bounded random numbers.
 */
package ag.sportradar.avvplayer.util

import java.math.BigDecimal
import java.util.Formatter
import java.util.Locale
import java.util.Random

import kotlin.text.startsWith

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only text starting with { or [ is parsed, so leading whitespace gives false, and a JSONException
 * from parsing also gives false.
 */
internal fun String.isJson(): Boolean = try {
    if (this.startsWith("{")) {
        JSONObject(this)
    } else if (this.startsWith("[")) JSONArray(this)
    else return false
    true
} catch (e: JSONException) {
    false
}

/**
 * A missing or empty field yields fallback through ifNotEmpty, while non-numeric text still throws
 * NumberFormatException from toFloat.
 */
internal fun JSONObject.optFloat(name: String, fallback: Float) =
    optString(name)
        .ifNotEmpty()
        ?.toFloat() ?: fallback

/**
 * The check is case-sensitive: only "true" or "1" read as true, and a missing field, "True" or "0"
 * give false.
 */
internal fun JSONObject.optBooleanCompat(name: String) = optString(name).let {
    (it == "true") or (it == "1")
}

/**
 * Parses with inputPattern and locale, then prints in outputDateTimeZone; the output formatter is
 * given no locale, so it uses the default one.
 */
internal fun String.formatDate(
    inputPattern: String,
    outputPattern: String,
    locale: Locale,
    outputDateTimeZone: DateTimeZone
) = DateTimeFormat.forPattern(inputPattern).withLocale(locale).parseDateTime(this)
    .toString(DateTimeFormat.forPattern(outputPattern).withZone(outputDateTimeZone))

internal fun String.ifNotEmpty(): String? =
    if (length > 0) this else null

/**
 * Takes milliseconds, rounds half up to whole seconds, and shows hours only when nonzero. For
 * example, 3725400 becomes 3725 s and prints "1:02:05", and -1499 prints "-00:01".
 */
internal fun Long.fromMillisToReadableDuration(): String {
    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())

    var totalSeconds = this
    if (totalSeconds == -9223372036854775807L) {
        totalSeconds = 0
    }

    val negativeDuration = totalSeconds < 0

    totalSeconds = Math.abs(totalSeconds)

    // Round milliseconds to the nearest second
    val roundedToSeconds = (totalSeconds + 500) / 1000
    val seconds =
        BigDecimal(roundedToSeconds)
            .remainder(BigDecimal(60))
            .toLong()
    val minutes =
        BigDecimal(roundedToSeconds / 60)
            .remainder(BigDecimal(60))
            .toLong()
    val hours = roundedToSeconds / 3600

    formatBuilder.setLength(0)

    val stringBuilder: String =
        if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        else formatter.format("%02d:%02d", minutes, seconds).toString()

    return if (negativeDuration) "-$stringBuilder" else stringBuilder
}

/**
 * upperExclusive must exceed lowerInclusive or nextInt throws; (5, 10) returns 5 + nextInt(5),
 * which is 5 to 9.
 */
internal fun Random.nextIntInRange(lowerInclusive: Int, upperExclusive: Int): Int {
    return lowerInclusive + this.nextInt(upperExclusive - lowerInclusive)
}

/**
 * Scales a nextFloat draw in [0, 1) across the span and truncates, so with (0, 100) a draw of
 * 0.999 gives 99.
 */
internal fun Random.nextLongInRange(lowerInclusive: Long, upperExclusive: Long): Long {
    return (lowerInclusive + this.nextFloat() * (upperExclusive - lowerInclusive)).toLong()
}

internal fun DateTime.print(
    outputPattern: String,
    locale: Locale = Locale.getDefault(),
    timeZone: String? = null
): String {
    // A null timeZone makes DateTimeZone.forID use the default zone.
    return outputPattern
        .let { DateTimeFormat.forPattern(it).withLocale(locale) }
        .withZone(DateTimeZone.forID(timeZone))
        .print(this)
}

/**
 * The result is truncated, so 1.5 gives 1500.
 */
internal fun Float.convertSecondsToMilliseconds() =
    (this * 1000L).toLong()
