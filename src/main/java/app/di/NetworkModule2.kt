package app.di

import api.ApiService
import app.reading.PrefsService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.torsano.domain.Environment
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import network.ApiInterceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

val module = module {
    // A new builder per request, so one caller's changes don't leak to others.
    factory { OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
    }

    single {
        ApiInterceptor(
            appPrefs = get()
        )
    }
    single { Retrofit.Builder()
        .baseUrl(get<PrefsService>().let { prefs ->
            val env = prefs.getCustomEnvironment() ?: prefs.getEnvironment()
            "https://" + if (env == Environment.PRODUCTION) {
                "api.service.example"} else {
                "${env.subdomain}.api.service.example"}
        })
        .client(get<OkHttpClient>())
        .addConverterFactory(
            get<Json>().asConverterFactory(MediaType.get("application/json"))
        )
        .build() }

    // A new ApiService proxy per request, all sharing the one Retrofit.
    factory {
        get<Retrofit>().create(ApiService::class.java)
    }
}
