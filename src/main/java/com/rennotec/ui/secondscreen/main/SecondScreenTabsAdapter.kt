/*
 * Binds each EngagementTab to a row showing its name, its description and a Font Awesome icon
 * found from the tab's icon field. The base adapter inflates the rows with the injected context's
 * inflater.
 */
package com.rennotec.ui.secondscreen.main

import ag.sportradar.spott.engagement.api.model.EngagementTab
import android.content.Context
import android.view.ViewGroup
import com.rennotec.R
import com.rennotec.databinding.ItemEngagementTabBinding
import com.rennotec.ui.base.binding.BaseRecyclerViewBindingAdapter
import com.rennotec.ui.base.binding.BindingViewHolder
import com.rennotec.util.FAHelper
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.utils.color
import javax.inject.Inject

class SecondScreenTabsAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewBindingAdapter<EngagementTab, ItemEngagementTabBinding>(context) {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int) =
        ItemEngagementTabBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BindingViewHolder<ItemEngagementTabBinding>, position: Int) {
        // The base class binding runs first, and then this position's tab overwrites the row's
        // views.
        super.onBindViewHolder(holder, position)
        val engagement = items[position]
        holder.binding.tvEngagementTitle.text = engagement.name.get()
        holder.binding.tvEngagementDescr.text = engagement.description.get()
        // The icon is looked up through FAHelper's context extension and tinted white on every
        // bind, so recycled rows never keep an earlier tint.
        holder.binding.ivEngagementIcon.icon = with(FAHelper) { context.findFontAwesomeIcon(engagement.icon) }.apply {
            color = IconicsColor.colorRes(R.color.white)
        }
    }
}
