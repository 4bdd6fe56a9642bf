/*
 * Registers a Koin singleton OkHttpClient by running okHttpClientDefinition and casting its
 * result.
 */
package app.di

import okhttp3.OkHttpClient
import org.koin.dsl.module

val storyModule = module {
    single<OkHttpClient> { parameters -> okHttpClientDefinition(this, parameters) as OkHttpClient }
}
