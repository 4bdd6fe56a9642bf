/*
 * Supplies the player UI delegate: it creates the app's LNPlayerView and adds no extra controls.
 */
package com.rennotec.ui.player

import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.ui.player.PlayerUiDelegate
import ag.sportradar.android.spott.ui.player.PlayerView
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlBinding

import android.content.Context
import android.view.View

class LNPlayerUi : PlayerUiDelegate {
    override fun create(context: Context): PlayerView = LNPlayerView(context)

    /**
     * The empty body leaves the player's controls exactly as the library builds them, whatever the
     * login, premium or feature state.
     */
    override fun createAdditionalControls(
        view: View,
        controlBinding: AVVPlayerControlBinding,
        config: AVVConfig,
        isLoggedIn: Boolean,
        isPremium: Boolean,
        features: List<PremiumFeatures.Feature>
    ) {}
}
