/*
 * Models video playback as a closed set of cases that also count as ContentItem: stateless phases
 * are singleton objects, and cases with data are data classes compared by value. TrackChanged,
 * Playing and TrackCompleted extend PageSourceBinding instead, handing it their page index,
 * elapsed and total milliseconds.
 */
package app.storyteller.poll

import android.net.Uri

/**
 * Events emitted during the playback lifecycle of a video.
 */
sealed class PlaybackEvent : ContentItem {

    object Idle : PlaybackEvent()

    object Loading : PlaybackEvent()

    object NativeInitialize : PlaybackEvent()

    object Ready : PlaybackEvent()

    data class BufferingStart(val isFirstBuffering: Boolean) : PlaybackEvent()

    data class BufferingEnd(val bufferingDuration: Long) : PlaybackEvent()

    data class TrackChanged(
        override val pageIndex: Int,
        override val elapsedMillis: Long,
        override val durationMillis: Long
    ) : PageSourceBinding(pageIndex, elapsedMillis, durationMillis)

    data class Playing(
        override val pageIndex: Int,
        override val elapsedMillis: Long,
        override val durationMillis: Long
    ) : PageSourceBinding(pageIndex, elapsedMillis, durationMillis)

    data class PlayCard(val uri: Uri) : PlaybackEvent()

    object Ended : PlaybackEvent()

    object Stopped : PlaybackEvent()

    data class TrackCompleted(
        override val pageIndex: Int,
        override val elapsedMillis: Long,
        override val durationMillis: Long
    ) : PageSourceBinding(pageIndex, elapsedMillis, durationMillis)

    /**
     * Carries the whole list of video URIs, where entries may be null, together with a current
     * position.
     */
    data class SyncTrack(val videoUris: List<Uri?>, val currentPosition: Int) : PlaybackEvent()
}
