/*
 * Pre-caches the opening bytes of videos into an ExoPlayer SimpleCache, tracking the cached URIs
 * in two bounded lists, one for primary and one for secondary preloads. preloadVideos runs on the
 * IO dispatcher. For each URI it skips duplicates, evicts the oldest entry when the list is full,
 * and then writes the start of the video through a data source gated by PriorityTaskManager at a
 * low priority, so higher-priority work can interrupt it. storiesJob and adsJob are public slots
 * that callers use to hold their jobs; this class never reads them.
 */
package app.storyteller.upload

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.PriorityDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.google.android.exoplayer2.util.Util
import java.io.EOFException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class VideoCacheManager(
    private val context: Context,
    private val priorityManager: PriorityTaskManager,
    private val videoCache: SimpleCache
) {

    var storiesJob: Job? = null
    var adsJob: Job? = null
    private val primaryUris = CopyOnWriteArrayList<Uri>()
    private val secondaryUris = CopyOnWriteArrayList<Uri>()

    fun buildDataSource(): CacheDataSource {
        // The resulting user-agent string is passed as the HTTP user agent.
        val cacheName = Util.getUserAgent(context, "StorytellerSDK")
        val upstream = DefaultDataSource(
            context.applicationContext,
            DefaultHttpDataSource(
                cacheName,
                CONNECT_TIMEOUT_MILLIS,
                CONNECT_TIMEOUT_MILLIS,
                false,
                HttpDataSource.RequestProperties()
            )
        )
        // Flags 0 means no special CacheDataSource behaviour; upstream reads wait on the priority
        // manager at PRELOAD_PRIORITY.
        return CacheDataSource(
            videoCache,
            PriorityDataSource(upstream, priorityManager, PRELOAD_PRIORITY),
            0
        )
    }

    /**
     * The isActive check only stops the loop between URIs; a CacheWriter write already in progress
     * is not stopped by it.
     */
    suspend fun preloadVideos(uris: List<Uri>, secondary: Boolean) = withContext(Dispatchers.IO) {
        uris.forEach { uri ->
            if (isActive) {
                // The range starts at position 0 with a length of 512,000 bytes and is keyed by
                // uri.toString(), the same key removeResource uses for eviction.
                val spec = DataSpec(
                    uri,
                    0L,
                    0L,
                    PRELOAD_DEFAULT_LENGTH_BYTES,
                    uri.toString(),
                    0
                )

                val uriList = if (secondary) secondaryUris else primaryUris

                // A URI is in the list only after a successful write, so failed URIs are retried
                // on later calls.
                if (uriList.contains(uri)) {
                    Log.i("preloadVideo", "already caching $uri, do nothing")
                    return@forEach
                }

                // With the limit at 30, a list of size 30 gives 30 > 29 and the first, oldest
                // entry is evicted, one entry per new URI.
                if (uriList.isNotEmpty() && uriList.size > DEFAULT_MAX_VIDEO_PRELOAD - 1) {
                    val oldestUri = uriList.first()
                    Log.i(
                        "preloadVideo",
                        "cache limit reached! removing oldest entry $oldestUri"
                    )
                    try {
                        videoCache.removeResource(oldestUri.toString())
                        // The URI leaves the list only if cache removal did not throw.
                        uriList.remove(oldestUri)
                    } catch (error: Exception) {
                        Log.i(
                            "preloadVideo",
                            if (error is InterruptedException) {
                                "cancel/remove cache job successful"
                            } else {
                                "cancel/remove cache job error $error"
                            }
                        )
                    }
                }

                try {
                    // Registering the preload priority lets PriorityDataSource proceed; the
                    // finally block unregisters it even when caching fails.
                    priorityManager.add(PRELOAD_PRIORITY)

                    CacheWriter(
                        buildDataSource(),
                        spec,
                        ByteArray(PRELOAD_DEFAULT_LENGTH_BYTES.toInt()),
                        null
                    ).cache()
                    Log.i("preloadVideo", "caching ${spec.uri} OK")
                    // Appending at the end keeps the list in insertion order, so first() is always
                    // the oldest.
                    uriList.add(spec.uri)
                } catch (error: Exception) {
                    // Lower-priority interruptions and end-of-stream errors are expected and not logged
                    if (!(error is PriorityTaskManager.PriorityTooLowException ||
                        (error is HttpDataSource.HttpDataSourceException &&
                            error.localizedMessage?.contains(EOFException::class.java.name) != false
                                ))) {
                        // When the message is null, the != false comparison treats the error as
                        // end-of-stream and suppresses it.
                        Log.i("preloadVideo", "cache job error $error")
                    }
                } finally {
                    priorityManager.remove(PRELOAD_PRIORITY)
                }
            }
        }
    }

    companion object {

        private const val CONNECT_TIMEOUT_MILLIS = 8 * 1000
        private const val PRELOAD_PRIORITY = -1000
        private const val DEFAULT_MAX_VIDEO_PRELOAD = 30
        /**
         * 128,000 × 4 = 512,000 bytes, which is used both as the request length and as the copy
         * buffer size.
         */
        private const val PRELOAD_DEFAULT_LENGTH_BYTES = 128_000L * 4
    }
}
