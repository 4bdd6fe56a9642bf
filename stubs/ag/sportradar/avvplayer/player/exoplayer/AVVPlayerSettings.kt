// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): player settings the app can
// override.
package ag.sportradar.avvplayer.player.exoplayer

open class AVVPlayerSettings {
    open val showVideoDebugInfo: Boolean = false
}
