/*
 * Base ViewModel exposing a LoggingService fetched from Koin on first access; getKoin just defers
 * to the KoinAware default.
 */
package app.story.ui

import androidx.lifecycle.ViewModel
import app.di.KoinAware
import app.logging.LoggingService
import org.koin.core.Koin

open class KoinViewModel : ViewModel(), KoinAware {
    val loggingService: LoggingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LoggingService>()
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }

}
