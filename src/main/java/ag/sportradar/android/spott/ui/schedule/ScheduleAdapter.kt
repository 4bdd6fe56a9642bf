/*
 * RecyclerView adapter for schedule rows. Each Row reports a Type whose id serves as the view
 * type. onCreateViewHolder picks the holder from that id, and onBindViewHolder casts the row at
 * that position to the matching class. Event rows get a click handler that logs analytics and
 * forwards a ModuleActionMixed to the listener set through setActionListener.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.ModulePageAction

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.joda.time.DateTime
import org.joda.time.LocalDate

class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: ((ModulePageAction) -> Unit)? = null
    /**
     * Created from the first bound event row's context, then reused for all clicks.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Assigning a new list redraws every row at once; there is no item-level diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    var rows: List<Row> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.EVENT.id -> ScheduleEventViewHolder(parent)
            Type.DATE.id -> ScheduleDateViewHolder(parent)
            Type.FILTER.id -> ScheduleFilterViewHolder(parent)
            Type.EMPTY.id -> ScheduleEmptyViewHolder(parent)
            else -> throw IllegalArgumentException("Type not found")
        }
    }

    /**
     * The casts hold because each holder was created from the view type of the same row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is ScheduleEventViewHolder -> (rows[position] as Event).let {
            holder.bind(it)
            bindOnClickListener(holder.itemView, it.video)
        }
        is ScheduleDateViewHolder -> holder.bind((rows[position] as Date).dateTime)
        is ScheduleFilterViewHolder -> holder.bind(rows[position] as Filter)
        is ScheduleEmptyViewHolder -> holder.bind(rows[position] as Empty)
        else -> {
        }
    }

    private fun bindOnClickListener(itemView: View, video: Video) {

        if (this::firebaseAnalytics.isInitialized.not()) {
            // Requires a context, so it cannot be built before a view exists.
            firebaseAnalytics = FirebaseAnalytics(itemView.context)
        }

        itemView.setOnClickListener {
            video?.let {
                firebaseAnalytics.onVideoItemClick(it)
                // The action is wrapped as ModuleActionMixed and goes to whatever listener is set
                // at click time; with none, the click only logs.
                onAction(ModuleActionMixed(it))
            }
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int = rows[position].type.id

    fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        this.onItemClickListener = listener
    }

    protected fun onAction(action: ModulePageAction) {
        onItemClickListener?.invoke(action)
    }

    interface Row {
        val type: Type
    }

    class Event(val video: Video) : Row {
        override val type: Type
            get() = Type.EVENT
    }

    class Date(val dateTime: DateTime) : Row {
        override val type: Type
            get() = Type.DATE
    }

    /**
     * pastEvents and date are mutable so the filter row can keep the user's current selection.
     */
    class Filter(
            val listener: ScheduleFilterChangeListener,
            var pastEvents: Boolean,
            var date: LocalDate?) : Row {
        override val type: Type
            get() = Type.FILTER
    }

    class Empty(val text: String) : Row {
        override val type: Type
            get() = Type.EMPTY
    }

    /**
     * These ids are the RecyclerView view types, so each must be distinct.
     */
    enum class Type(val id: Int) {
        DATE(0), EVENT(1), FILTER(2), EMPTY(3);
    }
}
