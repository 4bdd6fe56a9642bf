/*
 * Default injectable delegate that builds vertical promotion item holders. It passes the parent
 * and the horizontal flag unchanged to BaseVerticalPromotionItemViewHolder.
 */
package ag.sportradar.android.spott.ui.module

import ag.sportradar.android.spott.ui.module.item.vertical.BaseVerticalPromotionItemViewHolder
import android.view.ViewGroup
import javax.inject.Inject

class BaseModulesUIDelegate @Inject constructor() : ModulesUIDelegate {

    override fun provideModuleVerticalPromotionItemViewHolder(
        parent: ViewGroup,
        horizontal: Boolean
    ): BaseVerticalPromotionItemViewHolder {
        return BaseVerticalPromotionItemViewHolder(
            parent,
            horizontal
        )
    }
}
