/*
 * Completion callback for loading the poll's content videos. On success it seeks the host's
 * player, if one exists, to item seekPosition and starts content playback. onResult gets true on
 * success and false on error.
 */
package app.storyteller.poll

import android.net.Uri
import android.util.Log

internal class LoadVideosCallback(val uris: List<Uri>, val seekPosition: Int, val host: PollVideoDelegate, val onResult: (Boolean) -> Unit) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        val result = if (error == null) {
            Log.i("DEBUG", "loadContentVideos $uris OK, seek to -> $seekPosition")
            // Seek to the start of the requested item.
            host.currentPlayer()?.seekTo(seekPosition, 0L)
            host.contentViewModel.playContent()
            true
        } else {
            Log.i("DEBUG", "loadContentVideos ERROR $error")
            false
        }
        onResult.invoke(result)
    }

}
