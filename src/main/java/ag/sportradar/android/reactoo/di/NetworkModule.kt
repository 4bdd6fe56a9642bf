package ag.sportradar.android.reactoo.di

import ag.sportradar.android.reactoo.api.ReactooApi
import ag.sportradar.android.reactoo.api.ReactooApiService
import ag.sportradar.android.reactoo.utils.StorageHelper

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * Hilt Module class for provide all network dependencies needed for communication with Reactoo API.
 */
@Module
object NetworkModule {

  /**
   * Provides logger for API messages; messages longer than 2000 characters are truncated.
   *
   * @return [HttpLoggingInterceptor] for Logging API traffic.
   */
  @CoreModule.Internal
  @Provides
  @Singleton
  fun provideHttpLogging(): HttpLoggingInterceptor {
    return HttpLoggingInterceptor(loggingInterceptor@{ message ->
      if (message.length > 2000) {
        // A 2500-character message is logged as its first 2000 characters plus "...", 2003 in all.
        Platform.get().log(message.substring(0, 2000) + "...")
        // Return here so the full-length message is not logged as well.
        return@loggingInterceptor
      }

      Platform.get().log(message)
    }).apply {
      // With level NONE this interceptor logs nothing, so the truncating lambda above only runs
      // once the level is raised.
      level = HttpLoggingInterceptor.Level.NONE
    }
  }

  /**
   * Provides [Interceptor] which adds the Authorization header to API request,
   * unless the request carries a skipAuth header, which is removed instead.
   *
   * @param storageHelper [StorageHelper] to get auth data from Shared Preferences.
   * @return [Interceptor] which adds the Authorization header to API request.
   */
  @CoreModule.Internal
  @Provides
  @Singleton
  fun provideAuthorizationInterceptor(@CoreModule.Internal storageHelper: StorageHelper): Interceptor {
    return object: Interceptor {
      override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // A skipAuth header with a null or empty value counts as absent: the request still gets
        // Authorization, and the empty header is left on it.
        if (request.header("skipAuth").isNullOrEmpty()) {
          val authData = storageHelper.getAuthData()
          if (authData.isNotEmpty()) {
            // The stored auth data is sent verbatim as the header value; no scheme prefix is added
            // here. If it is empty, the request goes out without Authorization.
            requestBuilder.addHeader("Authorization", authData)
          } else {
            Timber.d("Auth token for reactoo is missing!")
          }
        } else {
          // skipAuth is only a local marker, so it is stripped before the request leaves the
          // client.
          requestBuilder.removeHeader("skipAuth")
        }

        // The original request is left unchanged; only the rebuilt copy is sent.
        return chain.proceed(requestBuilder.build())
      }
    }
  }

  /**
   * Creates instance of [OkHttpClient] used in Retrofit.
   *
   * @param loggingInterceptor [HttpLoggingInterceptor] needed for client construction.
   * @param authInterceptor [Interceptor] needed for client construction.
   * @return new/existing instance of [OkHttpClient] used in Retrofit.
   */
  @CoreModule.Internal
  @Provides
  @Singleton
  fun provideHttpClient(
    @CoreModule.Internal loggingInterceptor: HttpLoggingInterceptor,
    @CoreModule.Internal authInterceptor: Interceptor
  ): OkHttpClient = OkHttpClient.Builder()
    .callTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .writeTimeout(30, TimeUnit.SECONDS)
    .addInterceptor(loggingInterceptor)
    .addInterceptor(authInterceptor)
    .build()

  /**
   * Create instance of [Retrofit] for talking with Reactoo API.
   *
   * @param httpClient [OkHttpClient] for executing requests.
   * @param baseUrl [String] provide by [provideBaseApiUrl].
   * @param gson [Gson] for parsing data.
   * @return new or existing instance of [Retrofit].
   */
  @CoreModule.Internal
  @Provides
  @Singleton
  fun provideRetrofit(
    @CoreModule.Internal httpClient: OkHttpClient,
    @CoreModule.Internal baseUrl: String,
    gson: Gson
  ): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .client(httpClient)
    .build()

  /**
   * Create instance of [ReactooApiService].
   *
   * @param retrofit [Retrofit] used in construction of [ReactooApiService]
   * @return new or existing instance of [ReactooApiService].
   */
  @CoreModule.Internal
  @Provides
  @Singleton
  fun provideApiService(@CoreModule.Internal retrofit: Retrofit): ReactooApiService = retrofit.create(ReactooApiService::class.java)

  /**
   * Create public instance of [ReactooApi].
   *
   * @param api [ReactooApiService] used in construction of [ReactooApi]
   * @return new or existing instance of [ReactooApi].
   */
  @Provides
  @Singleton
  fun provideApi(@CoreModule.Internal api: ReactooApiService): ReactooApi = ReactooApi(api)

  /**
   * Provides base Reactoo API url for [Retrofit].
   *
   * @param context [Context] object [ApplicationContext]
   * @return base Reactoo API url.
   */
  @CoreModule.Internal
  @Provides
  fun provideBaseApiUrl(
    @ApplicationContext context: Context
  ): String = (System.getProperty(BASE_URL_SETTING) ?: REACTOO_BASE_URL).trimEnd('/') + "/"

  /**
   * Retrofit rejects a base URL without a trailing slash, and relative endpoint paths resolve
   * under /v2/ only because of it.
   */
  private const val REACTOO_BASE_URL = "https://api.reactoo.com/v2/"

  /**
   * System property that points the upload API elsewhere, e.g. at a server on this machine.
   */
  private const val BASE_URL_SETTING = "ln.baseUrl.upload"
}
