// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the player. It plays nothing:
// setup() first checks the SDK licence, which the stand-in's licence server always refuses, and the
// refusal goes the SDK's error path (failWith): the error overlay in the player container and a
// StateError to every state observer. Modes switch and are reported as the SDK does.
package ag.sportradar.avvplayer.player

import ag.sportradar.avvplayer.config.AVVConfigAdaptationCallback
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.player.controls.AVVControlOverlayDelegate
import ag.sportradar.avvplayer.player.error.AVVDefaultErrorOverlay
import ag.sportradar.avvplayer.player.exoplayer.AVVPlayerSettings
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.settings.AVVSettings
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObserver
import ag.sportradar.avvplayer.player.states.StateError
import android.view.View
import android.view.ViewGroup

class AVVPlayer internal constructor(
    private val container: ViewGroup,
    private val controlOverlay: AVVControlOverlayDelegate?,
    private val errorOverlay: AVVDefaultErrorOverlay,
    private val settings: AVVPlayerSettings
) : AVVModeControllable, MediaControllable {

    private val stateObservers = mutableListOf<AVVStateObserver>()
    private var errorView: View? = null

    override var currentMode = PlayerMode.INLINE
        private set

    fun addStateObserver(observer: AVVStateObserver) {
        stateObservers.add(observer)
    }

    fun controlMode(): AVVModeControllable = this

    override fun enterPresentationMode() = changeMode(PlayerMode.PRESENTATION)

    override fun exitPresentationMode() = changeMode(PlayerMode.INLINE)

    private fun changeMode(mode: PlayerMode) {
        if (currentMode != mode) {
            currentMode = mode
            notifyState(mode)
        }
    }

    /**
     * Loading the config at [configUrl] needs a valid licence; without one the player fails with
     * the licence error and loads nothing.
     */
    fun setup(configUrl: AVVConfigUrl, callback: AVVConfigAdaptationCallback) {
        failWith(StateError(AVVSettings.getInstance().licenceError()))
    }

    /**
     * Shows the error overlay in the player container and reports the error state.
     */
    fun failWith(error: StateError) {
        errorView?.let { container.removeView(it) }
        errorView = errorOverlay.createView(container, error.error, Skin()).also { container.addView(it) }
        notifyState(error)
    }

    private fun notifyState(state: AVVPlayerState) {
        stateObservers.toList().forEach { it.onStateChanged(state) }
    }

    // Nothing plays, so there is nothing to resume or pause.
    fun onActivityResume() {}

    fun onActivityPause() {}

    fun onActivityDestroy() = destroy()

    fun destroy() {
        errorView?.let { container.removeView(it) }
        errorView = null
        stateObservers.clear()
    }
}
