/*
 * Binds one Video into an item view created by the app's video UI delegate, setting its image,
 * live overlay, title, description and badges. The click handler is registered once in init and
 * reads the video field, which each bind call replaces. A tap therefore acts on the most recently
 * bound video and does nothing before the first bind. The module-level bind unwraps the content
 * and passes it to the Video overload.
 */
package ag.sportradar.android.spott.ui.module.item.video.single

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosItemView
import ag.sportradar.android.spott.ui.video.OnVideoClickListener

import android.view.View
import android.view.ViewGroup

import com.squareup.picasso.Picasso

class ModuleSingleVideoViewHolder(private val parent: ViewGroup) :
    ModuleViewHolder<Module.SingleVideoContent>(
        parent.context.getApp().moduleVideosUiDelegate.createItem(
            parent.context,
            false,
            R.layout.module_content_box_item
        )
    ) {

    /**
     * The delegate must return a ModuleVideosItemView, or this cast throws ClassCastException
     * while the holder is being constructed.
     */
    private val videosItemView = itemView as ModuleVideosItemView
    private val uiDelegate = parent.context.getApp().moduleVideosUiDelegate

    private var video: Video? = null
    /**
     * This is null when the hosting context does not implement OnVideoClickListener; a tap then
     * runs only the analytics and onAction calls.
     */
    private val listener = parent.context as? OnVideoClickListener
    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    init {
        itemView.apply {
            // These params replace whatever the inflated layout set, so the row always fills the
            // parent's width and wraps its content's height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener {
                // A tap is ignored while no video is bound; otherwise analytics, the listener and
                // the module action run in that order.
                video?.run {
                    firebaseAnalytics.onVideoItemClick(this)
                    listener?.onVideoClick(this)
                    onAction(ModuleActionMixed(this))
                }
            }
        }
    }

    fun bind(data: Video) {
        video = data

        // The item view's own bind runs first and the fields below override it. When the video has
        // no editorial image URL the image is cleared, so a recycled row does not keep the
        // previous video's picture.
        videosItemView.bind(data)

        // image
        data.editorial?.image?.url(parent.context, Image.Size._400x225)?.let { url ->
            Picasso.get()
                .load(url)
                .into(videosItemView.image())
        } ?: videosItemView.image()?.setImageDrawable(null)

        // show live overlay only for live videos when the showLiveOverlay flag is set
        videosItemView.liveOverlay()?.run {
            // The overlay is shown only when both conditions hold; for example, a live video with
            // showLiveOverlay false gets GONE.
            visibility = if (data.isLive && videosItemView.showLiveOverlay) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // title
        videosItemView.title()?.apply {
            text = data.title
        }

        // description
        if (uiDelegate.showDescription()) {
            videosItemView.title()?.apply {
                // Both branches set the title's line count and the description's visibility, so a
                // recycled row never keeps the other mode's layout.
                setLines(1)
            }
            videosItemView.description()?.apply {
                visibility = View.VISIBLE
            }
            // Description text is set only in this branch; the hidden branch leaves any old text
            // in place but the view is GONE.
            videosItemView.description()?.apply {
                text = data.description
            }
        } else {
            videosItemView.title()?.apply {
                setLines(2)
            }
            videosItemView.description()?.apply {
                visibility = View.GONE
            }
        }

        // badges
        videosItemView.badges()?.apply {
            // Old badges are cleared first, otherwise a recycled row would pile up badges from
            // earlier videos.
            removeAllViews()
            uiDelegate.createItemBadges(this, data)
        }
    }

    override fun bind(module: Module.SingleVideoContent) {
        bind(module.content)
    }
}
