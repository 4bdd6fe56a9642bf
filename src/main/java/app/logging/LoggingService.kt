/*
 * Declares four log levels plus an on/off switch, and default methods map callers' names onto
 * them, tagged with TAG unless a tag is passed.
 */
package app.logging

// The SDK's logger (AndroidLogger); debug, info, log, warn and logError are its callers' names.
interface LoggingService {
    fun d(msg: String, tag: String = TAG)
    fun e(msg: String, error: Throwable, tag: String = TAG)
    fun w(msg: String, error: Throwable? = null, tag: String = TAG)
    fun i(msg: String, tag: String = TAG)
    fun setEnabled(isEnabled: Boolean)

    fun debug(msg: String, tag: String = TAG) = d(msg, tag)
    fun debugLog(msg: String) = d(msg)
    fun info(msg: String, tag: String = TAG) = i(msg, tag)
    fun warn(msg: String, error: Throwable? = null) = w(msg, error)
    /**
     * The level depends on the error: null logs at info, and anything else logs at warn with the
     * error.
     */
    fun log(msg: String, error: Throwable? = null) = if (error == null) i(msg) else w(msg, error)
    /**
     * One level above log: null gives warn, and anything else gives error.
     */
    fun logError(msg: String, error: Throwable?) = if (error == null) w(msg) else e(msg, error)

    companion object {
        const val TAG = "Storyteller"
    }
}
