/*
 * Models a channel as a serializable MixedList item with images, a display name and the items
 * playing now and next. imageUrl picks a URL through a chain of image fallbacks, and Item.isLive
 * checks the current clock against an item's Unix window.
 */
package ag.sportradar.android.spott.api.model

import android.content.Context
import java.io.Serializable
import org.joda.time.DateTime

data class Channel(
        override val id: Int,
        val teaser: Image?,
        val images: List<Image>?,
        val fallbackImage: Image?,
        val displayName: String?,
        val currentlyPlaying: Item?,
        val nextPlaying: Item?,
        val fallbackBaseConfigEventContent: Video?
) : MixedList.Item, Serializable {
    data class Item(
            val id: Int,
            val type: Int,
            val start: DateTime,
            val end: DateTime,
            val startUnix: Long,
            val endUnix: Long,
            val duration: Long,
            val content: Video,
            val alternativeTitle: String?,
            val alternativeDescription: String?,
    ) : Serializable {
        val isLive: Boolean
            get() {
            val now = DateTime.now().millis
            // startUnix and endUnix are seconds, so they are scaled to compare with millis; start
            // is inclusive and end exclusive, e.g. 100 to 200 is live from 100000 ms up to 199999
            // ms.
            return (now >= (startUnix * 1000)) && (now < (endUnix * 1000))
        }
    }

    fun imageUrl(context: Context, size: Image.Size): String? {
        // Takes the first image whose manipulations contain the size key; an image with null
        // manipulations never matches.
        val image = images?.firstOrNull { it.manipulations?.contains(size.key) ?: false }

        // The fallback image is always asked for 480x270, whatever size was requested; the result
        // is null when all three sources are absent.
        return image?.url(context, size)
                ?: teaser?.url(context, size)
                ?: fallbackImage?.url(context, Image.Size._480x270)
    }
}
