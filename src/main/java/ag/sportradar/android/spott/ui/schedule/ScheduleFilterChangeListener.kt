/*
 * Receives the past-events flag and optional date chosen in schedule filters.
 */
package ag.sportradar.android.spott.ui.schedule

import org.joda.time.LocalDate

interface ScheduleFilterChangeListener {
    fun onFilterChange(pastEvents: Boolean, date: LocalDate?)
}
