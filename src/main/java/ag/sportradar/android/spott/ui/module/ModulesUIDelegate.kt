/*
 * Supplies the view holder for vertical promotion items from a parent ViewGroup and a horizontal
 * flag that defaults to true.
 */
package ag.sportradar.android.spott.ui.module

import ag.sportradar.android.spott.ui.module.item.vertical.ModuleVerticalPromotionItemViewHolder

import android.view.ViewGroup

interface ModulesUIDelegate {

    fun provideModuleVerticalPromotionItemViewHolder(
        parent: ViewGroup,
        horizontal: Boolean = true
    ): ModuleVerticalPromotionItemViewHolder
}
