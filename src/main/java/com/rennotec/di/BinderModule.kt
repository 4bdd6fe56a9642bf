/*
 * Declares how Hilt builds the data binders and data sources for the filter, search, schedule
 * rows, account and portal settings screens from shared repositories, settings and translations.
 * Providers marked @Singleton hand out one instance per component, while the others build a fresh
 * one on each injection.
 */
package com.rennotec.di

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.android.spott.ui.schedule.RowsDataTransformer

import android.content.Context

import com.rennotec.ui.filter.FilterDataBinder
import com.rennotec.ui.filter.FilterDataSource
import com.rennotec.ui.more.LNMyAccountDataBinder
import com.rennotec.ui.more.portal.PortalSettingsDataBinder
import com.rennotec.ui.search.SearchDataBinder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class BinderModule {

    /**
     * Unscoped, so each consumer gets its own FilterDataBinder, while the FilterDataSource below
     * is shared.
     */
    @Provides
    fun provideFilterAdapterDataBinder(
        @ApplicationContext context: Context,
        translationsManager: TranslationsManager
    ) = FilterDataBinder(context, translationsManager)

    @Singleton
    @Provides
    fun provideFilterDataSource(
        repository: ApiRepository
    ) = FilterDataSource(repository)

    @Singleton
    @Provides
    fun provideRowsDataTransformer(
        @ApplicationContext context: Context
    ) = RowsDataTransformer(context)

    @Singleton
    @Provides
    fun provideSearchDataBinder(
        translationsManager: TranslationsManager
    ) = SearchDataBinder(translationsManager)

    /**
     * Config is requested as nullable, so this binder receives null when the bound Config is null;
     * the portal settings binder below takes it the same way.
     */
    @Provides
    fun provideMyAccountDataBinder(
        @ApplicationContext context: Context,
        translationsManager: TranslationsManager,
        config: Config?,
        portalSetting: PortalSetting
    ) = LNMyAccountDataBinder(context, translationsManager, config, portalSetting)

    @Provides
    fun providePortalSettingsDataBinder(
        @ApplicationContext context: Context,
        translationsManager: TranslationsManager,
        portalSetting: PortalSetting,
        languageSetting: LanguageSetting,
        config: Config?
    ) = PortalSettingsDataBinder(
        context, translationsManager, portalSetting, languageSetting, config
    )
}
