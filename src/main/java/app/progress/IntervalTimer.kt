/*
 * A CountDownTimer with a total of Long.MAX_VALUE ms, so it keeps ticking until cancelled. It
 * starts as soon as it is built, but its ticks only call the callback with the interval after
 * isEnabled is set true.
 */
package app.progress

import android.os.CountDownTimer

internal class IntervalTimer(
    private val value: Int,
    private val callback: (Int) -> Unit = NoOpIntCallback,
) :
    CountDownTimer(Long.MAX_VALUE, value.toLong()) {
    var isEnabled = false

    init {
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!isEnabled) {
            return
        }
        callback(value)
    }

    override fun onFinish() {
        /* will never happen */
    }
}
