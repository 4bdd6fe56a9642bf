/*
 * Lets the app supply its own video tiles, badges and description policy. The item holder asks for
 * a tile when it is created and asks for badges and description visibility on each bind.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.api.model.Video
import android.content.Context
import android.widget.FrameLayout

abstract class ModuleVideosUiDelegate {

    abstract fun createItem(context: Context, horizontal: Boolean): ModuleVideosItemView
    /**
     * This overload builds an OTT tile from an explicit layout instead of the orientation default.
     */
    open fun createItem(context: Context, horizontal: Boolean, layoutId: Int): ModuleVideosItemView = OTTModuleVideosItemView(context, horizontal, layoutId)

    abstract fun createItemBadges(container: FrameLayout, v: Video)

    abstract fun showDescription(): Boolean
}
