/*
 * Suspend wrapper that preloads its URIs with secondary always set to true.
 */
package app.storyteller.upload

import android.net.Uri

class UploadUrisLambda(private val repository: VideoCacheManager, private val uris: List<Uri>) {
    suspend operator fun invoke() {
        repository.preloadVideos(uris, secondary = true)
    }
}
