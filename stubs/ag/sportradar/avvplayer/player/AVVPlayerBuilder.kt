// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): builds a player for a
// container, with the app's control and error overlays and settings.
package ag.sportradar.avvplayer.player

import ag.sportradar.avvplayer.player.controls.AVVControlOverlayDelegate
import ag.sportradar.avvplayer.player.error.AVVDefaultErrorOverlay
import ag.sportradar.avvplayer.player.exoplayer.AVVPlayerSettings
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class AVVPlayerBuilder(private val context: Context) {

    private var playerContainer: ViewGroup? = null
    private var controlOverlay: AVVControlOverlayDelegate? = null
    private var errorOverlay = AVVDefaultErrorOverlay()

    var playerSettings = AVVPlayerSettings()

    fun setPlayerContainer(container: ViewGroup) = apply { playerContainer = container }

    fun setControlOverlay(overlay: AVVControlOverlayDelegate) = apply { controlOverlay = overlay }

    fun setCustomErrorOverlay(overlay: AVVDefaultErrorOverlay) = apply { errorOverlay = overlay }

    /**
     * Without a container the player gets its own, detached one.
     */
    fun build() = AVVPlayer(playerContainer ?: FrameLayout(context), controlOverlay, errorOverlay, playerSettings)
}
