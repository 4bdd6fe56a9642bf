/*
 * Sets up the teaser module's layout, its item views and how each box is bound. Every bound box
 * gets a new ModuleTeaserBoxAdapter built from this delegate, whose createItem supplies
 * LNModuleTeaserItemView tiles, and one spacing decoration is shared by every box's RecyclerView.
 * Category display and fit-to-parent are on, and item badges stay empty.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.item.teaser.ModuleTeaserBoxAdapter
import ag.sportradar.android.spott.ui.module.item.teaser.ModuleTeaserItemView
import ag.sportradar.android.spott.ui.module.item.teaser.ModuleTeaserUiDelegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennotec.R
import com.rennotec.ui.base.BaseSpaceItemDecoration

class LNModuleTeaser : ModuleTeaserUiDelegate() {

    /**
     * One decoration instance is reused for every bound box, so the remove call below can find and
     * detach it before it is added again.
     */
    private val decor = BaseSpaceItemDecoration(R.dimen.item_teaser_spacing, R.dimen.item_teaser_spacing_start)

    override fun getLayoutRes(): Int = R.layout.module_teaser

    override fun createItem(context: Context): ModuleTeaserItemView = LNModuleTeaserItemView(context)
    override fun showCategory(): Boolean = true
    override val shouldFitToParent: Boolean
        get() = true

    override fun createItemBadges(container: ViewGroup, v: Video) {
        // No badges here
    }

    override fun bindTeaserBoxViewHolder(itemView: View, module: Module.TeaserContent): Boolean {
        val adapter = ModuleTeaserBoxAdapter(this)
        // A null content list becomes an empty one, so the box shows no items instead of failing.
        adapter.data = module.content ?: emptyList()

        val rvContainer = itemView.findViewById<RecyclerView>(R.id.rv_teaser_content)
        rvContainer.adapter = adapter

        // Removing before adding keeps a rebound, recycled view from getting the same spacing
        // twice.
        rvContainer.removeItemDecoration(decor)
        rvContainer.addItemDecoration(decor)

        itemView.findViewById<TextView>(R.id.tv_teaser_title).text = module.title.get()

        return true
    }

}
