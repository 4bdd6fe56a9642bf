/*
 * Timer states: idle, running, done, or an extension carrying its own timings.
 */
package app.storyteller.poll

sealed class TimerState {
    object TimerIdle : TimerState()
    object TimerRunning : TimerState()
    object TimerDone : TimerState()
    data class ExtendTimer(val contentIndex: Int, val durationMillis: Long, val extendedTime: Long) : TimerState()
}
