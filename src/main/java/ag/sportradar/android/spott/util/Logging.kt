package ag.sportradar.android.spott.util

import timber.log.Timber

/**
 * Log output of the app through Timber.
 */
object Logging {

    /**
     * Plants the debug tree once, however often it is called.
     */
    fun init() {
        if (Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
