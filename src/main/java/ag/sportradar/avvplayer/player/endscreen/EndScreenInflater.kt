/*
 * Base class for endscreen layouts. Each subclass inflates its own view from the config and wires
 * the callback, while this class loads images and fills related-video tiles. The countdown fields
 * are assigned only by subclasses whose layout has a countdown.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.util.AVVUrlUtil

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

abstract class EndScreenInflater() {

    /**
     * Null until a subclass with a countdown assigns it in inflateEndScreen. The mini layout never
     * sets it.
     */
    var countdownContainer: ViewGroup? = null
    var countdownTextView: TextView? = null
    var countdownStopButton: TextView? = null

    abstract fun inflateEndScreen(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVEndscreenCallback) : View

    protected fun loadImage(imageUrl: String, imageView: ImageView?) {
        // An empty or invalid URL shows the black placeholder drawable instead.
        if (imageUrl.isNotEmpty() && AVVUrlUtil.isValidUrl(imageUrl)) {
            Picasso.get()
                .load(imageUrl)
                .into(imageView)
        } else {
            Picasso.get()
                .load(R.drawable.black_16_9)
                .into(imageView)
        }
    }

    /**
     * frameLayout must contain relatedVideoImage and relatedVideoTitle views. The whole frame
     * becomes the click target.
     */
    protected fun fillRelatedVideoView(frameLayout: ViewGroup, imageUrl: String, title: String, onClickListener: View.OnClickListener) {
        val videoImageView = frameLayout.findViewById<ImageView>(R.id.relatedVideoImage)
        val relatedVideoTitle = frameLayout.findViewById<TextView>(R.id.relatedVideoTitle)
        loadImage(imageUrl, videoImageView)
        relatedVideoTitle.text = title
        frameLayout.setOnClickListener(onClickListener)
    }
}
