/*
 * Builds the normal endscreen: a replay tile for the current stream, an optional next-video tile
 * and a countdown. Unlike the large layout, it has no list of other related videos. The countdown
 * views are stored in the base fields so the countdown can be updated from outside.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

internal class NormalEndScreenInflater : EndScreenInflater() {

    override fun inflateEndScreen(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVEndscreenCallback): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avv_endscreen_normal, parent, false)
        val replayFrame = view.findViewById<ViewGroup>(R.id.watchAgainFrame)
        val nextVideoFrame = view.findViewById<ViewGroup>(R.id.nextVideoFrame)
        countdownContainer = view.findViewById(R.id.countdownContainer)
        countdownTextView = view.findViewById(R.id.countdownText)
        countdownStopButton = view.findViewById(R.id.stopCountdownButton)
        // Stopping the countdown hides its container with INVISIBLE, so the tiles keep their
        // positions.
        countdownStopButton?.setOnClickListener {
            callback.stopCountdown()
            countdownContainer?.visibility = View.INVISIBLE
        }

        fillRelatedVideoView(replayFrame, avvConfig.streamMetaData.image, avvConfig.streamMetaData.title, View.OnClickListener { callback.replayVideo() })
        val nextVideo = getNextVideo(avvConfig.endScreen)
        // With no next video, the next-video frame is left unfilled.
        nextVideo?.let { video ->
            fillRelatedVideoView(nextVideoFrame, video.image, video.title, View.OnClickListener { callback.selectRelatedVideo(video) })
        }
        return view
    }
}
