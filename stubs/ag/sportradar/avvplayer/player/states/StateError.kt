// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the error state.
package ag.sportradar.avvplayer.player.states

import ag.sportradar.avvplayer.player.error.AVVError

class StateError(val error: AVVError) : AVVPlayerState
