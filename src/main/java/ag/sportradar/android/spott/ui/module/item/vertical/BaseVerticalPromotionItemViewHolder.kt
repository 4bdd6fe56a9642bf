/*
 * Shows one vertical promotion as an image with an optional title and turns a click into
 * navigation. bind stores the item, applies the aspect ratio when the image sits in a
 * ConstraintLayout, and loads the image. The click listener, set once in init, reads the stored
 * item, reports the action through onAction, and then routes by item.type to one of the app's link
 * streams or to the host's video listener.
 */
package ag.sportradar.android.spott.ui.module.item.vertical

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso

class BaseVerticalPromotionItemViewHolder(parent: ViewGroup, horizontal: Boolean = true) :
    ModuleVerticalPromotionItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.module_vertical_promotion_item, parent, false)
    ) {

    private val image by lazy { itemView.findViewById<ImageView>(R.id.image) }
    private val text by lazy { itemView.findViewById<TextView>(R.id.text) }

    private var item: VerticalPromotion? = null

    /**
     * Null when the parent's context does not implement OnVideoClickListener; video clicks then
     * only log analytics.
     */
    private val videoClickListener: OnVideoClickListener? = parent.context as? OnVideoClickListener
    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    init {

        itemView.setOnClickListener {
            // item stays null until the first bind, so a click before then does nothing.
            item?.let { onItemClick(it) }
        }
        text.visibility = View.GONE
    }

    override fun bind(item: VerticalPromotion, ratio: ModuleVerticalPromotionItemRatio) {
        this.item = item
        // The ratio is applied only to ConstraintLayout params; any other layout keeps its own
        // sizing.
        image.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams) {
                it.dimensionRatio = ratio.ratio
            }
        }
        Picasso.get().load(item.image).into(image)
        if (item.showTitle) {
            text.visibility = View.VISIBLE
            text.text = item.title.get()
        }
        else {
            text.visibility = View.GONE
        }
    }

    override fun bind(data: VerticalPromotion) {
        // The single-argument bind, used where no ratio is given, defaults to 16x9.
        bind(data, ModuleVerticalPromotionItemRatio._16x9)
    }

    private fun onItemClick(item: VerticalPromotion) {
        onAction(ModuleActionMixed(item))
        // A type not listed here, or a listed type whose page_id, link or video is null, only
        // triggers the onAction call above.
        when (item.type) {
            "content_page", "internal" -> {
                val link = item.page_id ?: return
                itemView.context.getApp().contentPageLinks.onNext(link)
            }

            "web_external", "external" -> {
                val link = item.link ?: return
                itemView.context.getApp().externalLinks.onNext(link)
            }

            "web_internal" -> {
                val link = item.link ?: return
                itemView.context.getApp().webViewLinks.onNext(link)
            }

            "content", "video" -> {
                item.video?.let {
                    firebaseAnalytics.onVideoItemClick(it)
                    videoClickListener?.onVideoClick(it)
                }
            }
        }
    }
}
