/*
 * Binds the user provider, the shared my-list provider and the biometrics storage helper, each
 * exposed through the type that other code injects.
 */
package com.rennotec.di

import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.util.biometrics.BiometricsStorageHelper
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.MPPUserProvider
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.mylist.MyListProvider

import android.content.Context

import com.rennotec.util.LNMyListProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object ProviderModule {

    /**
     * Unscoped, so every injection builds a new MPPUserProvider; LNApp casts its injected
     * UserProvider back to this class, so the bound type must stay MPPUserProvider.
     */
    @Provides
    fun provideUserProvider(
        @ApplicationContext context: Context,
        settings: MPPSettings
    ) = MPPUserProvider(
        context, context.app.api, settings
    ) as UserProvider

    /**
     * Scoped as a singleton, so every consumer shares one list provider.
     */
    @Singleton
    @Provides
    fun provideMyList(
        repository: MPPApiRepository,
        translationsManager: TranslationsManager
    ) = LNMyListProvider(
        repository, translationsManager
    ) as MyListProvider

    @Provides
    fun provideBiometricsStorageHelper(
        @ApplicationContext context: Context
    ) = BiometricsStorageHelper(context)
}
