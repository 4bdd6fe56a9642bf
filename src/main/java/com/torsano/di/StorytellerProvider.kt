/*
 * Boots the dependency container and image loader from a ContentProvider, which Android creates
 * before Application.onCreate. onCreate builds the Koin application with KoinSetup and publishes
 * it in KoinHolder. It then applies an environment named in manifest metadata, if one is given,
 * and installs a Picasso singleton whose OkHttp client retries failed responses through
 * retryOnFailure. onLowMemory later clears both LruCache instances held in Koin.
 */
package com.torsano.di

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.torsano.domain.Environment
import app.di.KoinHolder
import app.di.getKoin
import java.io.IOException
import app.logging.LoggingService
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import app.reading.PrefsService

class StorytellerProvider : ContentProvider() {

    companion object {

        // retries unsuccessful responses up to 5 times with a growing delay
        @Throws(IOException::class)
        fun retryOnFailure(chain: Interceptor.Chain): Response {
            // Counts retries, not requests: with the cap of 5, a request is sent at most 6 times.
            var attempts = 0
            val request = chain.request()
            var response = chain.proceed(request)
            while (!response.isSuccessful && attempts < 5) {
                attempts++
                val backOff: Long = 500 * attempts.toLong()
                try {
                    Thread.sleep(backOff)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // Restores the interrupt flag that catching cleared, then stops retrying and
                    // returns the last unsuccessful response, still open.
                    Thread.currentThread().interrupt()
                    break
                }

                // Each failed response is closed before the next proceed so its connection is
                // released; only the final response is left for the caller.
                response.close()
                response = chain.proceed(request)
            }

            return response
        }
    }

    override fun onCreate(): Boolean {
        val applicationContext = context!!
        val koinApp = koinApplication(KoinSetup(applicationContext))
        // Published before any getKoin() call below, since the environment and Picasso steps
        // resolve their services after this point.
        KoinHolder.koinApplication = koinApp

        val ai: ApplicationInfo = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        val aBundle = ai.metaData

        // try to set the environment, if it fails we won't do so
        try {
            // Missing metadata becomes an empty string, which valueOf rejects; uppercasing lets a
            // lowercase spelling of a constant name match.
            val environment = (aBundle?.getString("StorytellerEnvironment") ?: "").uppercase()
            // An unknown name throws IllegalArgumentException, caught below, which leaves the
            // stored environment unchanged.
            val gateEnvironment: Environment = Environment.valueOf(environment)

            getKoin().get<LoggingService>().info("using environment found in metadata: $gateEnvironment")
            getKoin().get<PrefsService>().environment = gateEnvironment
        } catch (e: Exception) {
            // ok, thats fine
        }

        setupPicasso(applicationContext)
        return true
    }

    /**
     * Must run once per process, because Picasso.setSingletonInstance throws if a singleton
     * already exists.
     */
    fun setupPicasso(context: Context) {
        val builder: OkHttpClient.Builder = getKoin().get<OkHttpClient.Builder>()
        val okClient = builder
            .cache(getKoin().get<Cache>())
            .addInterceptor(::retryOnFailure)
            .build()

        Picasso.setSingletonInstance(
            Picasso.Builder(context.applicationContext)
                .defaultBitmapConfig(Bitmap.Config.RGB_565)
                .memoryCache(getKoin().get<LruCache>())
                .downloader(OkHttp3Downloader(okClient))
                .indicatorsEnabled(false)
                .loggingEnabled(false)
                .build()
        )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getKoin().get<LoggingService>().warn("onLowMemory called")
        getKoin().get<LruCache>().clear()
        // The separately qualified cache has to be fetched by its qualifier; the unqualified
        // lookup above does not reach it.
        getKoin().get<LruCache>(named("fast")).clear()
    }

    /**
     * Data operations are not supported: queries, type lookups and inserts return null, and
     * deletes and updates report -1.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }
}
