/*
 * Builds Picasso's OkHttp3Downloader over a client made from the scope's OkHttpClient.Builder with
 * the scope's Cache attached.
 */
package app.di

import com.squareup.picasso.OkHttp3Downloader
import okhttp3.Cache
import okhttp3.OkHttpClient

val OkHttp3DownloaderDefinition : ScopeDefinition = { scope, parameters ->
    val cache = scope.get<Cache>()
    OkHttp3Downloader(
    scope.get<OkHttpClient.Builder>().cache(cache).build()
    )
}
