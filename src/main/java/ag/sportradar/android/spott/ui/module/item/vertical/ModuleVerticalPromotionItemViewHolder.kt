/*
 * Base for vertical promotion item holders, adding a bind that also takes the aspect ratio
 * supplied by the adapter.
 */
package ag.sportradar.android.spott.ui.module.item.vertical

import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedItemViewHolder
import android.view.View

abstract class ModuleVerticalPromotionItemViewHolder(itemView: View) :
    ModuleMixedItemViewHolder<VerticalPromotion>(itemView) {
    abstract fun bind(item: VerticalPromotion, ratio: ModuleVerticalPromotionItemRatio)
}
