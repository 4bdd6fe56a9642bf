/*
 * Provides a cast mini-controller built from the app's own layout. Each override returns the
 * layout id or looks up one widget by id in the given root view: play/pause button, progress bar,
 * title, subtitle and icon. Any drawable set handed in is dropped.
 */
package ag.sportradar.android.spott.ui.chromecast

import ag.sportradar.android.spott.R
import ag.sportradar.avvplayer.player.chromecast.widgets.AVVAbsCastMiniController
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class OTTCastMiniController : AVVAbsCastMiniController() {

    override fun getLayoutId() = R.layout.ott_cast_minicontroller

    /**
     * findViewById returns null when the id is absent from rootView, so these ids must match
     * ott_cast_minicontroller.
     */
    override fun getPlayPause(rootView: View) = rootView.findViewById<ImageView>(R.id.playPauseButton)

    override fun getProgressBar(rootView: View) = rootView.findViewById<ProgressBar>(R.id.progressBar)

    override fun getTitleTextView(rootView: View) = rootView.findViewById<TextView>(R.id.title_view)

    override fun getIconImageView(rootView: View) = rootView.findViewById<ImageView>(R.id.icon_view)

    override fun getSubTitleTextView(rootView: View) = rootView.findViewById<TextView>(R.id.subtitle_view)

    /**
     * Empty body, so the drawables in drawableSet are never applied to any view here.
     */
    override fun setDrawables(drawableSet: AVVAbsCastMiniController.DrawableSet) {
        // no-op
    }

}
