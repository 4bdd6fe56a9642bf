package app.storyteller.poll

import playback.ExoVideoPlayer
import app.story.ui.PlayerListener
import com.google.android.shadowexoplayer2.ui.PlayerView
import com.torsano.ui.pager.content.MultimediaViewModel

internal class VideoPagerBinder(val playerView: PlayerView, val viewModel: MultimediaViewModel, val videoManager: VideoManager) {
    /**
     * Lazy, so one listener instance is built on first access and shared afterwards.
     */
    val eventListener: PlayerListener by lazy { VideoPlayerEventListener(this) }
    var videoListener: VideoManager.PlayerRequest? = null

    /**
     * Null when the view holds no player or one that is not an ExoVideoPlayer.
     */
    fun getVideoPlayer(): ExoVideoPlayer? {
        return playerView.player as? ExoVideoPlayer
    }

    companion object CompanionLogger
}
