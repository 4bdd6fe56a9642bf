package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Row shown when there are no events, with the text it carries.
 */
class ScheduleEmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.schedule_empty, parent, false)) {
    fun bind(empty: ScheduleAdapter.Empty) {
        itemView.findViewById<TextView>(R.id.text).text = empty.text
    }
}
