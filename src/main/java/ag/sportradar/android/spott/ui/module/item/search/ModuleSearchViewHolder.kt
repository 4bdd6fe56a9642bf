/*
 * Inflates the search module layout into a ViewHolder for Module.SearchModule, with nothing bound
 * from the module itself.
 */
package ag.sportradar.android.spott.ui.module.item.search

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A module ViewHolder binding [Module.SearchModule].
 */
class ModuleSearchViewHolder(parent: ViewGroup) :
        ModuleViewHolder<Module.SearchModule>(LayoutInflater.from(parent.context).inflate(R.layout.module_search, parent,
                false)) {

    /**
     * Leaves the inflated view unchanged for every module.
     */
    override fun bind(module: Module.SearchModule) {
    }
}
