/*
 * Builds the MPP API stack in a chain: a base URL from the app's base URL, an OkHttp client with
 * four interceptors, a Gson-backed Retrofit instance, its service proxy, and the repository that
 * wraps that proxy. Each provider consumes the previous one, so Dagger creates them in that order
 * when the repository is first injected. The InternalMPP qualifier keeps the intermediate String,
 * Interceptor, OkHttpClient and Retrofit bindings apart from other bindings of those types, and
 * the repository is left unqualified.
 */
package ag.sportradar.spott.mpp.di

import ag.sportradar.android.spott.api.interceptor.UrlParamsInterceptor
import ag.sportradar.android.spott.app
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.api.MPPApiServiceCor
import ag.sportradar.spott.mpp.api.error.MPPErrorInterceptor
import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * This provider is not scoped, so the URL is recomputed each time it is injected.
     */
    @InternalMPP
    @Provides
    fun provideBaseApiUrl(
        @ApplicationContext context: Context,
    ): String = MPPSettings.accountBaseUrl(context.app.baseUrl())

    @InternalMPP
    @Provides
    @Singleton
    fun provideHttpLogging(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Level NONE makes this interceptor log nothing, so raise the level to see traffic.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @InternalMPP
    @Provides
    @Singleton
    fun provideAuthorizationInterceptor(
        settings: MPPSettings,
    ): Interceptor {
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
            // The token is read on every request, so a new session token applies to the next call.
            // With no token, the request goes out without the header.
            settings.sessionToken?.let {
                request.addHeader(
                    "Authorization",
                    "Bearer $it"
                )
            }
            chain.proceed(request.build())
        }
    }

    @InternalMPP
    @Provides
    @Singleton
    fun provideErrorInterceptor(): MPPErrorInterceptor {
        return MPPErrorInterceptor()
    }

    @InternalMPP
    @Provides
    @Singleton
    fun provideHttpClient(
        @InternalMPP loggingInterceptor: HttpLoggingInterceptor,
        @InternalMPP authorizationInterceptor: Interceptor,
        @InternalMPP errorInterceptor: MPPErrorInterceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(UrlParamsInterceptor())
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(errorInterceptor)
            .build()

    @InternalMPP
    @Provides
    @Singleton
    fun provideRetrofit(
        @InternalMPP httpClient: OkHttpClient,
        @InternalMPP baseUrl: String,
        gson: Gson,
    ): Retrofit {
        // For example, a base URL B becomes B/api/v2/mpp/, and the trailing slash lets relative
        // service paths resolve beneath it.
        val apiBaseUrl = baseUrl + "/api/v2/mpp/"

        return Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    @InternalMPP
    @Provides
    @Singleton
    fun provideApiServiceCor(
        @InternalMPP retrofit: Retrofit,
    ): MPPApiServiceCor = retrofit.create(MPPApiServiceCor::class.java)

    @Provides
    @Singleton
    fun provideApiRepository(
        @InternalMPP apiService: MPPApiServiceCor,
    ): MPPApiRepository = MPPApiRepository(apiService)

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class InternalMPP
}
