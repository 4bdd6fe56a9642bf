/*
 * Builds an ExoPlayer for a PlayerView that plays a list of videos read through a shared disk
 * cache. PlayerManager holds the context, cache and priority task manager, and PlayerLoader pairs
 * it with URIs, optional listeners and a looping flag. load starts a coroutine on the main
 * dispatcher that configures and prepares the player, attaches it to the view, and reports to
 * onComplete either null or the converted error.
 */
package app.storyteller.poll

import android.content.Context
import android.net.Uri
import android.util.Log

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.google.android.exoplayer2.util.Util

import app.errors.toStorytellerError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerManager(
    private val context : Context,
    private val videoCache: SimpleCache,
    private val priorityManager : PriorityTaskManager
) {
    /**
     * Each load call builds and attaches a new player from the same URI list and listeners.
     */
    class PlayerLoader(
        private val manager : PlayerManager,
        private val videoUris : List<Uri?>,
        private var cacheListener : Player.EventListener?,
        private var eventListener : AnalyticsListener?,
        private val looping : Boolean
    ) {
        /**
         * Listeners already added to a built player stay attached; only players built after this
         * call skip them.
         */
        fun clearListeners() {
            cacheListener = null
            eventListener = null
        }

        /**
         * Returns the launched Job so the caller can cancel it, or null if launching itself threw.
         * On both failure paths the view's player is cleared and onComplete receives the error. If
         * the Job is cancelled before its body runs, onComplete is never called.
         */
        fun load(
            playerView : PlayerView,
            onComplete : (error : Exception?) -> Unit
        ) : Job? {
            return try {
                GlobalScope.launch(Dispatchers.Main)
                {
                    try {
                    // Extension decoders, when present, are tried before the platform ones.
                    val renderersFactory = DefaultRenderersFactory(manager.context)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

                    val extractorsFactory = DefaultExtractorsFactory()

                    val playerBuilder = SimpleExoPlayer.Builder(
                        manager.context,
                        renderersFactory,
                        extractorsFactory
                    )
                        .setTrackSelector(DefaultTrackSelector(manager.context))

                    // Minimum and maximum buffer are both 50,000 ms, so the player aims to keep 50
                    // s loaded ahead. Playback starts, and resumes after a rebuffer, once 500 ms
                    // is buffered.
                    val loadControl = DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            50000, //minBufferMs
                            50000, //maxBufferMs
                            500, //bufferForPlaybackMs
                            500 //bufferForPlaybackAfterRebufferMs
                        )
                        .createDefaultLoadControl()

                    // The view gets the player only after every step in apply, prepare included,
                    // has run without throwing.
                    playerView.player = playerBuilder
                        .setLoadControl(loadControl)
                        .build()
                        .apply {
                            setPriorityTaskManager(
                                manager.priorityManager
                            )

                            // The true flag makes the player request and handle audio focus
                            // itself.
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setUsage(C.USAGE_MEDIA)
                                    .setContentType(C.CONTENT_TYPE_MOVIE)
                                    .build(),
                                true
                            )

                            // The listener fields are read when the coroutine runs, so
                            // clearListeners called before that point leaves them unattached.
                            cacheListener?.let {
                                addListener(it)
                            }

                            eventListener?.let {
                                addAnalyticsListener(it)
                            }

                            setMediaSource(
                                buildMediaSources(
                                    videoUris,
                                    looping
                                )
                            )
                            // Only exceptions thrown synchronously by these calls reach the catch
                            // below. Load errors that come later are reported through the player's
                            // listeners.
                            prepare()
                        }
                    } catch (e: Exception) {
                        // The view is left without a player and the error is passed back.
                        playerView.player = null
                        val error = e.toStorytellerError()
                        Log.w("DEBUG", "${PlayerLoader::class.java.simpleName}: Initialization Error $error")
                        onComplete(error)
                        return@launch
                    }

                    onComplete(null)
                }
            } catch (e: Exception) {
                // Reached only if launching the coroutine throws, so there is no Job and null is
                // returned.
                playerView.player = null
                val error = e.toStorytellerError()
                Log.w("DEBUG", "${PlayerLoader::class.java.simpleName}: Initialization Error $error")
                onComplete(error)
                null
            }
        }

        // Each video is read through the cache; when looping, every video repeats endlessly
        private fun buildMediaSources(videoUris: List<Uri?>, looping: Boolean): ConcatenatingMediaSource {
            // false makes the playlist non-atomic, so each video is its own window that can be
            // seeked to separately.
            val result = ConcatenatingMediaSource(false)

            result.addMediaSources(
                videoUris.map { uri ->
                    val cacheFactory = CacheDataSourceFactory(
                        manager.videoCache,
                        DefaultDataSourceFactory(manager.context, Util.getUserAgent(manager.context, "StorytellerSDK"), null),
                        0
                    )
                    // A null URI becomes Uri.EMPTY, so there is still one source per entry and
                    // indexes line up with videoUris. Failed loads are retried under a policy with
                    // a minimum retry count of 10.
                    val mediaSource: MediaSource = ProgressiveMediaSource.Factory(
                        cacheFactory, DefaultExtractorsFactory()
                    )
                        .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(10))
                        .createMediaSource(uri ?: Uri.EMPTY)
                    // With Int.MAX_VALUE repeats, playback does not move past the first video on
                    // its own; the others are reached only by seeking.
                    if (looping) LoopingMediaSource(mediaSource, Int.MAX_VALUE) else mediaSource
                }
            )

            return result
        }
    }

    companion object {
    }
}
