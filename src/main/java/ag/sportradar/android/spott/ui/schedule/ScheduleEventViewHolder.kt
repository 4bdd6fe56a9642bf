/*
 * Event row holder whose layout and binding both come from the app's scheduleUiDelegate, so
 * switching delegates changes how event rows look.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ScheduleEventViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(parent.context.app.scheduleUiDelegate.itemEventLayoutId(), parent, false)) {
    fun bind(event: ScheduleAdapter.Event) {
        val delegate = itemView.context.app.scheduleUiDelegate
        delegate.bindItemEvent(itemView, event.video)
    }
}
