/*
 * Supplies the layouts and binding for schedule headers and events, along with the filter options
 * that decide which filter controls appear.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.api.model.Video
import android.view.View
import org.joda.time.DateTime

interface ScheduleUiDelegate {
    fun itemHeaderLayoutId(): Int
    fun itemEventLayoutId(): Int
    fun bindItemHeader(itemView: View, dateTime: DateTime)
    fun bindItemEvent(itemView: View, video: Video)
    val filterOptions: ScheduleFilterOptions
}
