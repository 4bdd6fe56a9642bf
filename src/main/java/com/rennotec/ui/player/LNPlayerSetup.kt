/*
 * Customises the video player for this app through the PlayerSetupDelegate hooks. When a player is
 * built, it installs an error overlay that shows the app's error icon tinted from the skin, and it
 * turns the video debug overlay off. No extra config URL parameters are added, and the no-access
 * view comes from the library default. Config requests go through a callback that switches
 * analytics on before the standard config adaptation runs.
 */
package com.rennotec.ui.player

import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.DefaultPlayerSetup
import ag.sportradar.android.spott.io.PlayerConfigChangedCallback
import ag.sportradar.android.spott.io.PlayerSetupDelegate
import ag.sportradar.android.spott.ui.player.OttVideoConfigRequestDataCallback
import ag.sportradar.android.spott.ui.player.PlayerConfigUrlBuilder
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import ag.sportradar.avvplayer.player.error.AVVDefaultErrorOverlay
import ag.sportradar.avvplayer.player.exoplayer.AVVPlayerSettings
import ag.sportradar.avvplayer.player.skin.Skin

import android.view.View
import android.view.ViewGroup

import com.rennotec.R

class LNPlayerSetup : PlayerSetupDelegate {

    override fun applyPlayerSetup(builder: AVVPlayerBuilder) {
        //Custom error overlay
        builder.setCustomErrorOverlay(object : AVVDefaultErrorOverlay() {
            override fun getErrorIconRes(): Int = R.drawable.ic_error

            // The icon colour comes from the active skin's active label colour, so it follows
            // whichever skin the player uses.
            override fun getErrorIconColor(skin: Skin): Int = skin.colors.labelActive.graphicalColor
        })
        //Video debug info overlay stays off
        builder.playerSettings = object : AVVPlayerSettings() {
            override val showVideoDebugInfo: Boolean = false
        }
    }

    override fun applyConfigParams(builder: PlayerConfigUrlBuilder) {
        //No app specific config params
    }

    override fun getNoAccessView(
        parent: ViewGroup,
        video: Video,
        isLoggedIn: Boolean,
        isPremium: Boolean
    ): View {
        // A new DefaultPlayerSetup is created on every call, and the parent, video, login and
        // premium flags are passed through to it unchanged.
        return DefaultPlayerSetup().getNoAccessView(parent, video, isLoggedIn, isPremium)
    }

    override fun getConfigRequestDataCallback(
        authToken: String,
        isPremium: Boolean,
        features: List<PremiumFeatures.Feature>,
        callback: PlayerConfigChangedCallback
    ): OttVideoConfigRequestDataCallback {
        return object :
            OttVideoConfigRequestDataCallback(authToken, true, features, callback) {
            /**
             * Analytics is enabled before delegating, so the base adaptation receives a config
             * that already has analytics switched on.
             */
            override fun adaptConfig(config: AVVConfig) {
                config.analytics.enabled = true
                super.adaptConfig(config)
            }
        }
    }
}
