/*
 * Shows a video event page as a list of rows: a details box for one video and lanes of related
 * videos. Each Row carries a view type that picks the holder in onCreateViewHolder, and
 * onBindViewHolder casts the row back to the matching class, so a row's type and its class must
 * agree.
 */
package ag.sportradar.android.spott.ui.video

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosBoxViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EventPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no item diffing.
     */
    var rows = listOf<Row>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_VIDEO_DETAILS -> VideoDetailsInfoBoxViewHolder(parent)
            TYPE_VIDEO_LANE -> ModuleVideosBoxViewHolder(parent)
            else -> throw IllegalArgumentException("Type not found")
        }
    }

    override fun getItemCount() = rows.size
    override fun getItemViewType(position: Int) = rows[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoDetailsInfoBoxViewHolder) {
            holder.bind((rows[position] as InfoBoxRow).video)
        } else if (holder is ModuleVideosBoxViewHolder) {
            val context = holder.itemView.context
            val lane = rows[position] as VideoLane
            // The lane title is looked up by titleKey in the translation data. When that data or
            // entry is missing, the local related string is used.
            val title = TranslationManager.getData()?.get(lane.titleKey)
                ?: context.getString(R.string.related)
            holder.bind(title, null, lane.videos)
        }
    }

    interface Row {
        val type: Int
    }

    class VideoLane(val titleKey: String, val videos: List<Video>) : Row {
        override val type = TYPE_VIDEO_LANE
    }

    class InfoBoxRow(val video: Video) : Row {
        override val type = TYPE_VIDEO_DETAILS
    }

    companion object {
        private const val TYPE_VIDEO_DETAILS = 0
        private const val TYPE_VIDEO_LANE = 1
    }
}
