/*
 * Sealed set of poll media states: idle, requests to fetch image or video URIs, and loaded results
 * carrying a duration and page index, with video results also carrying a playcard URI.
 */
package app.storyteller.poll

import android.net.Uri

sealed class PollMediaEvent {
    object Idle : PollMediaEvent()
    data class FetchPollImages(val pollImageUri: List<Uri>) : PollMediaEvent()
    data class FetchPollVideos(val pollVideoUri: List<Uri>) : PollMediaEvent()
    data class ImageDataLoaded(
        val pollImageUri: Uri,
        val pollDuration: Long,
        val pageIndex: Int
    ) : PollMediaEvent()

    data class VideoDataLoaded(
        val pollPlaycardUri: Uri,
        val pollVideoUri: Uri,
        val pollDuration: Long,
        val pageIndex: Int
    ) : PollMediaEvent()
}
