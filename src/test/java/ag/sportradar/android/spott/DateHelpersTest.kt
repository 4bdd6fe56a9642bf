/*
 * Pins down the output of the date and time helper extensions: short and elapsed durations, the
 * gap between two DateTime values, day checks and ordinal suffixes.
 */
package ag.sportradar.android.spott

import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toElapsedTime
import ag.sportradar.android.spott.DateTimeUtils.toShortTime
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class DateHelpersTest {

    @Test
    fun shortAndElapsedTimes() {
        // Zero gives an empty string rather than 0m, and 125 minutes splits into 2h and 5m.
        assertEquals("", 0L.toShortTime())
        assertEquals("5m", TimeUnit.MINUTES.toMillis(5).toShortTime())
        assertEquals("2h 5m", TimeUnit.MINUTES.toMillis(125).toShortTime())

        val oneDayTwoSeconds = TimeUnit.DAYS.toMillis(1) + 2000
        assertEquals("1d, 0hr, 0m, 2s", oneDayTwoSeconds.toElapsedTime())
        // One day plus two seconds lists every unit by default. With showEmptyValues false, the
        // zero hours and minutes drop out.
        assertEquals("1d, 2s", oneDayTwoSeconds.toElapsedTime(showEmptyValues = false))

        val start = DateTime(2026, 1, 1, 10, 0)
        assertEquals("1h 30m", start.timeDelta(start.plusMinutes(90)))
        // A zero gap and a null end both give null.
        assertNull(start.timeDelta(start))
        assertNull(start.timeDelta(null))
    }

    @Test
    fun dayChecksIgnoreTheTimeOfDay() {
        val now = DateTime.now()
        assertTrue(now.withTimeAtStartOfDay().isToday)
        assertTrue(now.plusDays(1).withTime(23, 59, 0, 0).isTomorrow)
        assertTrue(now.minusDays(1).isYesterday)
        assertFalse(now.plusDays(1).isToday)
    }

    @Test
    fun ordinalSuffixes() {
        // 11 and 12 take th although they end in 1 and 2, while 21 and 22 go back to st and nd.
        assertEquals(listOf("st", "nd", "rd", "th", "th", "th", "st", "nd", "th"),
            listOf(1, 2, 3, 4, 11, 12, 21, 22, 100).map { it.lastDigitSuffix })
    }
}
