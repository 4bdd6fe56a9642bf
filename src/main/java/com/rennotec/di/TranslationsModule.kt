/*
 * Maps translation interfaces to concrete implementations for Dagger. Each provider builds its
 * object from `TranslationsManager`, the application `Context` or `MPPSettings`. No provider
 * carries a scope annotation, so Dagger calls the provider again each time the type is requested.
 * Several bindings are matched only through the return type and can have unrelated names:
 * `SecondScreenTranslations` is filled by `EngagementTranslations`, and
 * `AuthentificationFormTranslations` by `AuthFormTranslation`.
 */
package com.rennotec.di

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.util.biometrics.BiometricsTranslations
import ag.sportradar.spott.mpp.MPPSettings

import android.content.Context

import com.rennotec.ui.auth.AuthentificationTranslationDirections
import com.rennotec.ui.auth.AuthentificationTranslationsDirections
import com.rennotec.ui.auth.form.AuthFormTranslation
import com.rennotec.ui.auth.form.AuthentificationFormTranslations
import com.rennotec.ui.mylist.MyEventsPageTranslations
import com.rennotec.ui.mylist.MyEventsTranslations
import com.rennotec.ui.secondscreen.EngagementTranslations
import com.rennotec.ui.secondscreen.LeaderboardTranslations
import com.rennotec.ui.secondscreen.SecondScreenTranslations
import com.rennotec.ui.secondscreen.WidgetLeaderboardTranslations
import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslations
import com.rennotec.ui.video.VideoPageTranslations
import com.rennotec.ui.video.VideoTranslations

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Declared as an `object`, so Dagger calls the providers without creating a module instance.
 */
@Module
object TranslationsModule {

    @Provides
    fun provideVideoTranslations(
        @ApplicationContext context: Context,
        translationsManager: TranslationsManager
    ): VideoPageTranslations {
        return VideoTranslations(
            context = context,
            translationsManager = translationsManager
        )
    }

    @Provides
    fun provideSecondScreenTranslations(
        translationsManager: TranslationsManager
    ): SecondScreenTranslations {
        // Anyone injecting `SecondScreenTranslations` receives this engagement-specific
        // implementation.
        return EngagementTranslations(
            translationsManager = translationsManager
        )
    }

    @Provides
    fun provideEngagementLeaderboardTranslations(
        translationsManager: TranslationsManager
    ): LeaderboardTranslations {
        return WidgetLeaderboardTranslations(
            translationsManager = translationsManager
        )
    }

    /**
     * This is the only provider here that needs `MPPSettings` as well as the translations manager.
     */
    @Provides
    fun provideMyEventsPageTranslations(
        translationsManager: TranslationsManager,
        mppSettings: MPPSettings
    ): MyEventsTranslations {
        return MyEventsPageTranslations(
            translationsManager = translationsManager,
            mppSettings = mppSettings
        )
    }

    /**
     * Returns the concrete class itself rather than an interface, so no interface is bound to it.
     */
    @Provides
    fun provideInteractiveFeatureTranslations(
        @ApplicationContext context: Context
    ): InteractiveFeatureTranslations {
        return InteractiveFeatureTranslations(context = context)
    }

    @Provides
    fun provideBiometricsTranslations(
        @ApplicationContext context: Context
    ): BiometricsTranslations {
        // Built from the context alone; `TranslationsManager` is not involved.
        return BiometricsTranslations(context = context)
    }

    @Provides
    fun provideAuthDestinationTranslations(
        translationsManager: TranslationsManager
    ): AuthentificationTranslationDirections {
        // The interface name is singular (`TranslationDirections`) and the implementation name is
        // plural (`TranslationsDirections`); the two differ only by that letter.
        return AuthentificationTranslationsDirections(
            translationsManager = translationsManager
        )
    }

    @Provides
    fun provideAuthFormTranslations(
        translationsManager: TranslationsManager
    ): AuthentificationFormTranslations{
        // Binds the form translations interface to `AuthFormTranslation`.
        return AuthFormTranslation(
            translationsManager = translationsManager
        )
    }
}
