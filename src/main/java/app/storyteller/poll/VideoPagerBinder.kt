package app.storyteller.poll

import app.story.ui.PlayerListener
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.torsano.ui.pager.content.MultimediaViewModel

internal class VideoPagerBinder(val playerView: PlayerView, val viewModel: MultimediaViewModel, val videoManager: PlayerManager) {
    /**
     * Lazy, so one listener instance is built on first access and shared afterwards.
     */
    val eventListener: PlayerListener by lazy { VideoPlayerEventListener(this) }
    var videoListener: PlayerManager.PlayerLoader? = null

    /**
     * Null when the view holds no player or one that is not a SimpleExoPlayer.
     */
    fun getVideoPlayer(): SimpleExoPlayer? {
        return playerView.player as? SimpleExoPlayer
    }

    companion object CompanionLogger
}
