/*
 * Builds a Picasso instance from the scope's Android context, the LruCache registered under the
 * "fast" qualifier and the shared OkHttp3Downloader, decoding as RGB_565 and loading on its own
 * executor.
 */
package app.di

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named

/**
 * Each call also creates a new three-thread pool; otherwise this matches picassoDefinition.
 */
val fastPicassoDefinition : ScopeDefinition = { scope, parameters ->

    val context: Context = scope.androidContext()

    val memoryCache: LruCache = scope.get(qualifier = named("fast"))
    val downloader: OkHttp3Downloader = scope.get()

    // Three loader threads running at maximum priority
    val builder = Picasso.Builder(context)
        .defaultBitmapConfig(Bitmap.Config.RGB_565)
        .executor(Executors.newFixedThreadPool(3) { r ->
            Thread(r).apply { priority = Thread.MAX_PRIORITY }
        })
        .memoryCache(memoryCache)
        .downloader(downloader)
        .indicatorsEnabled(false)
        .loggingEnabled(false)

    builder.build()
}
