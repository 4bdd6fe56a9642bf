/*
 * Two filter switches; isEnabled reports whether at least one is on.
 */
package ag.sportradar.android.spott.ui.schedule

data class ScheduleFilterOptions(
    val dateFilterEnabled: Boolean,
    val pastEventsFilterEnabled: Boolean
) {
    val isEnabled: Boolean
        get() = dateFilterEnabled || pastEventsFilterEnabled
}
