/*
 * Shows a date picker that opens on a Calendar passed in the fragment's arguments and reports the
 * picked day back as a result pair. newInstance stores the Calendar under KEY_CALENDAR, and the
 * view model reads it back through its SavedStateHandle, which the default viewModels() factory
 * fills from the fragment arguments. When the picker reports a change, the view model builds a new
 * Calendar and emits it on a shared flow. The fragment collects that flow while its view is active
 * and passes each pair to fragmentToDialogCallback.
 */
package com.rennotec.ui.filter.quickfilter.date

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionInflater
import com.rennotec.R
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.filter.FilterDateType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickFilterDatePickerFragment : Hilt_QuickFilterDatePickerFragment() {
    private val viewModel: DatePickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.enterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.slide_right)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_filter_quick_date, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = view.findViewById<TextView>(R.id.tv_section_header_name)
        // The header text follows the translations LiveData, so it updates whenever
        // translationsData emits again.
        viewModel.title.observe(viewLifecycleOwner) {
            tvTitle.text = it
        }

        val model = viewModel
        // Each new calendar value calls init on the picker again. This resets its date and
        // replaces its change listener.
        viewModel.calendar.observe(viewLifecycleOwner) {
            val datePicker = view.findViewById<DatePicker>(R.id.dp_calendar)
            datePicker.init(
                it.get(Calendar.YEAR),
                it.get(Calendar.MONTH),
                it.get(Calendar.DAY_OF_MONTH)
            ) { picker, year, monthOfYear, dayOfMonth ->
                model.processDatePickerDate(picker, year, monthOfYear, dayOfMonth)
            }
        }

        // asLiveData collects the flow only while the view lifecycle is active. The flow has no
        // replay, so a result emitted while nothing collects is not kept.
        viewModel.result.asLiveData().observe(viewLifecycleOwner) {
            // The safe call skips forwarding when no callback is set.
            this.fragmentToDialogCallback?.onFragmentResult(it.first, it.second)
        }
    }

    companion object {
        /**
         * A null argument falls back to the current moment, the same as the default.
         */
        fun newInstance(calendar: Calendar? = Calendar.getInstance()): QuickFilterDatePickerFragment {
            val args = bundleOf(
                KEY_CALENDAR to (calendar ?: Calendar.getInstance())
            )
            val fragment = QuickFilterDatePickerFragment()
            fragment.arguments = args
            return fragment
        }

        const val KEY_CALENDAR = "selected_calendar"
        const val DATEPICKER_RESULT = "datepicker_result"
    }

    class DatePickerViewModel @Inject constructor(
        translationsManager: TranslationsManager,
        savedStateHandle: SavedStateHandle,
    ) : BaseViewModel() {

        /**
         * The key and the default-resource string for FilterDateType.CUSTOM are passed to retrieve
         * for each translations value.
         */
        val title = translationsManager.translationsData.map {
            it.retrieve(
                FilterDateType.CUSTOM.key,
                translationsManager.getString(FilterDateType.CUSTOM.defaultRes)
            )
        }
        private val _calendar = MutableLiveData<Calendar>()

        val calendar: LiveData<Calendar> get() = _calendar

        private val _result =
            MutableSharedFlow<Pair<String, Bundle>>()

        val result: SharedFlow<Pair<String, Bundle>> get() = _result

        init {
            // This reads the Calendar that newInstance put in the arguments. It is set once, when
            // the view model is created.
            _calendar.value = savedStateHandle[KEY_CALENDAR]
        }

        fun processDatePickerDate(
            datePicker: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            // Every picker change launches its own coroutine, and none cancels an earlier one.
            // Three quick changes therefore give three results, each about 300 ms after its
            // change.
            viewModelScope.launch {
                delay(300)
                // Only year, month and day are overwritten. The time-of-day fields keep the moment
                // of creation. Month is the picker's zero-based value, which matches
                // Calendar.MONTH.
                val selectedDate = Calendar.getInstance().also {
                    it.set(Calendar.YEAR, year)
                    it.set(Calendar.MONTH, month)
                    it.set(Calendar.DAY_OF_MONTH, day)
                }

                // The pair's key is DATEPICKER_RESULT, and its bundle holds the new Calendar under
                // KEY_CALENDAR, the same key used for the input.
                _result.emit(Pair(

                    DATEPICKER_RESULT, bundleOf(
                        KEY_CALENDAR to selectedDate
                    )
                ))
            }
        }
    }
}
