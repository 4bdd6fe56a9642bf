package ag.sportradar.android.reactoo.di

import ag.sportradar.android.reactoo.ReactooCompanion
import ag.sportradar.android.reactoo.api.ReactooApi
import ag.sportradar.android.reactoo.utils.StorageHelper

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Hilt Module class for some core Reactoo functionality.
 */
@Module
object CoreModule {

  /**
   * Provides gson which is used in Retrofit.
   *
   * @return new instance of [Gson] class.
   */
  @Provides
  @Singleton
  @Internal
  fun provideGson(): Gson = GsonBuilder()
    .setPrettyPrinting()
    .create()

  /**
   * Provides instance of [SharedPreferences] for [StorageHelper].
   *
   * @param context [Context] object [ApplicationContext]
   * @return new/existing instance of [SharedPreferences].
   */
  @Provides
  @Singleton
  @Internal
  fun provideSharedPreferences(
    @ApplicationContext context: Context
  ): SharedPreferences = context.getSharedPreferences("ag.sportradar.android.reactoo", Context.MODE_PRIVATE)

  /**
   * Provides instance of [StorageHelper].
   *
   * @param sharedPreferences [SharedPreferences] needed for StorageHelper construction.
   * @return new or existing instance of [StorageHelper].
   */
  @Provides
  @Singleton
  @Internal
  @JvmName("provideStorageHelper\$reactoo_release")
  internal fun provideStorageHelper(
    @Internal sharedPreferences: SharedPreferences
  ): StorageHelper = StorageHelper(sharedPreferences)

  /**
   * Provides instance of [ReactooCompanion].
   *
   * @param storageHelper [StorageHelper] needed for ReactooCompanion construction.
   * @param api [ReactooApi] needed for ReactooCompanion construction.
   * @return new or existing instance of [ReactooCompanion].
   */
  @Provides
  @Singleton
  @JvmName("provideReactooCompanion\$reactoo_release")
  internal fun provideReactooCompanion(
    @Internal storageHelper: StorageHelper,
    api: ReactooApi
  ): ReactooCompanion = ReactooCompanion(storageHelper, api)

  /**
   * Qualifier for the Reactoo core dependencies
   */
  @Retention(AnnotationRetention.RUNTIME)
  @Qualifier
  internal annotation class Internal
}
