/*
 * Wraps a preload of a fixed URI list in a suspend call, passing flag as secondary.
 */
package app.storyteller.upload

import android.net.Uri

class UploadUrisFlagLambda(private val repository: VideoCacheManager, private val uris: List<Uri>, private val flag: Boolean) {
    suspend operator fun invoke() {
        repository.preloadVideos(uris, secondary = flag)
    }
}
