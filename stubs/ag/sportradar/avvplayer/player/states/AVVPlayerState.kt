// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): a state the player reports to
// its observers (modes, playback states, errors).
package ag.sportradar.avvplayer.player.states

interface AVVPlayerState
