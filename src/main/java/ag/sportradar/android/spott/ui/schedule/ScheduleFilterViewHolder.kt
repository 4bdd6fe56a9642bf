/*
 * Binds the schedule's filter row, which has a past-events switch and a date picker, and reports
 * every change through the listener taken from the bound Filter. bind stores the listener and
 * date, sets the translated labels, rewires the switch, and hides either control when the app's
 * filterOptions turns it off. Picking or resetting a date updates the label, then calls
 * onFilterChange with the current switch state and that date. Toggling the switch reports a null
 * date. bind must run before any callback can fire, because listener is lateinit.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.io.TranslationManager
import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate

class ScheduleFilterViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.schedule_filter, parent, false)
),
    DatePickerDialog.OnDateSetListener {

    /**
     * The selected day, or null when no date filter is set. It drives both the label text and the
     * day the picker opens on.
     */
    private var date: LocalDate? = null
    private lateinit var listener: ScheduleFilterChangeListener

    fun bind(filter: ScheduleAdapter.Filter) {
        listener = filter.listener
        date = filter.date
        itemView.findViewById<TextView>(R.id.upcoming).text = TranslationManager.getData()
            ?.get("mobile_app_app_upcoming_events_title")
        itemView.findViewById<TextView>(R.id.pastEvents).text = TranslationManager.getData()
            ?.get("mobile_app_app_past_events_title")

        updateDateView()

        // Removing the listener before restoring isChecked stops a rebind from firing
        // onFilterChange with the restored value.
        itemView.findViewById<CompoundButton>(R.id.switcher).setOnCheckedChangeListener(null)
        itemView.findViewById<CompoundButton>(R.id.switcher).isChecked = filter.pastEvents
        itemView.findViewById<CompoundButton>(R.id.switcher).setOnCheckedChangeListener { _, isChecked ->
            listener.onFilterChange(isChecked, null)
        }
        itemView.findViewById<View>(R.id.dateReset).setOnClickListener {
            resetDate()
        }
        itemView.findViewById<View>(R.id.dateContainer).setOnClickListener {
            // The picker opens on the selected day, or on today when no day is selected.
            val calendar = date?.toDateTimeAtStartOfDay()?.toCalendar(Locale.getDefault())
                ?: Calendar.getInstance()

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(
                itemView.context,
                R.style.DatePickerTheme,
                this,
                year,
                month,
                dayOfMonth
            ).apply {
                // With past events on, only the last 30 days up to now can be picked. Otherwise
                // only dates from now onward can be picked.
                if (itemView.findViewById<CompoundButton>(R.id.switcher).isChecked) {
                    this.datePicker.maxDate = DateTime.now().millis
                    this.datePicker.minDate = DateTime.now().minusDays(30).millis
                } else {
                    this.datePicker.minDate = DateTime.now().millis
                }
            }.show()
        }

        val scheduleFilterOptions = itemView.context.app.scheduleUiDelegate.filterOptions
        itemView.findViewById<View>(R.id.pastEventsContainer).visibility = if (scheduleFilterOptions.pastEventsFilterEnabled) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.dateContainer).visibility = if (scheduleFilterOptions.dateFilterEnabled) View.VISIBLE else View.GONE
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based and LocalDate months are one-based, so a picked month
        // of 0 becomes 1 for January.
        date = LocalDate(year, month + 1, dayOfMonth)
        updateDateView()
        listener.onFilterChange(itemView.findViewById<CompoundButton>(R.id.switcher).isChecked, date)
    }

    private fun resetDate() {
        // The switch state is kept and only the date is cleared, so the listener receives the
        // current past-events flag with a null date.
        date = null
        updateDateView()
        listener.onFilterChange(itemView.findViewById<CompoundButton>(R.id.switcher).isChecked, date)
    }

    /**
     * Shows the generic date title when no date is set. Otherwise shows the selected-date title
     * followed by the day formatted as yyyy-MM-dd.
     */
    private fun updateDateView() {
        if (date == null) {
            itemView.findViewById<TextView>(R.id.date).text = TranslationManager.getData()
                ?.get("mobile_app_app_filter_date_title")
        } else {
            itemView.findViewById<TextView>(R.id.date).text = "${TranslationManager.getData()
                ?.get("mobile_app_app_filter_selecteddate_title")} ${date!!.toString("yyyy-MM-dd")}"
        }
    }
}
