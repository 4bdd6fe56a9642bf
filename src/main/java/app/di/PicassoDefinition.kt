/*
 * Builds a Picasso instance from the scope's Android context and the unqualified LruCache and
 * OkHttp3Downloader, with indicators and logging off.
 */
package app.di

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import org.koin.android.ext.koin.androidContext

/**
 * RGB_565 uses two bytes per pixel against ARGB_8888's four; loading runs on Picasso's default
 * executor.
 */
val picassoDefinition : ScopeDefinition = { scope, parameters ->

    val context: Context = scope.androidContext()

    val memoryCache: LruCache = scope.get()
    val downloader: OkHttp3Downloader = scope.get()
    val builder = Picasso.Builder(context)
        .defaultBitmapConfig(Bitmap.Config.RGB_565)
        .memoryCache(memoryCache)
        .downloader(downloader)
        .indicatorsEnabled(false)
        .loggingEnabled(false)

    builder.build()
}
