package app.progress

import androidx.lifecycle.MutableLiveData
import app.progress.ProgressEvent.Expired
import app.progress.ProgressEvent.FirstQuarter
import app.progress.ProgressEvent.MidPoint
import app.progress.ProgressEvent.Pause
import app.progress.ProgressEvent.ProgressUpdate
import app.progress.ProgressEvent.Resume
import app.progress.ProgressEvent.Start
import app.progress.ProgressEvent.ThirdQuarter
import app.story.ui.KoinViewModel
import kotlin.math.min

/**
 * StoryProgressController is a view model that creates events to run a ProgressBar view
 */
internal class StoryProgressController(
    val storyId: String,
) : KoinViewModel() {

    /**
     * These flags reset when resetTimerFlags is called
     */
    private var hasSentStart = false
    private var hasSentFirstQuarter = false
    private var hasSentMidPoint = false
    private var hasSentThirdQuarter = false

    /**
     * Livedata of new progress events.
     */
    val events = MutableLiveData<ProgressEvent?>()

    /**
     * elapsedMillis represents current section's time elapsed
     * e.g. 1500 duration, 150ms elapsed
     */
    internal var elapsedMillis = 0L

    /**
     * The loaded video's duration in milliseconds, as the player reports it (DurationUpdateAction).
     */
    var duration = 0L

    /**
     * IntervalTimer is a timer that runs every 20ms
     */
    internal var tickTimer = app.progress.IntervalTimer(20)

    /**
     * Holds the data needed to slow down the progress
     */
    data class SlowDownData(
        val elapsedTimeDuringExtendMillis: Long,
        val extendedDurationMillis: Long,
        val originalDurationMillis: Long,
    )


    /**
     * Handles the timer tick callback. This is passed into the [IntervalTimer] and is called every 20ms.
     */
    internal fun updateProgress(intervalMs: Int, section: Int, media: Long, slowDown: SlowDownData?) {
            // Expiry is checked before elapsedMillis advances, so Expired comes one tick after
            // progress reaches 1. For example, with a 1500 ms duration, tick 75 reaches 1500 and
            // tick 76 expires.
            if (elapsedMillis >= media) {
                loggingService.log("d: pageExpired, sectionIndex = $section, storyId = $storyId")
                events.value = Expired(sectionIndex = section)
                // Clearing to null means pause() and resume() return early until the next seek
                // posts an event.
                events.value = null

                /**
                 * Cancel the timer
                 */
                tickTimer.cancel()
            } else {

                // Advances by the fixed interval, not by wall time, so late ticks are not caught
                // up.
                elapsedMillis += intervalMs

                // For example, 150 ms of 1500 gives 0.1. The value is capped at 1.
                val progress = min(1f, (elapsedMillis.toFloat() / media.toFloat()))

                // For example, with 1000 ms elapsed at extension, an extended duration of 3000 and
                // an original of 2000: at 2000 elapsed this gives 0.5 + 1000 × 0.5 / 2000 = 0.75,
                // and at 3000 elapsed it gives 1.
                val slowDownProgress =
                    slowDown?.let { (elapsedDuringExtended: Long, extendedDurationMillis: Long, originalDurrationMillis: Long) ->
                        // progress reached before the extension, plus the rest of the original duration spread over the extended duration
                        min(
                            1f,
                            elapsedDuringExtended / originalDurrationMillis.toFloat() + (elapsedMillis - elapsedDuringExtended) * ((originalDurrationMillis - elapsedDuringExtended).toFloat() / (extendedDurationMillis - elapsedDuringExtended).toFloat()) / originalDurrationMillis.toFloat(),
                        )
                    }

                // Milestones below use the unslowed progress. Each setValue replaces the previous
                // event, and inactive observers only get the last one.
                events.value =
                    ProgressUpdate(progress = slowDownProgress ?: progress, section)

                // If the first tick already lands at 0.25 or more, for example after seeking with
                // a large pastElapsed, Start is never sent. Resume is then never sent either.
                if (progress > 0f && progress < 0.25 && !hasSentStart) {
                    events.value = Start(section)
                    hasSentStart = true
                }

                // A single tick can pass several milestones; they are then sent in ascending
                // order.
                if (progress > 0.25 && !hasSentFirstQuarter) {
                    events.value = FirstQuarter(section)
                    hasSentFirstQuarter = true
                }

                if (progress > 0.5 && !hasSentMidPoint) {
                    events.value = MidPoint(section)
                    hasSentMidPoint = true
                }

                if (progress > 0.75 && !hasSentThirdQuarter) {
                    events.value = ThirdQuarter(section)
                    hasSentThirdQuarter = true
                }
            }
        }

    /**
     * Resume the ticking timer.
     */
    fun resume() {

        /**
         * Get the last progressed sectionIndex for softly resuming
         */
        val lastIndex = events.value?.sectionIndex
            ?: /* Do nothing until we receive expected data */return

        loggingService.log("d: resume, sectionIndex = $lastIndex, storyId = $storyId")

        // Enabling lets the running timer's ticks reach updateProgress again.
        tickTimer.isEnabled = true

        // Resume is only sent once Start was, so resuming before the first tick sends nothing.
        if (hasSentStart) {
            events.value = Resume(sectionIndex = lastIndex)
        }
    }

    /**
     * Pause with an indefinite time frame.
     */
    fun pause(force: Boolean = true) {
        val lastIndex = events.value?.sectionIndex
            ?: /* No data = no timer = we don't want to handle a callback */return

        loggingService.log("d: pause, sectionIndex = $lastIndex, storyId = $storyId")

        // The timer keeps firing. Disabled ticks are dropped, so elapsedMillis stays where it is.
        tickTimer.isEnabled = false

        /**
         * Keep expired events as-is, unless forced.
         */
        if (force || events.value !is Expired) {
            events.value = Pause(lastIndex)
        }
    }

    /**
     * Restarts the timer for a section, optionally resuming right away
     */
    fun seek(
        forSection: Int,
        pastElapsed: Long = 0L,
        duration: Long = 0L,
        resumeAfterUpdate: Boolean = false,
    ) {
        loggingService.log("d: seek, sectionIndex = $forSection, durationMillis = ${duration}ms, storyId = $storyId")

        /**
         * Disable and clear the callback so we don't continue running
         */
        tickTimer.cancel()

        // The old timer is already cancelled. A zero or negative duration leaves the section
        // stopped and posts no event.
        if (duration <= 0L) {
            /**
             * No duration, gate out
             */
            return
        }

        // pastElapsed lets a section continue from an earlier point, yet the first update still
        // reports 0 until the next tick.
        elapsedMillis = pastElapsed

        // This makes events.value non-null, so resume() can proceed.
        events.value = ProgressUpdate(progress = 0f, sectionIndex = forSection)

        // The new timer starts disabled; nothing advances until resume().
        tickTimer = IntervalTimer(
            value = 20,
            callback = {
                updateProgress(
                    intervalMs = it,
                    section = forSection,
                    media = duration,
                    slowDown = null,
                )
            },
        )

        if (resumeAfterUpdate) {
            resume()
        }
    }

    /**
     * Clear the sent flags so the progress events can be sent again
     */
    fun resetTimerFlags() {
        loggingService.log("d: reset timer flags")

        // seek does not reset these. Without this call, milestones already sent never fire again
        // in later sections.
        hasSentStart = false
        hasSentFirstQuarter = false
        hasSentMidPoint = false
        hasSentThirdQuarter = false
    }

}
