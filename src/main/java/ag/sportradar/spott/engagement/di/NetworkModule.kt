/*
 * Dagger module wiring two network paths. Under the @MelmeTix qualifier, a logging interceptor
 * goes into an OkHttpClient, that client and a base URL go into a Retrofit, and that Retrofit
 * creates MelmeTixApi, which MelmeTixRepository wraps together with UserProvider and a Gson.
 * EngagementApi instead comes from the InternalSpott Retrofit and is combined with MPPSettings
 * into EngagementRepository.
 */
package ag.sportradar.spott.engagement.di

import ag.sportradar.android.spott.di.NetworkModule.InternalSpott
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.spott.engagement.api.EngagementApi
import ag.sportradar.spott.engagement.api.EngagementRepository
import ag.sportradar.spott.engagement.api.MelmeTixApi
import ag.sportradar.spott.engagement.api.model.MelmeTixRepository
import ag.sportradar.spott.mpp.MPPSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    private const val MELMETIX_URL = "https://cf-blast.livelikecdn.com/api/v1"

    /**
     * Lets Dagger tell these bindings apart from unqualified Gson, OkHttpClient, Retrofit or
     * String bindings of the same types in the graph.
     */
    @Qualifier
    @Retention(value = AnnotationRetention.RUNTIME)
    annotation class MelmeTix

    @Provides
    @Singleton
    @MelmeTix
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    @MelmeTix
    fun provideHttpLogging(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()
        // At level NONE the interceptor passes requests through without logging; changing this
        // level is what turns HTTP logging on.
        logger.level = HttpLoggingInterceptor.Level.NONE
        return logger
    }

    @Provides
    @Singleton
    @MelmeTix
    fun provideHttpClient( @MelmeTix loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Each limit is 30 seconds; the call timeout bounds the whole call, while the read and
        // write timeouts bound single reads and writes.
        return OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @MelmeTix
    fun provideRetrofit(
        @MelmeTix httpClient: OkHttpClient,
        @MelmeTix baseUrl: String,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    @Provides
    @Singleton
    @MelmeTix
    fun provideMelmeTixApiService(
        @MelmeTix retrofit: Retrofit
    ): MelmeTixApi {

        return retrofit.create(MelmeTixApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMelmeTixApiRepository(
        @MelmeTix melmeTixApi: MelmeTixApi,
        userProvider: UserProvider,
        @MelmeTix gson: Gson
    ): MelmeTixRepository {
        return MelmeTixRepository(melmeTixApi,userProvider,gson)
    }

    /**
     * Uses the InternalSpott Retrofit, not the MelmeTix one, so EngagementApi goes to a different
     * base URL and client.
     */
    @Provides
    @Singleton
    fun provideApiService(
        @InternalSpott retrofit: Retrofit
    ): EngagementApi {

        return retrofit.create(EngagementApi::class.java)
    }

    @Provides
    @Singleton
    fun provideApiRepository(
        apiService: EngagementApi,
        mppSettings: MPPSettings
    ): EngagementRepository {
        return EngagementRepository(apiService,mppSettings)
    }

    @MelmeTix
    @Provides
    fun provideBaseMelmeTixUrl(): String {
        // Not scoped, so the system property ln.baseUrl.engagement is read on each injection,
        // falling back to MELMETIX_URL; trailing slashes are trimmed so provideRetrofit appends
        // exactly one.
        return (System.getProperty("ln.baseUrl.engagement") ?: MELMETIX_URL).trimEnd('/')
    }

}
