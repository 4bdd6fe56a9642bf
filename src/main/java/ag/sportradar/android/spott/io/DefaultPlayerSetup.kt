package ag.sportradar.android.spott.io

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.player.OttVideoConfigRequestDataCallback
import ag.sportradar.android.spott.ui.player.PlayerConfigUrlBuilder
import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The player setup used unless the app sets its own: no extra config params or player settings,
 * a plain message as no-access view, casting only for premium users.
 */
open class DefaultPlayerSetup : PlayerSetupDelegate {

    override fun applyConfigParams(builder: PlayerConfigUrlBuilder) {
    }

    override fun applyPlayerSetup(builder: AVVPlayerBuilder) {
    }

    /**
     * Tells a signed-out user to log in, a signed-in one without access to subscribe.
     */
    override fun getNoAccessView(parent: ViewGroup, video: Video, isLoggedIn: Boolean, isPremium: Boolean): View {
        val context = parent.context
        val (key, res) = if (isLoggedIn) "app_player_premium_required" to R.string.player_premium_required
        else "app_player_login_required" to R.string.player_login_required
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setBackgroundColor(Color.BLACK)
            setTextColor(Color.WHITE)
            text = TranslationManager.data?.get(key) ?: context.getString(res)
        }
    }

    override fun getConfigRequestDataCallback(
        authToken: String,
        isPremium: Boolean,
        features: List<PremiumFeatures.Feature>,
        callback: PlayerConfigChangedCallback
    ): OttVideoConfigRequestDataCallback = OttVideoConfigRequestDataCallback(authToken, isPremium, features, callback)
}
