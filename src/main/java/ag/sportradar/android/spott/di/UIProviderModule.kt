/*
 * Binds BaseModulesUIDelegate as ModulesUIDelegate under the DefaultSpOTT qualifier, which lets
 * other delegate implementations be bound next to it. The binding is unscoped, so each injection
 * creates a new delegate.
 */
package ag.sportradar.android.spott.di

import ag.sportradar.android.spott.ui.module.BaseModulesUIDelegate
import ag.sportradar.android.spott.ui.module.ModulesUIDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier

@Module
object UIProviderModule {

    @DefaultSpOTT
    @Provides
    fun provideModulesUIDelegate(): ModulesUIDelegate = BaseModulesUIDelegate()

    /**
     * No explicit retention, so Kotlin's default of RUNTIME applies to these qualifiers.
     */
    @Qualifier
    annotation class DefaultSpOTT

    @Qualifier
    annotation class Login

    @Qualifier
    annotation class Register
}
