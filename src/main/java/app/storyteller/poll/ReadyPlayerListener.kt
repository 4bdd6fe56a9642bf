/*
 * Player listener that acts on one callback only. When the playback state is 3, the ready state in
 * VideoPlayerEventListener's name mapping, it calls host.onReady(). Every other callback is an
 * empty override.
 */
package app.storyteller.poll

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import app.story.ui.PlayerListener
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

internal class ReadyPlayerListener(val host: PollVideoDelegate) : PlayerListener {
        override fun onLoadingChanged(isLoading: Boolean) {
        }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // This runs on every state-3 callback, playing or paused, so onReady can fire more
                // than once for one video, for example after buffering or after a pause.
                3 -> host.onReady()
            }
        }
        override fun onRepeatModeChanged(repeatMode: Int) {
        }
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }
        override fun onPlayerError(error: ExoPlaybackException) {
        }
        override fun onPositionDiscontinuity(reason: Int) {
        }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }
        override fun onSeekProcessed() {
        }

        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        }
    }
