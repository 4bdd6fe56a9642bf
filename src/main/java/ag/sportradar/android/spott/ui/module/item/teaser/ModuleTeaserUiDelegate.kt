package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.Video

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class ModuleTeaserUiDelegate {

    /**
     * When bindTeaserBoxViewHolder returns false, this layout must contain staticTeaserContainer,
     * which is looked up without a null check.
     */
    open fun getLayoutRes(): Int = R.layout.module_teaser_box

    /**
     * Called by [ModuleTeaserBoxViewHolder.bind] once each bind. Add custom binding logic here.
     * @return true if binding done, false otherwise
     */
    open fun bindTeaserBoxViewHolder(itemView: View, module: Module.TeaserContent): Boolean {
        // The default lets the view holder do its own binding.
        return false
    }

    abstract fun createItem(context: Context): ModuleTeaserItemView

    open val shouldFitToParent: Boolean = true

    abstract fun createItemBadges(container: ViewGroup, v: Video)

    abstract fun showCategory(): Boolean
}
