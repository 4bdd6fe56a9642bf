/*
 * Lists the states the row UI can receive: empty, open a tapped story, open a story from a deep
 * link, or report an error.
 */
package app.lorrevan.loader

import android.net.Uri
import android.view.View
import com.torsano.services.Error

internal sealed class LorreVanEvent {
    object Empty : LorreVanEvent()
    data class DisplayStory(
        val storyId: String,
        val position: Int,
        val hasSeenOnboarding: Boolean,
        val sourceView: View?,
        val thumbnail: Uri?,
    ) : LorreVanEvent()

    data class DisplayStoryFromDeepLink(val storyId: String, val pageId: String?, val animate: Boolean) : LorreVanEvent()
    data class SendError(val error: Error): LorreVanEvent()
}
