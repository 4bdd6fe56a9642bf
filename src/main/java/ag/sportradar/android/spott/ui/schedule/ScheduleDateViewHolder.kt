package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.joda.time.DateTime

/**
 * Date header row; layout and binding come from the app-wide schedule delegate.
 */
class ScheduleDateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(parent.context.app.scheduleUiDelegate.itemHeaderLayoutId(), parent, false)) {
    fun bind(dateTime: DateTime) {
        itemView.context.app.scheduleUiDelegate.bindItemHeader(itemView, dateTime)
    }
}
