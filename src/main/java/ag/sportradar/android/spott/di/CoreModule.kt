/*
 * Dagger module that supplies app-wide objects: two Gson configurations, two SharedPreferences
 * files, the translations manager, portal and language settings, and two PublishSubject event
 * channels. Unqualified Gson and SharedPreferences bindings give the adapter-equipped Gson and the
 * default preferences. The Simple and User qualifiers select the plain Gson and the user
 * preferences file.
 */
package ag.sportradar.android.spott.di

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.adapter.DateTimeTypeAdapter
import ag.sportradar.android.spott.api.adapter.FilterDeserializier
import ag.sportradar.android.spott.api.adapter.MixedListDeserializer
import ag.sportradar.android.spott.api.adapter.ModulesPageDeserializer
import ag.sportradar.android.spott.api.adapter.TranslationsFeedDeserializer
import ag.sportradar.android.spott.api.model.Filter
import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.subjects.PublishSubject

import javax.inject.Qualifier
import javax.inject.Singleton

import org.joda.time.DateTime

@Module
object CoreModule {

    /**
     * This singleton is the Gson that NetworkModule hands to Retrofit's converter and to
     * ApiRepository, so its adapters decide how every API response is parsed.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson =
        GsonBuilder()
            .setPrettyPrinting()
            .registerTypeAdapter(
                DateTime::class.java,
                DateTimeTypeAdapter()
            )
            .registerTypeAdapter(
                ModulesPage::class.java,
                ModulesPageDeserializer()
            )
            .registerTypeAdapter(
                MixedList::class.java,
                MixedListDeserializer()
            )
            .registerTypeAdapter(
                TranslationsData::class.java,
                TranslationsFeedDeserializer()
            )
            .registerTypeAdapter(
                Filter::class.java,
                FilterDeserializier()
            )
            .create()

    /**
     * Has no custom adapters, so DateTime, ModulesPage and the other models are handled by Gson's
     * reflection rather than the registered deserializers.
     */
    @Provides
    @Singleton
    @Simple
    fun provideSimpleGson(): Gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    /**
     * Unscoped and unqualified, so this default file is the one PortalSetting and LanguageSetting
     * are built on.
     */
    @Provides
    fun provideDefaultSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The file name comes from a string resource. MODE_PRIVATE limits the file to this app, and
     * the file is separate from the default preferences.
     */
    @Provides
    @User
    fun provideUserSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.preference_user_key),
        Context.MODE_PRIVATE
    )

    /**
     * Depends on ApiRepository, which NetworkModule provides, so translations use the same network
     * stack and Gson.
     */
    @Provides
    @Singleton
    fun provideTranslationsManager(
        @ApplicationContext context: Context,
        repository: ApiRepository
    ): TranslationsManager = TranslationsManager(context, repository)

    @Provides
    @Singleton
    fun providePortalSetting(
        sharedPreferences: SharedPreferences
    ): PortalSetting = PortalSetting(sharedPreferences)

    @Provides
    @Singleton
    fun provideLanguageSetting(
        sharedPreferences: SharedPreferences,
        @ApplicationContext
        context: Context
    ): LanguageSetting = LanguageSetting(sharedPreferences, context)

    /**
     * A singleton PublishSubject shares one stream with every injection site. It does not replay,
     * so only subscribers attached before an emission receive that NavItem.
     */
    @Provides
    @Singleton
    fun provideNavigationLinks(): PublishSubject<NavItem> = PublishSubject.create()

    /**
     * Same pattern for Int values: one shared stream with no replay.
     */
    @Provides
    @Singleton
    fun provideContentPageLinks(): PublishSubject<Int> = PublishSubject.create()

    /**
     * BINARY retention keeps the qualifier in class files without runtime reflection, which
     * Dagger's compile-time processing does not need.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Simple

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class User

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ContentPage
}
