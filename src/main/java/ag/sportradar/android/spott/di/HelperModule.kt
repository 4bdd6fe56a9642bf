/*
 * Supplies two helpers built from the application context. VideoClickDelegate is unscoped, so each
 * injection site gets a new instance. SharingProvider is a singleton built from the language and
 * portal settings that CoreModule provides.
 */
package ag.sportradar.android.spott.di

import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.android.spott.ui.video.VideoClickDelegate
import ag.sportradar.android.spott.util.SharingProvider

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class HelperModule {

    @Provides
    fun provideVideoClickDelegate(
        @ApplicationContext context: Context
    ): VideoClickDelegate = VideoClickDelegate(context)

    @Provides
    @Singleton
    fun provideSharingProvider(
        @ApplicationContext context: Context,
        languageSetting: LanguageSetting,
        portalSetting: PortalSetting
    ): SharingProvider = SharingProvider(context, languageSetting, portalSetting)
}
