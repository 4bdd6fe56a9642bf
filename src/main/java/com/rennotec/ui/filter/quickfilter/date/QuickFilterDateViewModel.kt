/*
 * Drives a quick date filter by emitting FilterDateAction values on a shared flow. On creation it
 * emits a calendar action carrying any saved calendar when the saved state flag asks for the date
 * picker, and a default action otherwise. processResult later turns fragment results into calendar
 * or result actions.
 */
package com.rennotec.ui.filter.quickfilter.date

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.filter.FilterDataProvider
import com.rennotec.ui.filter.FilterDateType
import com.rennotec.ui.filter.FilterType
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class QuickFilterDateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * With replay = 1, a collector that subscribes after the init emission still receives the
     * latest action.
     */
    private val _action = MutableSharedFlow<FilterDateAction>(replay = 1)
    val action: SharedFlow<FilterDateAction>
        get() = _action

    /**
     * Null when no calendar was saved; it is passed on unchanged.
     */
    private val calendar: Calendar? = savedStateHandle["selected_date_cal"]

    init {
        val gotoCalendar = savedStateHandle.get<Boolean>("key_dialog_datepicker_") == true
        viewModelScope.launch {
            _action.emit(
                if (gotoCalendar) {
                    FilterDateActionCalendar(calendar)
                } else {
                    FilterDateActionDefault
                }
            )
        }
    }

    fun processResult(requestKey: String, data: Bundle) {

        // A date picker result becomes a result action built from the pair derived from the
        // bundle's selected calendar.
        if (requestKey == "datepicker_result")  {
            viewModelScope.launch {
                val result = FilterDataProvider.createPairForType(FilterType.DATE) {
                    data["selected_calendar"]
                }
                _action.emit(FilterDateActionResult(result.first, result.second))
            }

        } else {
            viewModelScope.launch {
                FilterDataProvider.extractDataForKey(requestKey, data).collect {
                    // A custom choice or a calendar value reopens the picker; any other value is
                    // forwarded as a result with the original key and bundle after a 300 ms delay.
                    if (it == FilterDateType.CUSTOM || it is Calendar) {
                        _action.emit(FilterDateActionCalendar(calendar))
                    } else {
                        delay(300)
                        _action.emit(FilterDateActionResult(requestKey, data))
                    }
                }
            }
        }
    }
}
