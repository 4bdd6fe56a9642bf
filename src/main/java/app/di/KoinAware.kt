/*
 * Makes implementers resolve dependencies from the Koin instance held by KoinHolder.
 */
package app.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface KoinAware : KoinComponent {
    override fun getKoin(): Koin {
        return app.di.getKoin()
    }
}
