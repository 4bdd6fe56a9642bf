// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): inline or full-screen
// (presentation) mode, reported to the state observers.
package ag.sportradar.avvplayer.player.modes

import ag.sportradar.avvplayer.player.states.AVVPlayerState

enum class PlayerMode : AVVPlayerState { INLINE, PRESENTATION }
