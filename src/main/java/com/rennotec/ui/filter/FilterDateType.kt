/*
 * Defines the date filter choices, each with a translation key and a fallback string resource. Two
 * helpers turn a choice into the content statuses to query and into a start/end time window. Both
 * take a nullable type.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.DateTimeUtils.toDateTime
import ag.sportradar.android.spott.DateTimeUtils.withTimeAtEndOfDay
import ag.sportradar.android.spott.api.model.ContentStatus
import ag.sportradar.android.spott.io.Translatable
import com.rennotec.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import java.util.Calendar

enum class FilterDateType(override val key: String, override val defaultRes: Int) : Translatable {
    UPCOMMING("app_filter_date_upcoming", R.string.filter_date_upcoming),
    LIVE("app_filter_date_live", R.string.filter_date_live),
    LASTHOUR("app_filter_date_lasthour", R.string.filter_date_lasthour),
    TODAY("app_filter_date_today", R.string.filter_date_today),
    THISMONTH("app_filter_date_thismonth", R.string.filter_date_thismonth),
    CUSTOM("app_filter_date_custom", R.string.filter_date_specific);

    companion object {

        /**
         * A null type, meaning no date filter, matches both LIVE and ANNOUNCED. LASTHOUR, TODAY,
         * THISMONTH and CUSTOM give an empty array.
         */
        fun toContentStatus(type: FilterDateType?): Array<ContentStatus> {
            return when (type) {
                UPCOMMING -> arrayOf(ContentStatus.ANNOUNCED)
                LIVE -> arrayOf(ContentStatus.LIVE)
                null -> arrayOf(ContentStatus.LIVE, ContentStatus.ANNOUNCED)
                else -> arrayOf()
            }
        }

        fun toDateRange(type: FilterDateType?, calendar: Calendar?): Pair<DateTime, DateTime>? {

            // A given calendar overrides the type and yields that whole day, from start of day to
            // end of day. This is how CUSTOM gets its range.
            if (calendar != null) {
                return Pair(
                    calendar.toDateTime().withTimeAtStartOfDay(),
                    calendar.toDateTime().withTimeAtEndOfDay()
                )
            }

            val currentDateTimeUTC = DateTime(DateTimeZone.UTC)

            return when (type) {
                LASTHOUR -> Pair(currentDateTimeUTC.minus(Period.hours(1)), currentDateTimeUTC)
                // Recurses with the current Calendar, so the calendar branch above returns today's
                // full day.
                TODAY -> toDateRange(type, Calendar.getInstance())
                // Runs from the first day of the current UTC month at start of day to its last day
                // at end of day.
                THISMONTH -> Pair(
                    currentDateTimeUTC.dayOfMonth().withMinimumValue().withTimeAtStartOfDay(),
                    currentDateTimeUTC.dayOfMonth().withMaximumValue().withTimeAtEndOfDay()
                )
                else -> null
            }
        }
    }
}
