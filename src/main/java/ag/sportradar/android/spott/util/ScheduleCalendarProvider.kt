/*
 * Opens a chooser for calendar apps with a prefilled, timed event for a video. The event takes the
 * video's title and its start and end times. Its description is the video text followed by app and
 * web links to the video.
 */
package ag.sportradar.android.spott.util

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import timber.log.Timber

object ScheduleCalendarProvider {
    private fun composeIntentForScheduling(video: Video, context: Context) : Intent {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.putExtra(CalendarContract.Events.TITLE, video.title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, prepareDescriptionForEvent(video, context.getApp().appLinkDelegate))
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, video.startTime.millis)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,video.endTime?.millis)
        // Wrapping the intent in a chooser lets the user pick the calendar app each time instead
        // of using a default.
        return Intent.createChooser(intent, "Schedule using...")
    }

    private fun prepareDescriptionForEvent(video: Video, linkDelegate: AppLinkDelegate) : String {
        val appLink = "${linkDelegate.appScheme}://${linkDelegate.appSchemeHostName}/${video.id}"
        val webLink = "${linkDelegate.webHostName}/${linkDelegate.webScheme}/${video.id}"

        return StringBuilder(video.description)
            .append("\n")
            .append("\n")
            .append("View in App: $appLink")
            .append("\n")
            .append("View in Web: $webLink")
            .toString()
    }

    fun startSchedulingAppChooser(video: Video, context: Context) {
        try {
            val intent = composeIntentForScheduling(video, context)
            context.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            Timber.w("Looks like there're no available calendar apps for user to schedule")
        }
    }
}
