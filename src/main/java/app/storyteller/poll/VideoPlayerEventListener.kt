/*
 * Bridges player callbacks to the multimedia view model for video pages. onPlayerStateChanged
 * turns the buffering, ready and ended states into PlaybackEvent values and buffering times.
 * onPositionDiscontinuity moves pageIndex when the player advances or seeks. Both share view-model
 * state across calls: elapsedMillis marks a pending buffering start (0 means none), buffered marks
 * that the next buffering follows a track change, and autoPlay is set by a seek and cleared by the
 * next ready-and-playing state. Several events are often set back to back on contentLiveData, so
 * their order matters.
 */
package app.storyteller.poll

import android.util.Log
import app.story.ui.PlayerListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.torsano.domain.Page
import com.torsano.domain.PageType
import com.torsano.ui.pager.content.MultimediaViewModel
import app.logging.LoggingService
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Turns player callbacks into PlaybackEvent updates on the view model; events are ignored unless a
 * player is attached and the current page is a VIDEO page.
 */
internal class VideoPlayerEventListener(private val binder: VideoPagerBinder) : PlayerListener {
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val player: SimpleExoPlayer? = binder.getVideoPlayer()
        player?.let {
            val viewModel: MultimediaViewModel = binder.viewModel
            val currentPage: Page? = viewModel.currentPage
            currentPage?.let {
                if (it.type == PageType.VIDEO) {
                    val loggingService: LoggingService = viewModel.loggingService
                    // These three values feed only the log line below.
                    val pageIndex = viewModel.currentPageInfo.absolutePageIndex
                    val pageId = viewModel.currentPageInfo.pageId
                    val storyId = viewModel.contentGroup.storyId
                    // Maps the numeric state to a name for logging. An unknown state gives an
                    // empty name, which skips the log but not the handling below.
                    val stateNameText: String = when (playbackState) {
                        1 -> "STATE_IDLE"
                        2 -> "STATE_BUFFERING"
                        3 -> "STATE_READY"
                        4 -> "STATE_ENDED"
                        else -> ""
                    }
                    if (stateNameText.isNotEmpty()) {
                        // The tag is the simple class name of VideoPagerBinder's companion,
                        // followed by position and duration in milliseconds.
                        loggingService.log("${VideoPagerBinder.CompanionLogger::class.java.simpleName}: onPlayerStateChanged, $player" +
                                "playbackWhenReady = $playWhenReady, playbackState = $stateNameText, elapsedTime = ${player.currentPosition}ms, duration = ${player.duration}ms, pageIndex = $pageIndex, pageId = $pageId, storyId = $storyId")
                    }
                    when (playbackState) {
                        2 -> {
                            // While BufferingStart is still the latest value, repeated state-2
                            // callbacks leave the start time unchanged.
                            if (viewModel.contentLiveData.value !is PlaybackEvent.BufferingStart) {
                                viewModel.elapsedMillis = System.currentTimeMillis()
                                // BufferingStart carries the previous buffered flag, which is true
                                // when a track change or seek came just before. Clearing the flag
                                // afterwards makes later stalls on the same track report false.
                                viewModel.contentLiveData.value = PlaybackEvent.BufferingStart(viewModel.buffered)
                                viewModel.buffered = false
                            }
                        }
                        3 -> {
                            // A stamp of 1000 followed by ready at 1350 posts BufferingEnd(350).
                            // Resetting the stamp to 0 keeps a later ready callback, such as after
                            // a pause, from posting it again.
                            if (viewModel.elapsedMillis > 0) {
                                viewModel.contentLiveData.value = PlaybackEvent.BufferingEnd(System.currentTimeMillis() - viewModel.elapsedMillis)
                                viewModel.elapsedMillis = 0
                            }
                            // autoPlay is armed by a seek; the start (Ended) is posted once, before
                            // the Playing value below, so observers see both in that order.
                            if (viewModel.autoPlay && playWhenReady) {
                                viewModel.contentLiveData.value = PlaybackEvent.Ended
                                viewModel.autoPlay = false
                            }
                            // Final value for state 3: Playing while playing, Idle while paused.
                            viewModel.contentLiveData.value =
                                    if (playWhenReady) PlaybackEvent.Playing(viewModel.currentPageInfo.absolutePageIndex, player.currentPosition, player.duration)
                                    else PlaybackEvent.Idle
                        }
                        4 -> {
                            // State 4 while paused posts nothing.
                            if (playWhenReady) {
                                // The video has played to its end: Stopped is posted once.
                                if (viewModel.contentLiveData.value != PlaybackEvent.Stopped) {
                                    viewModel.contentLiveData.value = PlaybackEvent.Stopped
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // This goes to Logcat only, not to the view model's logging service.
        Log.i("DEBUG", "videoEventListener onPlayerError $error")
        // Any player error leaves the page to its timer, whatever the page type.
        binder.viewModel.contentLiveData.value = PlaybackEvent.Idle
    }

    override fun onPositionDiscontinuity(reason: Int) {
        val player: SimpleExoPlayer? = binder.getVideoPlayer()
        player?.let {
            val viewModel: MultimediaViewModel = binder.viewModel
            val currentPage: Page? = viewModel.currentPage
            currentPage?.let {
                if (it.type == PageType.VIDEO) {
                    val loggingService: LoggingService = viewModel.loggingService
                    val pageIndex = viewModel.currentPageInfo.absolutePageIndex
                    val pageId = viewModel.currentPageInfo.pageId
                    val storyId = viewModel.contentGroup.storyId
                    // Any reason other than 0, 1, 2 and 5 gets empty text and skips the log.
                    // Reason 2 is logged only, since the when below acts on 0, 5 and 1.
                    val reasonText = when (reason) {
                        0 -> "DISCONTINUITY_REASON_PERIOD_TRANSITION"
                        1 -> "DISCONTINUITY_REASON_SEEK"
                        2 -> "DISCONTINUITY_REASON_SEEK_ADJUSTMENT"
                        5 -> "DISCONTINUITY_REASON_INTERNAL"
                        else -> ""
                    }
                    if (reasonText.isNotEmpty()) {
                        loggingService.log("${VideoPagerBinder.CompanionLogger::class.java.simpleName}: onPositionDiscontinuity, reason = $reasonText, elapsedTime = ${player.currentPosition}ms, duration = ${player.duration}ms, pageIndex = $pageIndex, pageId = $pageId, storyId = $storyId")
                    }
                    when (reason) {
                        // Here pageIndex steps up by exactly one, so 2 becomes 3, instead of being
                        // read from the player as in the seek case.
                        0, 5 -> {
                            // Advance first; TrackChanged and Idle follow, and TrackCompleted is posted
                            // last only when the player has ended.
                            viewModel.pageIndex++
                            viewModel.contentLiveData.value = PlaybackEvent.TrackChanged(viewModel.currentPageInfo.absolutePageIndex, player.currentPosition, player.duration)
                            viewModel.contentLiveData.value = PlaybackEvent.Idle
                            // This makes the next BufferingStart report that it follows a track
                            // change.
                            viewModel.buffered = true
                            if ((player.playbackState == Player.STATE_ENDED)) {
                                viewModel.contentLiveData.value = PlaybackEvent.TrackCompleted(viewModel.currentPageInfo.absolutePageIndex, player.currentPosition, player.duration)
                            }
                        }
                        1 -> {
                            // A seek can jump any distance, so the index is read from the player's
                            // current window; seeking from window 1 to window 4 sets it to 4.
                            viewModel.pageIndex = player.currentWindowIndex
                            viewModel.contentLiveData.value = PlaybackEvent.Idle
                            viewModel.buffered = true
                            // Arms the one-shot start (Ended) post in the next ready-and-playing
                            // state.
                            viewModel.autoPlay = true
                            // Unlike the transition case, TrackChanged comes after Idle here.
                            viewModel.contentLiveData.value = PlaybackEvent.TrackChanged(viewModel.currentPageInfo.absolutePageIndex, player.currentPosition, player.duration)
                        }
                    }
                }
            }
        }
    }

    /**
     * These remaining callbacks, like repeat and shuffle changes above, are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekProcessed() {
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }
}
