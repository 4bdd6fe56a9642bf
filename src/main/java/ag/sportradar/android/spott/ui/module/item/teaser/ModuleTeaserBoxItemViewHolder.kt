/*
 * Binds one mixed-list item (a video, channel or vertical promotion) into a teaser view and routes
 * taps on it. bind stores the item, resets the text views to visible and resizes the gradient. It
 * then dispatches to a type-specific binder, which loads the image with Picasso, fills the texts
 * and badges, and passes the item on to the view. Clicks read the stored item, so a tap before the
 * first bind does nothing. Depending on the item, a tap goes to analytics, to listeners taken from
 * the view's context, or to application-wide link streams.
 */
package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.listener.OnChannelClickListener
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.toPx
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

/**
 * ViewHolder for [ModuleTeaserBoxAdapter]. Binds videos, channels and vertical promotions
 * to a [ModuleTeaserItemView] and handles clicks on them.
 */
class ModuleTeaserBoxItemViewHolder(private val teaserItemView: ModuleTeaserItemView) : RecyclerView.ViewHolder(teaserItemView) {

    /**
     * Both listeners are null unless the hosting context implements the interface, and matching
     * clicks are then dropped.
     */
    private val videoClickListener: OnVideoClickListener? = itemView.context as? OnVideoClickListener
    private val channelClickListener: OnChannelClickListener? = itemView.context as? OnChannelClickListener
    /**
     * Last bound item, read by the click handler and by setGradientHeight to choose the gradient
     * size.
     */
    private var item: MixedList.Item? = null
    private val firebaseAnalytics = FirebaseAnalytics(teaserItemView.context)

    init {
        itemView.setOnClickListener {
            item?.also { onItemClick(it) }
        }
        // Runs here too so the gradient is sized before any bind; item is still null, so the
        // half-height rule applies.
        updateGradient()
    }

    fun bind(item: MixedList.Item) {
        this.item = item
        // Resets visibilities because bindCollectionItem may hide these views and the holder is
        // reused across item types.
        setDefaultValues()
        updateGradient()

        // Items of any other type get only the reset visibilities and gradient; image and texts
        // are not touched.
        when (item) {
            is Video -> bindVideo(item)
            is Channel -> bindChannel(item)
            is VerticalPromotion -> bindCollectionItem(item)
        }
    }

    private fun setDefaultValues() {
        teaserItemView.title()?.visibility = View.VISIBLE
        teaserItemView.description()?.visibility = View.VISIBLE
        teaserItemView.category()?.visibility = View.VISIBLE
    }

    private fun updateGradient() {
        setGradientHeight()
        // Measured height is only known once laid out, so recompute before the next draw
        itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first so it runs once per call. Returning false
                // cancels the current drawing pass so the next pass uses the new gradient height.
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                setGradientHeight()
                return false
            }
        })
    }

    private fun setGradientHeight() {
        // This is zero before the first layout, which gives a zero-height gradient until the
        // pre-draw pass runs.
        val height = itemView.measuredHeight

        teaserItemView.gradient()?.layoutParams?.apply {
            // Promotions get a fixed 30.toPx() height; other items get half the item height, e.g.
            // a 400 px tall item gets a 200 px gradient.
            this.height = if (item is VerticalPromotion) 30.toPx() else height / 2
        }
    }

    private fun bindCollectionItem(item: VerticalPromotion) {
        // previewSizes holds a tablet and a phone size; the one matching the device selects the
        // image variant.
        val (tabletSize, phoneSize) = teaserItemView.previewSizes
        val imageSize = if (itemView.context.isTablet) tabletSize else phoneSize
        // Without an image URL the drawable is cleared, so a reused view does not keep the
        // previous item's image.
        item.editorial?.imageUrl(itemView.context, imageSize)?.also { imageUrl ->
            Picasso.get().load(imageUrl).into(teaserItemView.image())
        } ?: teaserItemView.image().setImageDrawable(null)

        // Falls back to the promotion's own title when the editorial has no translated title.
        teaserItemView.title()?.text = item.editorial?.translations?.get()?.title ?: item.title.get()

        teaserItemView.description()?.text = item.editorial?.translations?.get()?.description

        teaserItemView.category()?.text = ""

        val isLive = item.video?.isLive == true
        teaserItemView.badgeLive()?.visibility = if (isLive) View.VISIBLE else View.GONE

        teaserItemView.badgesContainer()?.apply {
            removeAllViews()

            item.video?.also {
                context.app.moduleTeaserUiDelegate.createItemBadges(this, it)
            }
        }

        // showTitle shows or hides all three text views together, overriding the defaults set in
        // bind.
        teaserItemView.title()?.visibility = if (item.showTitle) View.VISIBLE else View.GONE
        teaserItemView.description()?.visibility = if (item.showTitle) View.VISIBLE else View.GONE
        teaserItemView.category()?.visibility = if (item.showTitle) View.VISIBLE else View.GONE

        teaserItemView.bindCollection(item)
    }

    private fun bindChannel(data: Channel) {
        val (tabletSize, phoneSize) = teaserItemView.previewSizes
        val imageSize = if (itemView.context.isTablet) tabletSize else phoneSize
        data.imageUrl(itemView.context, imageSize)?.also { imageUrl ->
            Picasso.get().load(imageUrl).into(teaserItemView.image())
        } ?: teaserItemView.image().setImageDrawable(null)

        val current = data.currentlyPlaying
        val next = data.nextPlaying
        val fallBack = data.fallbackBaseConfigEventContent

        // Texts come from the first live entry: the current programme, else the next one.
        // Otherwise the channel name is shown with an empty description, and the fallback
        // content's live flag sets the badge.
        when {
            current?.isLive == true -> {
                teaserItemView.title()?.text = current.alternativeTitle
                teaserItemView.description()?.text = current.alternativeDescription

                teaserItemView.badgeLive()?.visibility = if (current.isLive) View.VISIBLE else View.GONE
            }
            next?.isLive == true -> {
                teaserItemView.title()?.text = next.alternativeTitle
                teaserItemView.description()?.text = next.alternativeDescription

                teaserItemView.badgeLive()?.visibility = if (next.isLive) View.VISIBLE else View.GONE
            }
            else -> {
                teaserItemView.title()?.text = data.displayName
                teaserItemView.description()?.text = ""

                teaserItemView.badgeLive()?.visibility = if (fallBack?.isLive == true) View.VISIBLE else View.GONE
            }
        }

        teaserItemView.category()?.text = ""
        // Channels get no extra badges, so any left from a reused item are cleared.
        teaserItemView.badgesContainer()?.removeAllViews()

        teaserItemView.bindChannel(data)
    }

    private fun bindVideo(video: Video) {
        val (tabletSize, phoneSize) = teaserItemView.previewSizes
        val imageSize = if (itemView.context.isTablet) tabletSize else phoneSize
        video.editorial?.imageUrl(itemView.context, imageSize)?.also { imageUrl ->
            Picasso.get().load(imageUrl).into(teaserItemView.image())
        } ?: teaserItemView.image().setImageDrawable(null)

        teaserItemView.title()?.text = video.title

        teaserItemView.description()?.text = video.description

        // Null names are interpolated as the text "null", e.g. a video without an event shows
        // "null | null".
        teaserItemView.category()?.text = "${video.event?.category1?.name} | ${video.event?.category3?.name}"

        teaserItemView.badgeLive()?.visibility = if (video.isLive) View.VISIBLE else View.GONE

        // Old badges are removed before the application-level delegate adds this video's badges.
        teaserItemView.badgesContainer()?.apply {
            removeAllViews()

            context.app.moduleTeaserUiDelegate.createItemBadges(this, video)
        }

        teaserItemView.bindVideo(video)
    }

    /**
     * Videos log analytics and then open through the video listener, channels go to the channel
     * listener, and promotions branch on their type string.
     */
    private fun onItemClick(item: MixedList.Item) {
        when (item) {
            is Video -> {
                firebaseAnalytics.onVideoItemClick(item)
                videoClickListener?.onVideoClick(item)
            }
            is VerticalPromotion -> {
                // Unlisted types do nothing, and each branch also does nothing when its link,
                // video or page id is null.
                when (item.type) {
                    "external",
                    "web_external" -> {
                        item.link?.also { link ->
                            itemView.context.app.externalLinks.onNext(link)
                        }
                    }
                    "web_internal" -> {
                        item.link?.also { link ->
                            itemView.context.app.webViewLinks.onNext(link)
                        }
                    }
                    "content" -> {
                        // "content" and "video" are handled the same way: analytics first, then
                        // the video listener.
                        item.video?.also { video ->
                            firebaseAnalytics.onVideoItemClick(video)
                            videoClickListener?.onVideoClick(video)
                        }
                    }
                    "video" -> {
                        item.video?.also { video ->
                            firebaseAnalytics.onVideoItemClick(video)
                            videoClickListener?.onVideoClick(video)
                        }
                    }
                    "internal",
                    "content_page" -> {
                        item.page_id?.also { id ->
                            itemView.context.app.contentPageLinks.onNext(id)
                        }
                    }
                }
            }
            is Channel -> channelClickListener?.onChannelClick(item)
        }
    }
}
