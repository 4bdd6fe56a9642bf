/*
 * Fills the info box on the event page with a video's title, description, event category names and
 * a share action.
 */
package ag.sportradar.android.spott.ui.video

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.share
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class VideoDetailsInfoBoxViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.video_details_info_box, parent, false)
) {
    /**
     * Each view is found once per holder, on first use, and is reused on every later bind.
     */
    private val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val description by lazy { itemView.findViewById<TextView>(R.id.description) }
    private val category by lazy { itemView.findViewById<TextView>(R.id.category) }
    private val shareButton by lazy { itemView.findViewById<View>(R.id.shareButton) }

    fun bind(video: Video) {
        title.text = video.title
        description.text = video.description
        description.visibility = if (video.description.isEmpty())
            View.GONE else View.VISIBLE

        val category1 = video.event?.category1?.name
        val category2 = video.event?.category2?.name
        val category3 = video.event?.category3?.name

        // The three category names are joined in order with vertical bars, for example Soccer |
        // England | Premier League.
        category.text = "$category1 | $category2 | $category3"

        val context = itemView.context
        // The share URL is built from the video id on each bind. Because the listener is replaced
        // on every bind, a reused holder shares its newest video.
        val shareURL = (context.applicationContext as App).createEventShareUrl(video.id)
        shareButton.setOnClickListener {
            // Sharing needs an Activity, so with any other context the click does nothing.
            if (context is Activity) {
                shareURL.share(context)
            }
        }
    }
}
