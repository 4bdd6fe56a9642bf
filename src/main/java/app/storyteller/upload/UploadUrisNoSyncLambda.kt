/*
 * Suspend wrapper that preloads its URIs with secondary always set to false.
 */
package app.storyteller.upload

import android.net.Uri

class UploadUrisNoSyncLambda(private val repository: VideoCacheManager, private val uris: List<Uri>) {
    suspend operator fun invoke() {
        repository.preloadVideos(uris, secondary = false)
    }
}
