/*
 * Playback commands, each carrying a URI list and a position. The subclasses are data classes, so
 * two commands of one subtype with equal uris and pos compare equal.
 */
package app.storyteller.poll

import android.net.Uri

sealed class PlaybackCommand(open val uris : List<Uri>, open val pos: Int) {
    data class Play(override val uris : List<Uri>, override val pos: Int) : PlaybackCommand(uris, pos)
    data class Pause(override val uris : List<Uri>, override val pos: Int) : PlaybackCommand(uris, pos)
    data class Next(override val uris : List<Uri>, override val pos: Int) : PlaybackCommand(uris, pos)
    data class Previous(override val uris : List<Uri>, override val pos: Int) : PlaybackCommand(uris, pos)
}
