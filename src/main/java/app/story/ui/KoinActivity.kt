/*
 * Base activity that passes its layout id to AppCompatActivity for inflation and gives subclasses
 * a loggingService resolved from Koin on first use.
 */
package app.story.ui

import androidx.appcompat.app.AppCompatActivity
import app.di.KoinAware
import app.logging.LoggingService
import org.koin.core.Koin

open class KoinActivity : AppCompatActivity, KoinAware {
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val loggingService: LoggingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LoggingService>()
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }
}
