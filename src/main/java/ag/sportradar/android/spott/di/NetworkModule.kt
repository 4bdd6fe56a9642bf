/*
 * Assembles the network stack as a chain. The base URL from the application object and an
 * OkHttpClient with timeouts and interceptors feed Retrofit, which uses the adapter-equipped Gson.
 * Retrofit creates ApiServiceCor, which is wrapped into ApiRepository. Every intermediate binding
 * carries the InternalSpott qualifier, so only ApiRepository is exposed unqualified to the rest of
 * the app.
 */
package ag.sportradar.android.spott.di

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.ApiServiceCor
import ag.sportradar.android.spott.api.interceptor.UrlParamsInterceptor
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Qualifier
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    @InternalSpott
    @Provides
    fun provideBaseApiUrl(@ApplicationContext context: Context): String {
        // Unscoped, but the singleton Retrofit consumes it once, so later changes to apiBaseUrl do
        // not reach requests.
        return context.app.apiBaseUrl
    }

    @InternalSpott
    @Provides
    @Singleton
    fun provideHttpLogging(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // NONE makes this interceptor log nothing; this level is the single switch for request
            // logging.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @InternalSpott
    @Provides
    @Singleton
    fun provideHttpClient(
        @InternalSpott loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // callTimeout bounds a whole call at 30 seconds, while read and write timeouts apply to
        // each I/O operation. Interceptors run in the order added, so the logger sees requests as
        // UrlParamsInterceptor leaves them.
        return OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(UrlParamsInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @InternalSpott
    @Provides
    @Singleton
    fun provideRetrofit(
        @InternalSpott httpClient: OkHttpClient,
        @InternalSpott baseUrl: String,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    @InternalSpott
    @Provides
    @Singleton
    fun provideApiServiceCor(@InternalSpott retrofit: Retrofit): ApiServiceCor {
        return retrofit.create(ApiServiceCor::class.java)
    }

    @Provides
    @Singleton
    fun provideApiRepository(
        @InternalSpott apiService: ApiServiceCor,
        gson: Gson,
        portalSetting: PortalSetting,
        languageSetting: LanguageSetting
    ): ApiRepository {
        return ApiRepository(apiService, gson, portalSetting, languageSetting)
    }

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class InternalSpott
}
