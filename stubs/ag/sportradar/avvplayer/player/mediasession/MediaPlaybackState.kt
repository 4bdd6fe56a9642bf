// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the playback states the app
// reacts to.
package ag.sportradar.avvplayer.player.mediasession

import ag.sportradar.avvplayer.player.states.AVVPlayerState

enum class MediaPlaybackState : AVVPlayerState { PLAYING, ENDED }
