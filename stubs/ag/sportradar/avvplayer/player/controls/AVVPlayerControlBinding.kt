// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): binds the overlay's views to
// the player, handed to AVVControlOverlayDelegate.onCreateControls.
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.player.feature.AVVFeatureType
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

interface AVVPlayerControlBinding {

    /**
     * Shows the overlay that offers a premium feature; null when the config has none.
     */
    val featureOverlayCreator: FeatureOverlayCreator?

    fun bindChromecastButton(button: View?)
    fun bindTimeBar(timeBar: AVVTimebar, skin: Skin)
    fun bindDurationView(durationView: TextView, skin: Skin)
    fun bindPositionView(positionView: TextView, skin: Skin)
    fun bindFastForwardButton(button: ImageView, skin: Skin)
    fun bindRewindButton(button: ImageView, skin: Skin)
    fun bindFullscreenButton(button: ImageView, enterIconRes: Int, exitIconRes: Int, skin: Skin)
    fun bindPlayPauseButton(button: ImageView, playIconRes: Int, pauseIconRes: Int, skin: Skin)
    fun bindSubtitleSelectionView(title: View, options: LinearLayout, itemLayoutRes: Int, skin: Skin)
    fun attachPlayerControlsObserver(observer: AVVDefaultPlayerControlsObserver)

    interface FeatureOverlayCreator {
        fun create(type: AVVFeatureType)
    }
}
