/*
 * Shows one promotion as an image, with an optional title, inside a horizontal module. bind stores
 * the promotion and loads an editorial image sized for tablet or phone. The click listener set in
 * init reads that stored item. Each click is first reported through onAction as a
 * ModuleActionMixed. It is then routed by the promotion's type string to the app-level link
 * streams or to the hosting video listener.
 */
package ag.sportradar.android.spott.ui.module.item.horizontal

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedItemViewHolder
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso

class ModuleHorizontalPromotionItemViewHolder(
    parent: ViewGroup,
    horizontal: Boolean = true
) : ModuleMixedItemViewHolder<VerticalPromotion>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.module_horizontal_promotion_item,
        parent,
        false
    )
) {

    /**
     * Null until the first bind, so taps before then do nothing.
     */
    private var item: VerticalPromotion? = null
    private val image: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image) }
    private val text: TextView by lazy { itemView.findViewById<TextView>(R.id.text) }
    /**
     * Null when the hosting context does not implement OnVideoClickListener; video clicks then
     * only log analytics.
     */
    private val videoClickListener = parent.context as? OnVideoClickListener
    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    init {
        itemView.setOnClickListener { item?.let { onItemClick(it) } }
        // Hidden by default; bind decides per item whether the title shows.
        text.visibility = View.GONE
    }

    override fun bind(data: VerticalPromotion) {
        item = data
        // Tablets get the wide 1920x333 banner, other devices 375x218.
        val size = if (itemView.context.isTablet) Image.Size._1920x333 else Image.Size._375x218
        Picasso.get().load(data.editorial?.imageUrl(itemView.context, size)).into(image)
        // Both branches set visibility because holders are recycled and an earlier bind may have
        // shown the title.
        if (data.showTitle) {
            text.visibility = View.VISIBLE
            text.text = data.title.get()
        } else {
            text.visibility = View.GONE
        }
    }

    private fun onItemClick(item: VerticalPromotion) {
        // Reported for every click, before routing, including types no branch below matches.
        onAction(ModuleActionMixed(item))

        // Unmatched types, or a missing link, page_id or video, produce nothing beyond the action
        // above.
        when (item.type) {
            "external" -> {
                // "external" and "web_external" both go to externalLinks, while "web_internal"
                // goes to webViewLinks.
                item.link?.let { itemView.context.getApp().externalLinks.onNext(it) }
            }
            "web_external" -> {
                item.link?.let { itemView.context.getApp().externalLinks.onNext(it) }
            }
            "web_internal" -> {
                item.link?.let { itemView.context.getApp().webViewLinks.onNext(it) }
            }
            "content_page" -> {
                // "content_page" and "internal" both open a content page by page_id.
                item.page_id?.let { itemView.context.getApp().contentPageLinks.onNext(it) }
            }
            "content" -> {
                item.video?.let {
                    // Analytics is logged before the listener call, even when no listener exists.
                    firebaseAnalytics.onVideoItemClick(it)
                    videoClickListener?.onVideoClick(it)
                }
            }
            "internal" -> {
                item.page_id?.let { itemView.context.getApp().contentPageLinks.onNext(it) }
            }
            "video" -> {
                item.video?.let {
                    firebaseAnalytics.onVideoItemClick(it)
                    videoClickListener?.onVideoClick(it)
                }
            }
        }
    }
}
