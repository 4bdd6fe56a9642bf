/*
 * View holder for one vertical promotion tile. bind stores the item, applies the ratio to the
 * image's constraint params, loads the image with Picasso and shows the title only when the item
 * asks for it. A click on the tile routes the stored item by its type string. It goes either to
 * one of the app's link streams or, for videos, to analytics and the context's video listener.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.item.vertical.ModuleVerticalPromotionItemRatio
import ag.sportradar.android.spott.ui.module.item.vertical.ModuleVerticalPromotionItemViewHolder
import ag.sportradar.android.spott.ui.video.OnVideoClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rennotec.R
import com.squareup.picasso.Picasso

class LNModuleVerticalPromotionItemViewHolder(
    parent: ViewGroup,
    horizontal: Boolean = true
) : ModuleVerticalPromotionItemViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_module_vertical_promotion, parent, false)
) {

    private val image: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image) }
    private val text: TextView by lazy { itemView.findViewById<TextView>(R.id.text) }
    /**
     * This is set only when the parent's context implements OnVideoClickListener. Otherwise video
     * clicks are still logged but reach no listener.
     */
    private val videoClickListener: OnVideoClickListener? = parent.context as? OnVideoClickListener
    private var item: VerticalPromotion? = null
    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    init {
        // A click that comes before the first bind finds item null and is ignored.
        itemView.setOnClickListener { item?.let { onItemClick(it) } }
        text.visibility = View.GONE
    }

    override fun bind(item: VerticalPromotion, ratio: ModuleVerticalPromotionItemRatio) {
        this.item = item
        (image.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            dimensionRatio = ratio.ratio
        }
        Picasso.get().load(item.image).into(image)
        if (item.showTitle) {
            text.visibility = View.VISIBLE
            text.text = item.title.get()
        } else {
            text.visibility = View.GONE
        }
    }

    /**
     * Binding without a ratio falls back to 16:9.
     */
    override fun bind(data: VerticalPromotion) {
        bind(data, ModuleVerticalPromotionItemRatio._16x9)
    }

    private fun onItemClick(item: VerticalPromotion) {
        // The base action is reported on every click, before the type-specific routing and
        // whatever that routing does.
        onAction(ModuleActionMixed(item))

        // An unknown type, or a known type without its link, page_id or video, gets no routing
        // beyond the action above.
        when (item.type) {
            "external", "web_external" ->
                item.link?.let { getApp(itemView.context).externalLinks.onNext(it) }
            "web_internal" ->
                item.link?.let { getApp(itemView.context).webViewLinks.onNext(it) }
            "internal", "content_page" ->
                item.page_id?.let { getApp(itemView.context).contentPageLinks.onNext(it) }
            "video", "content" -> {
                item.video?.let {
                    firebaseAnalytics.onVideoItemClick(it)
                    videoClickListener?.onVideoClick(it)
                }
            }
        }

    }
}
