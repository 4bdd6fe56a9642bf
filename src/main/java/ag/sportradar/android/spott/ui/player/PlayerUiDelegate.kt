package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlBinding

import android.content.Context
import android.view.View

/**
 * Lets the app supply the player screen's view and its extra controls.
 */
interface PlayerUiDelegate {

    /**
     * Returns the PlayerView whose containers host the player and its overlay.
     */
    fun create(context: Context): PlayerView

    /**
     * Creates additional player controls on the controls view.
     *
     * @param view: Main controls view
     * @param controlBinding: Player control bindings
     * @param config: Player configuration
     */
    fun createAdditionalControls(
        view: View,
        controlBinding: AVVPlayerControlBinding,
        config: AVVConfig,
        isLoggedIn: Boolean,
        isPremium: Boolean,
        features: List<PremiumFeatures.Feature>
    )
}
