// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the tracks of the current
// stream (subtitle languages).
package ag.sportradar.avvplayer.player.tracks

class AVVTracks(val subtitleTracks: List<String>)
