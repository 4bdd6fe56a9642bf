/*
 * Base fragment that inflates the given layout through Fragment's constructor and resolves a
 * LoggingService from Koin lazily, once, on first access.
 */
package app.story.ui

import androidx.fragment.app.Fragment
import app.di.KoinAware
import app.logging.LoggingService
import org.koin.core.Koin

open class KoinFragment : Fragment, KoinAware {
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val loggingService: LoggingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LoggingService>()
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }
}
