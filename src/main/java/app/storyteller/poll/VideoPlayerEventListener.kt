package app.storyteller.poll

import android.util.Log
import app.story.ui.PlayerListener
import playback.ExoVideoPlayer
import playback.PlaybackError
import playback.PlaybackParameters
import playback.Timeline
import analytics.AnalyticsEvents
import tracks.TrackGroupArray
import com.torsano.domain.Page
import com.torsano.domain.PageType
import com.torsano.ui.pager.content.MultimediaViewModel
import app.logging.LoggingService
import trackselection.TrackSelectionArray

/**
 * Turns player callbacks into ContentState updates on the view model; events are ignored unless a
 * player is attached and the current page is a VIDEO page.
 */
internal class VideoPlayerEventListener(private val binder: VideoPagerBinder) : PlayerListener {
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val player: ExoVideoPlayer? = binder.getVideoPlayer()
        player?.let {
            val viewModel: MultimediaViewModel = binder.viewModel
            val currentPage: Page? = viewModel.currentPage
            currentPage?.let {
                if (it.type == PageType.VIDEO) {
                    val loggingService: LoggingService = viewModel.loggingService
                    val pageIndex = viewModel.currentPageInfo.pageIndex
                    val pageId = viewModel.currentPageInfo.pageId
                    val storyId = viewModel.contentGroup.storyId
                    // Unlisted states map to empty text, which suppresses only the log line; the
                    // state handling below still runs.
                    val stateNameText: String = when (playbackState) {
                        1 -> "STATE_IDLE"
                        2 -> "STATE_ENDED"
                        3 -> "STATE_READY"
                        4 -> "STATE_ENDED"
                        else -> ""
                    }
                    if (stateNameText.isNotEmpty()) {
                        loggingService.log("${VideoPagerBinder.CompanionLogger::class.java.simpleName}: onPlayerStateChanged, $player" +
                                "playbackWhenReady = $playWhenReady, playbackState = $stateNameText, elapsedTime = ${player.elapsedMillis}ms, duration = ${player.duration}ms, pageIndex = $pageIndex, pageId = $pageId, storyId = $storyId")
                    }
                    when (playbackState) {
                        2 -> {
                            // The guard keeps repeated state-2 callbacks from restarting the timer
                            // or re-posting Buffering; buffered is read into the event, then
                            // cleared.
                            if (viewModel.contentLiveData.value !is ContentState.Buffering) {
                                viewModel.elapsedMillis = System.currentTimeMillis()
                                viewModel.contentLiveData.value = ContentState.Buffering(viewModel.buffered)
                                viewModel.buffered = false
                            }
                        }
                        3 -> {
                            // elapsedMillis here is the wall-clock stamp set in state 2, with 0
                            // meaning none pending; e.g. a stamp of 1000 and a current time of
                            // 1750 post WatchTime(750).
                            if (viewModel.elapsedMillis > 0) {
                                viewModel.contentLiveData.value = ContentState.WatchTime(System.currentTimeMillis() - viewModel.elapsedMillis)
                                viewModel.elapsedMillis = 0
                            }
                            // autoPlay is armed by a seek; Completed is posted once, before the
                            // Progress value below, so observers see both in that order.
                            if (viewModel.autoPlay && playWhenReady) {
                                viewModel.contentLiveData.value = ContentState.Completed
                                viewModel.autoPlay = false
                            }
                            // Final value for state 3: Progress while playing, Stopped while
                            // paused.
                            viewModel.contentLiveData.value =
                                    if (playWhenReady) ContentState.Progress(viewModel.currentPageInfo.pageIndex, player.elapsedMillis, player.durationMillis)
                                    else ContentState.Stopped
                        }
                        4 -> {
                            if (playWhenReady) {
                                // Avoids re-posting Playing when it is already the current value.
                                if (viewModel.contentLiveData.value != ContentState.Playing) {
                                    viewModel.contentLiveData.value = ContentState.Playing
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

    override fun onPlayerError(error: PlaybackError) {
        Log.i("DEBUG", "videoEventListener onPlayerError $error")
        // Any player error replaces the content state with Error, whatever the page type.
        binder.viewModel.contentLiveData.value = ContentState.Error
    }

    override fun onPositionDiscontinuity(reason: Int) {
        val player: ExoVideoPlayer? = binder.getVideoPlayer()
        player?.let {
            val viewModel: MultimediaViewModel = binder.viewModel
            val currentPage: Page? = viewModel.currentPage
            currentPage?.let {
                if (it.type == PageType.VIDEO) {
                    val loggingService: LoggingService = viewModel.loggingService
                    val pageIndex = viewModel.currentPageInfo.pageIndex
                    val pageId = viewModel.currentPageInfo.pageId
                    val storyId = viewModel.contentGroup.storyId
                    val reasonText = when (reason) {
                        0 -> "DISCONTINUITY_REASON_PERIOD_TRANSITION"
                        1 -> "DISCONTINUITY_REASON_SEEK"
                        2 -> "DISCONTINUITY_REASON_SEEK_ADJUSTMENT"
                        5 -> "DISCONTINUITY_REASON_INTERNAL"
                        else -> ""
                    }
                    if (reasonText.isNotEmpty()) {
                        loggingService.log("${VideoPagerBinder.CompanionLogger::class.java.simpleName}: onPositionDiscontinuity, reason = $reasonText, elapsedTime = ${player.elapsedMillis}ms, duration = ${player.duration}ms, pageIndex = $pageIndex, pageId = $pageId, storyId = $storyId")
                    }
                    // Reasons 0 and 5 advance to the next item; reason 1 resyncs to the player's
                    // window; other reasons change nothing.
                    when (reason) {
                        0, 5 -> {
                            // Advance first; Transitioned and Idle follow, and Completed is posted
                            // last only when the player has ended.
                            viewModel.pageIndex++
                            viewModel.contentLiveData.value = ContentState.Transitioned(viewModel.currentPageInfo.pageIndex, player.elapsedMillis, player.durationMillis)
                            viewModel.contentLiveData.value = ContentState.Idle
                            // Makes the next state-2 Buffering event report true.
                            viewModel.buffered = true
                            if (player.isEnded) {
                                viewModel.contentLiveData.value = ContentState.Completed
                            }
                        }
                        1 -> {
                            // The index comes from the player rather than a counter, since a seek
                            // can jump any distance.
                            viewModel.pageIndex = player.currentWindowIndex
                            viewModel.contentLiveData.value = ContentState.Idle
                            viewModel.buffered = true
                            // Arms the one-shot Completed post in the next ready-and-playing
                            // state.
                            viewModel.autoPlay = true
                            viewModel.contentLiveData.value = ContentState.Seeking(viewModel.currentPageInfo.pageIndex, player.elapsedMillis, player.durationMillis)
                        }
                    }
                }
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekProcessed() {
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsEvents.EventTime, state: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }
}
