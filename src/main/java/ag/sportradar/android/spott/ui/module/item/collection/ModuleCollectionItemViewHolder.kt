/*
 * Binds a VerticalPromotion into an item view that the app's module videos UI delegate builds, and
 * turns clicks into navigation chosen by the promotion's type. The constructor creates the view
 * through the delegate, and init sizes it for a horizontal or vertical list and installs one click
 * listener. bind stores the promotion in `item` and fills the image, live overlay, title,
 * description and badges. The click listener reads `item`, so clicks before the first bind do
 * nothing. On a click the holder first reports a ModuleActionMixed and then pushes the link, page
 * id or video to the matching app stream or listener.
 */
package ag.sportradar.android.spott.ui.module.item.collection

import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedItemViewHolder
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosItemView
import ag.sportradar.android.spott.ui.video.OnVideoClickListener

import android.view.View
import android.view.ViewGroup

import com.squareup.picasso.Picasso

class ModuleCollectionItemViewHolder(parent: ViewGroup,
                                     horizontal: Boolean = true) :
    ModuleMixedItemViewHolder<VerticalPromotion>(
        parent.context.getApp().moduleVideosUiDelegate.createItem(parent.context, horizontal)
    ) {

    /**
     * The cast expects the delegate's createItem to return a ModuleVideosItemView; any other view
     * type throws ClassCastException at construction.
     */
    private val videosItemView = itemView as ModuleVideosItemView
    private var item: VerticalPromotion? = null
    private val uiDelegate = parent.context.getApp().moduleVideosUiDelegate
    /**
     * This is null when the context does not implement OnVideoClickListener; video clicks then
     * only log analytics.
     */
    private val videoClickListener = parent.context as? OnVideoClickListener
    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    init {
        itemView.setOnClickListener {
            item?.let { item -> onItemClick(item) }
        }
        with(itemView) {
            // A horizontal holder wraps its width and fills the parent's height, while a vertical
            // one fills the width and wraps its height.
            if(horizontal) {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun bind(data: VerticalPromotion) {
        item = data
        // `.let` is called without `?.`, so it also runs when any link of the chain is null; the
        // image is then cleared so a recycled view does not keep the previous promotion's picture.
        data.editorial?.image?.url(itemView.context, Image.Size._400x225)
            .let { url ->
                if (url == null) {
                    videosItemView.image()?.setImageDrawable(null)
                } else {
                    Picasso.get().load(url).into(videosItemView.image())
                }
            }

        videosItemView.liveOverlay()?.let {
            // The overlay shows only when the video is live and the item view allows the overlay;
            // a missing video counts as not live.
            it.visibility = if (data.video?.isLive == true && videosItemView.showLiveOverlay) View.VISIBLE else View.GONE
        }

        // For "video" promotions the texts come from the nested video's editorial; if that video
        // is null, the title falls back to data.title.
        val videoEditorial = if(data.type == "video") data.video?.editorial else data.editorial

        videosItemView.title()?.let {
            it.text = videoEditorial?.translations?.get()?.title
                ?: data.title.get()
        }
        // With a description the title is held to one line, and without one it gets two; the
        // description text may become null when no translation exists.
        if (uiDelegate.showDescription()) {
            videosItemView.title()?.setLines(1)
            videosItemView.description()?.visibility = View.VISIBLE
            videosItemView.description()?.let {
                it.text = videoEditorial?.translations?.get()?.description
            }
        } else {
            videosItemView.title()?.setLines(2)
            videosItemView.description()?.visibility = View.GONE
        }
        videosItemView.badges()?.let {
            // Old badges are removed first so a recycled holder does not add to the previous
            // item's badges.
            it.removeAllViews()
            data.video?.let { video ->
                uiDelegate.createItemBadges(it, video)
            }
        }
    }

    private fun onItemClick(item: VerticalPromotion) {
        // The action is reported for every type, including types the `when` below does not handle.
        onAction(ModuleActionMixed(item))
        // Unknown types, or a missing link, page id or video, end the click after the action is
        // reported.
        when (item.type) {
            "external", "web_external" -> item.link?.let {
                itemView.context.getApp().externalLinks.onNext(it)
            }
            "internal", "content_page" -> item.page_id?.let {
                itemView.context.getApp().contentPageLinks.onNext(it)
            }
            "video", "content" -> item.video?.let {
                firebaseAnalytics.onVideoItemClick(it)
                videoClickListener?.onVideoClick(it)
            }
            "web_internal" -> item.link?.let {
                itemView.context.getApp().webViewLinks.onNext(it)
            }
        }
    }
}
