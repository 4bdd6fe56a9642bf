/*
 * Declares hooks for player setup: one adds parameters to the config URL builder, one adjusts the
 * AVVPlayerBuilder, one supplies the view for a video the user can't access, and one builds the
 * callback that requests config data with the auth token and premium features.
 */
package ag.sportradar.android.spott.io

import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.player.OttVideoConfigRequestDataCallback
import ag.sportradar.android.spott.ui.player.PlayerConfigUrlBuilder
import ag.sportradar.avvplayer.player.AVVPlayerBuilder

import android.view.View
import android.view.ViewGroup

interface PlayerSetupDelegate {

    fun applyConfigParams(builder: PlayerConfigUrlBuilder)

    fun applyPlayerSetup(builder: AVVPlayerBuilder)

    /**
     * Login and premium state arrive separately, so an implementation can return a different
     * no-access view for each combination.
     */
    fun getNoAccessView(parent: ViewGroup, video: Video, isLoggedIn: Boolean, isPremium: Boolean): View

    fun getConfigRequestDataCallback(
        authToken: String,
        isPremium: Boolean,
        features: List<PremiumFeatures.Feature>,
        callback: PlayerConfigChangedCallback
    ): OttVideoConfigRequestDataCallback

}
