/*
 * Works out the stories API base URL and registers the HTTP client builder, interceptor, Retrofit
 * instance and API service; the ApiService factory depends on the Retrofit single, which resolves
 * PrefsService, OkHttpClient and Json from the container.
 */
package app.di

import api.ApiService
import app.reading.PrefsService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.torsano.domain.Environment
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import storyteller.StorytellerInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

// The stories API's base URL, read here only: the setting ln.baseUrl.stories, else the environment's host.
internal fun storiesBaseUrl(prefs: PrefsService): String =
    System.getProperty("ln.baseUrl.stories") ?: prefs.let {
        val env = prefs.environmentOverride ?: prefs.environment
        "https://" + if (env == Environment.PRODUCTION) {
            "api.service.example/"} else {
            "${env.subdomain}.api.service.example/"}
    }

val storiesNetworkModule = module {
    // Registered as a factory, so each resolution gets a fresh builder that one caller can change
    // without affecting others.
    factory { OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
    }

    single {
        StorytellerInterceptor(get())
    }
    // As a single, the base URL is computed once on first resolution, so later environment changes
    // are not picked up.
    single { Retrofit.Builder()
        .baseUrl(storiesBaseUrl(get()))
        .client(get<OkHttpClient>())
        .addConverterFactory(
            get<Json>().asConverterFactory("application/json".toMediaType())
        )
        .build() }

    factory {
        get<Retrofit>().create(ApiService::class.java)
    }
}
