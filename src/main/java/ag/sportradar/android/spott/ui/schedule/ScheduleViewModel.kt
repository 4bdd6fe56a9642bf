/*
 * Loads the schedule from the API and turns it into adapter rows grouped by day for the schedule
 * screen. loadData picks one load path: polling the full schedule, or a one-shot past or upcoming
 * request built from the shared filter. Every path goes through subscribeObservable, which
 * publishes Loading, then Success or Failure, into state. A mediator keeps the last successful
 * video list, and schedule maps that list to rows. The filter object is both a row in the list and
 * the holder of the user's choices, which the listener copies into filterState.
 */
package ag.sportradar.android.spott.ui.schedule

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.ContentPage
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.io.Failure
import ag.sportradar.android.spott.io.Loading
import ag.sportradar.android.spott.io.Operation
import ag.sportradar.android.spott.io.Success
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.ui.base.BaseViewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.LocalDate

class ScheduleViewModel(application: Application) : BaseViewModel(application) {
    private val api = getApplication<Application>().app.api
    private val scheduleUiDelegate = getApplication<Application>().app.scheduleUiDelegate

    private val dataTransformer = RowsDataTransformer(application)

    /**
     * Called by the filter row. It changes the shared filter object in place and then republishes
     * that same object. It does not start a reload, so callers must call loadData to fetch data
     * for the new filter.
     */
    private val filterListener = object : ScheduleFilterChangeListener {

        override fun onFilterChange(onlyPast: Boolean, dateTime: LocalDate?) {
            filter.pastEvents = onlyPast
            filter.date = dateTime
            _filterState.value = filter
        }
    }

    /**
     * A single instance serves as the filter row in every list built by transformVideosToRows and
     * as the source of date and past or upcoming for the filtered requests.
     */
    private val filter: ScheduleAdapter.Filter = ScheduleAdapter.Filter(filterListener, false, null)

    private val _filterState = MutableLiveData<ScheduleAdapter.Filter>()
    private val _state = MutableLiveData<Operation>()
    private val _scheduleRaw: MediatorLiveData<List<Video>>
    val filterState: LiveData<ScheduleAdapter.Filter>
        get() = _filterState
    val state: LiveData<Operation>
        get() = _state
    val schedule: LiveData<List<ScheduleAdapter.Row>>

    init {
        _scheduleRaw = MediatorLiveData()
        // Only a Success whose payload is a ContentPage updates the raw list. Loading, Failure and
        // other payloads are ignored, so the last good schedule stays on screen during a reload or
        // after an error.
        _scheduleRaw.addSource(state) {
            when (it) {
                is Success<*> -> {
                    (it.data as? ContentPage)?.let {
                        _scheduleRaw.value = it.data
                    }
                }
                else -> {}
            }
        }
        schedule = Transformations.map(_scheduleRaw, ::transformVideosToRows)
    }

    /**
     * Inserts a Date header each time the start day differs from the previous video's day. For
     * example, videos at day A 10:00, day A 18:00 and day B 09:00 give Date(A), Event, Event,
     * Date(B), Event. Days are only compared with the previous video, so input that is not sorted
     * by time repeats headers for the same day.
     */
    private fun transformVideosToRows(input: List<Video>): List<ScheduleAdapter.Row> {
        val result = arrayListOf<ScheduleAdapter.Row>()

        if (dataTransformer.scheduleUiDelegate.filterOptions.isEnabled) {
            result.add(filter)
        }

        var currentRowStartDate: DateTime? = null
        for (video in input) {
            val videoStartDate = video.startTime
            // withTimeAtStartOfDay drops the time so that videos on the same day compare as equal.
            val videoStartDateWithoutTime = DateTime(videoStartDate).withTimeAtStartOfDay()
            if (currentRowStartDate == null) {
                currentRowStartDate = videoStartDateWithoutTime
                result.add(ScheduleAdapter.Date(videoStartDateWithoutTime))
            } else {
                if (currentRowStartDate != videoStartDateWithoutTime) {
                    currentRowStartDate = videoStartDateWithoutTime
                    result.add(ScheduleAdapter.Date(videoStartDateWithoutTime))
                }
            }
            result.add(ScheduleAdapter.Event(video))
        }
        // This checks for Event rows rather than an empty result, because the filter row may
        // already be present. With no videos the list holds the optional filter row plus an Empty
        // row.
        val isEmpty = result.none { it is ScheduleAdapter.Event }
        if (isEmpty) {
            // The translated text takes precedence, and the bundled string is used only when there
            // is no translation data or no entry.
            val string =
                TranslationManager.data?.get("app_schedule_no_events")
                    ?: dataTransformer.context.resources.getString(R.string.no_data)
            result.add(ScheduleAdapter.Empty(string))
        }
        return result
    }

    fun loadData() {
        if (scheduleUiDelegate.filterOptions.isEnabled) {
            loadFilteredSchedule()
        } else {
            loadDefaultSchedule()
        }
    }

    private fun loadDefaultSchedule() {
        // Clearing cancels any earlier load, including the 30-second polling, so only one
        // subscription ever writes to state.
        disposables.clear()
        disposables.add(createLazySchedule())
    }

    private fun loadFilteredSchedule() {
        disposables.clear()
        val disposable = if (filter.pastEvents) {
            createPastSchedule()
        } else {
            createUpcomingSchedule()
        }
        disposables.add(disposable)
    }

    // Reloads the schedule immediately and then every 30 seconds.
    private fun createLazySchedule() =
        subscribeObservable {
            // An error from any request ends the whole interval stream, so polling stops until
            // loadData is called again.
            Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap {
                    api.getSchedule().toObservable()
                }
        }

    private fun createUpcomingSchedule() =
        subscribeObservable {
            api.getScheduleUpcoming(filter.date).toObservable()
        }

    private fun createPastSchedule() =
        subscribeObservable {
            api.getSchedulePast(filter.date).toObservable()
        }

    /**
     * Requests run on the io scheduler and results are delivered on the main thread. When this is
     * called from the main thread, Loading is set before any posted result arrives, so it never
     * overwrites a Success or Failure.
     */
    private fun <D, T : Observable<D>> subscribeObservable(base: () -> T): Disposable {
        val d = base()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _state.value = Success(it)
            }, {
                _state.value = Failure(it)
            })
        _state.value = Loading
        return d
    }
}
