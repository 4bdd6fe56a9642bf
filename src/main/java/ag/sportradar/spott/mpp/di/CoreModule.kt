/*
 * Provides a single application-wide MPPSettings instance, built from the application context, to
 * the dependency graph for injection elsewhere.
 */
package ag.sportradar.spott.mpp.di

import ag.sportradar.spott.mpp.MPPSettings
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object CoreModule {

    @Provides
    @Singleton
    fun provideMPPSettings(
        @ApplicationContext context: Context,
    ): MPPSettings = MPPSettings(context)
}
