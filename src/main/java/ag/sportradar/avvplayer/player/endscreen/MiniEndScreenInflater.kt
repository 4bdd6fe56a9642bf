/*
 * Builds the small endscreen: the current stream's image and a replay button. It has no related
 * videos and no countdown.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

internal class MiniEndScreenInflater : EndScreenInflater() {

    override fun inflateEndScreen(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVEndscreenCallback): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avv_endscreen_mini, parent, false)
        val imageViewFrame = view.findViewById<ImageView>(R.id.imageView)
        loadImage(avvConfig.streamMetaData.image, imageViewFrame)
        val replayButton = view.findViewById<ImageView>(R.id.previewPlay)
        replayButton.setOnClickListener{
            callback.replayVideo()
        }
        // The countdown is stopped at once, because this layout has no countdown views to show it
        // or let the user cancel it.
        callback.stopCountdown()
        return view
    }
}
