package app.storyteller.poll

// A playback event that carries the page's index with its elapsed and total milliseconds; the
// multimedia page seeks the progress timer to them.
abstract class PageSourceBinding(
    open val pageIndex: Int,
    open val elapsedMillis: Long,
    open val durationMillis: Long
) : PlaybackEvent()
