/*
 * Shows one video as a tile. The view comes from the app-wide video UI delegate and is sized to
 * the list direction. Each bind fills the thumbnail, live overlay, title, optional description and
 * badges. A click logs analytics, notifies the hosting context if it listens for video clicks, and
 * sends a mixed action to the module listener. The last bound video is kept so the click handler
 * knows which video was tapped.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedItemViewHolder
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.squareup.picasso.Picasso

class ModuleVideosBoxItemViewHolder(
        private val parent: ViewGroup,
        private val horizontal: Boolean
) : ModuleMixedItemViewHolder<Video>(parent.context.app.moduleVideosUiDelegate.createItem(parent.context, horizontal)) {

    private val videosItemView = itemView as ModuleVideosItemView

    private val uiDelegate: ModuleVideosUiDelegate = parent.context.app.moduleVideosUiDelegate

    init {
        if (horizontal) {
            itemView.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        } else {
            itemView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }

        // The lambda reads video, listener and firebaseAnalytics, which are declared after this
        // block. This works because it only runs on a click, after construction has finished.
        itemView.setOnClickListener {
            val _video = video
            // A click before the first bind does nothing.
            if (_video != null) {
                firebaseAnalytics.onVideoItemClick(_video)
                listener?.onVideoClick(_video)
                onAction(ModuleActionMixed(_video))
            }
        }
    }

    private var video: Video? = null
    /**
     * Only a context that implements OnVideoClickListener is notified; for any other context the
     * as? cast gives null and that step is skipped.
     */
    private val listener: OnVideoClickListener? = parent.context as? OnVideoClickListener
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics(parent.context)

    override fun bind(data: Video) {
        video = data

        // With no editorial image the drawable is cleared, so a reused tile does not keep the
        // previous video's thumbnail.
        val url = data.editorial?.image?.url(parent.context, Image.Size._400x225)
        if (url == null) videosItemView.image()?.setImageDrawable(null)
        else Picasso.get()
                .load(url)
                .into(videosItemView.image())

        // The overlay needs both a live video and an item view that allows it; otherwise it is
        // GONE.
        videosItemView.liveOverlay()?.visibility = if (data.isLive && videosItemView.showLiveOverlay) View.VISIBLE else View.GONE

        videosItemView.title()?.text = data.title
        // The title takes one line when a description is shown below it, and two lines when the
        // description is hidden.
        if (uiDelegate.showDescription()) {
            videosItemView.title()?.setLines(1)
            videosItemView.description()?.visibility = View.VISIBLE
            videosItemView.description()?.text = data.description
        } else {
            videosItemView.title()?.setLines(2)
            videosItemView.description()?.visibility = View.GONE
        }

        videosItemView.badges()?.let { badges ->
            badges.removeAllViews()
            uiDelegate.createItemBadges(badges, data)
        }

        videosItemView.adjust(slides)
        videosItemView.bind(data)
    }
}
