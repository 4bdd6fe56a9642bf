/*
 * Builds the large endscreen: a replay tile for the current stream, an optional next-video tile, a
 * countdown with a stop button, and a horizontal list of further related videos. getNextVideo
 * picks the video for the next tile. getRelatedVideosWithoutNextVideo supplies the list, so the
 * next video is not shown twice. The countdown views are stored in the base fields so the
 * countdown can be driven from outside.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.RelatedVideoRecyclerViewAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LargeEndScreenInflater : EndScreenInflater() {

    override fun inflateEndScreen(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVEndscreenCallback): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avv_endscreen_large, parent, false)
        val replayFrame = view.findViewById<ViewGroup>(R.id.watchAgainFrame)
        val nextVideoFrame = view.findViewById<ViewGroup>(R.id.nextVideoFrame)
        val relatedVideoList = view.findViewById<RecyclerView>(R.id.relatedVideoList)
        countdownContainer = view.findViewById(R.id.countdownContainer)
        countdownTextView = view.findViewById(R.id.countdownText)
        countdownStopButton = view.findViewById(R.id.stopCountdownButton)
        // Stopping the countdown hides its container with INVISIBLE, so the container keeps its
        // space in the layout.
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

        val layoutManager: LinearLayoutManager =
            object : LinearLayoutManager(parent.context) {
                // Sets each item's width to a quarter of the list width, so a 1200 px list gets
                // 300 px items and about four fit on screen. Returning true accepts the changed
                // params.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.width = width / 4
                    return true
                }
            }
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        relatedVideoList.layoutManager = layoutManager

        val adapter = RelatedVideoRecyclerViewAdapter(callback)
        adapter.setRelatedVideos(getRelatedVideosWithoutNextVideo(avvConfig.endScreen))
        relatedVideoList.adapter = adapter
        return view
    }
}
