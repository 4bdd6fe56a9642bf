/*
 * Writes debug, error, warning and info messages to Android's Log only while the enabled flag is
 * on. The flag starts off, so nothing is logged until setEnabled(true) is called. Each method
 * reads the flag through isEnabled at call time, so a change applies from the next message on.
 */
package app.di

import android.util.Log
import app.logging.LoggingService

class AndroidLogger : LoggingService {

    @JvmField
    var enabled: Boolean = false

    override fun d(msg: String, tag: String) {
        if (isEnabled()) {
            Log.d(tag, msg)
        }
    }

    override fun e(msg: String, error: Throwable, tag: String) {
        if (isEnabled()) {
            Log.e(tag, msg, error)
        }
    }


    override fun w(msg: String, error: Throwable?, tag: String) {
        if (isEnabled()) {
            // Log.w gets no throwable here: a non-null error is joined into the text through its
            // toString, and only msg is logged when it is null.
            val text = if (error != null) "$msg: $error" else msg
            Log.w(tag, text)
        }
    }


    override fun i(msg: String, tag: String) {
        if (isEnabled()) {
            Log.i(tag, msg)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        this.enabled = isEnabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
