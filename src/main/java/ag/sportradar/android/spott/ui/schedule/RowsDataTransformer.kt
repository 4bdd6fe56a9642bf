/*
 * Turns an ordered video list into adapter rows: an optional filter row, then a date header before
 * each run of videos on the same day, followed by the video rows.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.io.TranslationManager

import android.content.Context

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Adds an Empty row with a translated or fallback message when there are no videos.
 */
class RowsDataTransformer @Inject constructor(val context: Context) {

    val scheduleUiDelegate = context.app.scheduleUiDelegate

    fun transformVideosToRows(
            videos: List<Video>,
            getFilter: (() -> ScheduleAdapter.Filter)? = null
    ): MutableList<ScheduleAdapter.Row> {
        val rows = mutableListOf<ScheduleAdapter.Row>()

        if (scheduleUiDelegate.filterOptions.isEnabled) {
            // When filtering is enabled, getFilter must be given; a null getFilter throws here.
            rows.add(getFilter?.invoke()!!)
        }

        var previousDate: DateTime? = null

        // A header is added only when the day changes from the previous video, so the videos must
        // be sorted by start time or a day will get repeated headers.
        videos.forEach { video ->
            val date = DateTime(video.startTime).withTimeAtStartOfDay()
            if (previousDate == null || previousDate != date) {
                previousDate = date
                rows.add(ScheduleAdapter.Date(date))
            }
            rows.add(ScheduleAdapter.Event(video))
        }

        // A filter row alone still counts as empty, so it is followed by the no-events message.
        if (rows.any { it is ScheduleAdapter.Event }.not()) {
            // Falls back to the no_data string resource when translations are not loaded or lack
            // the key.
            val noEvents = TranslationManager.getData()?.get("app_schedule_no_events") ?: context.resources.getString(R.string.no_data)
            rows.add(ScheduleAdapter.Empty(noEvents))
        }

        return rows
    }
}
