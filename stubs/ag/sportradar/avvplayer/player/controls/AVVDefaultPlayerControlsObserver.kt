// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): receives the stream's track
// changes for the control overlay.
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.player.tracks.AVVTracks

open class AVVDefaultPlayerControlsObserver {
    open fun onTracksChanged(tracks: AVVTracks) {}
}
