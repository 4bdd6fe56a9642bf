/*
 * Defines the tile view a video row must provide: lookups for image, live overlay, title,
 * description and badge container, plus a bind hook and an adjust hook that takes a slide count.
 * The holder skips any lookup that returns null.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.api.model.Video
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

abstract class ModuleVideosItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses can set this false to hide the overlay even for live videos.
     */
    open var showLiveOverlay = true

    abstract fun image(): ImageView?
    abstract fun liveOverlay(): View?
    abstract fun title(): TextView?
    abstract fun description(): TextView?
    abstract fun badges(): FrameLayout?
    abstract fun bind(v: Video)

    /**
     * The default keeps the tile as inflated, whatever the slide count.
     */
    open fun adjust(slides: Int) {}
}
