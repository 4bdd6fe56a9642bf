// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): switches the player's mode.
package ag.sportradar.avvplayer.player.modes

interface AVVModeControllable {
    val currentMode: PlayerMode
    fun enterPresentationMode()
    fun exitPresentationMode()
}
