/*
 * Injectable with no dependencies, it builds this app's promotion item view holder, passing the
 * parent and horizontal flag straight through.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.ui.module.ModulesUIDelegate
import android.view.ViewGroup
import javax.inject.Inject

class LNModulesUIDelegate @Inject constructor() : ModulesUIDelegate {
    override fun provideModuleVerticalPromotionItemViewHolder(parent: ViewGroup, horizontal: Boolean): LNModuleVerticalPromotionItemViewHolder {
        return LNModuleVerticalPromotionItemViewHolder(parent, horizontal)
    }
}
