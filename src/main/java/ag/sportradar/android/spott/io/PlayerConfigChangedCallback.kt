package ag.sportradar.android.spott.io

import ag.sportradar.avvplayer.config.AVVConfig

/**
 * Told when the player has adapted its config for the current video.
 */
interface PlayerConfigChangedCallback {
    fun onPlayerConfigChanged(config: AVVConfig)
}
