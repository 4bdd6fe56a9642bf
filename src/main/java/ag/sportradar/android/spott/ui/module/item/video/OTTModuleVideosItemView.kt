/*
 * A tile view that inflates its layout into itself. Each accessor looks its child view up by id on
 * every call instead of caching it.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

open class OTTModuleVideosItemView(
        context: Context,
        horizontal: Boolean,
        layoutId: Int? = null
) : ModuleVideosItemView(context, null, 0) {

    init {
        // An explicit layoutId wins. Otherwise the horizontal or vertical default layout is
        // chosen.
        inflate(context, layoutId ?: if (horizontal) R.layout.module_videos_box_item else R.layout.module_videos_box_item_vertical, this)
    }

    override fun image(): ImageView? = findViewById(R.id.image)
    override fun liveOverlay(): View? = findViewById(R.id.liveOverlay)
    /**
     * Unlike the other accessors this returns a non-null type, so the inflated layout must contain
     * a badges view.
     */
    override fun badges(): FrameLayout = findViewById(R.id.badges)
    override fun title(): TextView? = findViewById(R.id.title)
    override fun description(): TextView? = findViewById(R.id.description)

    /**
     * Nothing extra to bind, because the holder fills the shared child views itself.
     */
    override fun bind(v: Video) {
    }
}
