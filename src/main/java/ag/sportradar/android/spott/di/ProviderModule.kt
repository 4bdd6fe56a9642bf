/*
 * Exposes the application's config, which may be null, and builds NavigationProvider from it plus
 * the portal setting. Neither binding is scoped, so each injection reads the config again and
 * creates a new provider.
 */
package ag.sportradar.android.spott.di

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.android.spott.util.NavigationProvider

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class ProviderModule {

    @Provides
    fun provideConfig(@ApplicationContext context: Context): Config? {
        return context.app.config
    }

    @Provides
    fun provideNavigation(
        config: Config?,
        portalSetting: PortalSetting
    ): NavigationProvider = NavigationProvider(config, portalSetting)
}
