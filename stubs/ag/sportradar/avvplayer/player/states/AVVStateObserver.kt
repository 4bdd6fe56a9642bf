// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): an observer of player states.
package ag.sportradar.avvplayer.player.states

interface AVVStateObserver {
    fun onStateChanged(state: AVVPlayerState)
}
