package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.avvplayer.config.AVVConfigUrl

/**
 * What a player needs to start a video: its config URL, the user's player token (empty without
 * one), login and premium state and the user's premium features.
 */
data class PlayerData(
    val config: AVVConfigUrl,
    val authToken: String,
    val isLoggedIn: Boolean,
    val isPremium: Boolean,
    val features: List<PremiumFeatures.Feature>
)
