/*
 * Defines the base view for one teaser page. Subclasses inflate their own layout and expose its
 * child views through accessors. Every accessor except the image one may return null, so a layout
 * can omit those parts. Optional bind hooks let a subclass render videos, channels or collections,
 * and previewSizes names two image sizes that a subclass may override.
 */
package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.api.model.Video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

abstract class ModuleTeaserItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The three bind hooks do nothing by default, so a subclass overrides only the content kinds
     * it actually renders.
     */
    open fun bindVideo(video: Video) {}

    open fun bindChannel(channel: Channel) {}

    open fun bindCollection(collection: VerticalPromotion) {}

    abstract fun image(): ImageView

    abstract fun title(): TextView?

    abstract fun description(): TextView?

    abstract fun category(): TextView?

    abstract fun badgesContainer(): ViewGroup?

    abstract fun gradient(): View?

    abstract fun badgeLive(): View?

    open val previewSizes = Image.Size._1920x630 to Image.Size._800x800
}
