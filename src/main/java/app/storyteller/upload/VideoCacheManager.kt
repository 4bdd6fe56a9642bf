package app.storyteller.upload

import android.content.Context
import android.net.Uri
import android.util.Log
import q0.d0_2
import q0.l_2
import q0.o_2
import q0.w_2
import q0.y_2
import q0.z_2
import r0.j_2
import s0.a0_2
import s0.j0_2
import java.io.EOFException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class VideoCacheManager(
    private val context: Context,
    private val priorityManager: a0_2,
    private val videoCache: r0.q_2
) {

    private var preloadJob: Job? = null
    private var cleanupJob: Job? = null
    private val primaryUris = CopyOnWriteArrayList<Uri>()
    private val secondaryUris = CopyOnWriteArrayList<Uri>()

    fun buildDataSource(): r0.c_2 {
        val cacheName = j0_2.a(context, "StorytellerSDK")
        val upstream = o_2(
            context.applicationContext,
            q0.q_2(
                cacheName,
                CONNECT_TIMEOUT_MILLIS,
                CONNECT_TIMEOUT_MILLIS,
                false,
                z_2(),
                null,
                false
            )
        )
        return r0.c_2(
            videoCache,
            d0_2(upstream, priorityManager, PRELOAD_PRIORITY),
            0
        )
    }

    /**
     * Runs on the IO dispatcher; primary and secondary calls track separate lists, so one URI can
     * appear in both.
     */
    suspend fun preloadVideos(uris: List<Uri>, secondary: Boolean) = withContext(Dispatchers.IO) {
        uris.forEach { uri ->
            if (isActive) {
                // Reached only while the coroutine is active; after cancellation the remaining
                // URIs are skipped.
                val spec = l_2(
                    uri,
                    0L,
                    0L,
                    PRELOAD_DEFAULT_LENGTH_BYTES,
                    uri.toString(),
                    0
                )

                val uriList = if (secondary) secondaryUris else primaryUris

                // URIs are recorded only after success, so a failed URI is tried again on a later
                // call.
                if (uriList.contains(uri)) {
                    Log.i("preloadVideo", "already caching $uri, do nothing")
                    return@forEach
                }

                // Fires once the list holds 30 entries; the oldest is dropped only if the call
                // below succeeds, otherwise it stays.
                if (uriList.isNotEmpty() && uriList.size > DEFAULT_MAX_VIDEO_PRELOAD - 1) {
                    val oldestUri = uriList.first()
                    Log.i(
                        "preloadVideo",
                        "cache limit reached! removing oldest entry $oldestUri"
                    )
                    try {
                        j_2(buildDataSource(), spec, null, null).a()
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
                    priorityManager.a(PRELOAD_PRIORITY)

                    j_2(
                        buildDataSource(),
                        spec,
                        ByteArray(PRELOAD_DEFAULT_LENGTH_BYTES.toInt()),
                        null
                    ).a()
                    Log.i("preloadVideo", "caching ${spec.a} OK")
                    uriList.add(spec.a)
                } catch (error: Exception) {
                    // Lower-priority interruptions and end-of-stream errors are expected and not logged
                    if (!(error is y_2 ||
                        (error is w_2 &&
                            error.localizedMessage?.contains(EOFException::class.java.name) != false
                                ))) {
                        // A w_2 with a null message also goes unlogged, since null != false is
                        // true.
                        Log.i("preloadVideo", "cache job error $error")
                    }
                } finally {
                    // Uses the same priority as the call before the try and runs on every exit
                    // from it.
                    priorityManager.c(PRELOAD_PRIORITY)
                }
            }
        }
    }

    companion object {

        private const val CONNECT_TIMEOUT_MILLIS = 8 * 1000
        private const val PRELOAD_PRIORITY = -1000
        private const val DEFAULT_MAX_VIDEO_PRELOAD = 30
        /**
         * 128,000 × 4 = 512,000 bytes, used as both the requested length and the buffer size, so
         * toInt() fits.
         */
        private const val PRELOAD_DEFAULT_LENGTH_BYTES = 128_000L * 4
    }
}
