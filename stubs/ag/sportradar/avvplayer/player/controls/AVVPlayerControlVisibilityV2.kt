// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): shows and hides the control
// overlay's controls.
package ag.sportradar.avvplayer.player.controls

import android.view.View
import android.view.ViewGroup

class AVVPlayerControlVisibilityV2(
    root: ViewGroup,
    private val controls: View,
    animationMillis: Long,
    hideDelayMillis: Long
) {
    fun hideControlImmediately() {
        controls.visibility = View.GONE
    }
}
