/*
 * Splits section items into header and default rows and uses the enum ordinal as the RecyclerView
 * view type. It binds the name text, icon-card visibility and a check mark for selected rows, and
 * header positions are never selectable. Subclasses can replace holders or binding through the
 * open provide, prepare and populate methods. Any custom item holder also needs an override of
 * provideWrapperViewHolder.
 */
package com.rennotec.ui.base.section

import ag.sportradar.android.spott.UI
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.R
import com.rennotec.ui.base.adapter.BaseRecyclerViewAdapter
import java.util.Locale

abstract class BaseSectionsAdapter <T: BaseSectionsItem> (context: Context, allowMultiSelection: Boolean = true): BaseRecyclerViewAdapter<T, SectionViewHolderWrapper<*, *>>(context, allowDefaultSelection = allowMultiSelection) {

    // Header rows can never be selected
    override val allowSelection: (Int) -> Boolean = { position -> SectionItemViewType.values()[this.getItemViewType(position)] != SectionItemViewType.HEADER }

    protected open fun provideHeaderViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return SectionHeaderViewHolder.create(inflater, parent)
    }

    protected open fun provideItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionItemViewHolder.create(inflater, parent)
    }

    /**
     * By default only a SectionItemViewHolder can be wrapped. Any other holder type, or null,
     * throws IllegalArgumentException.
     */
    protected open fun provideWrapperViewHolder(item: RecyclerView.ViewHolder? = null): SectionViewHolderWrapper<*, *> {
        if(item is SectionItemViewHolder) {
            return SectionViewHolderWrapper.createForItem(item)
        } else {
            throw IllegalArgumentException("Trying to provide custom ViewHolder for item without overriding provideWrapperViewHolder()!")
        }
    }

    /**
     * The ordinal makes HEADER 0 and DEFAULT 1. Both onCreateViewHolder and allowSelection decode
     * it with values()[viewType].
     */
    override fun getItemViewType(position: Int): Int {
        return getItemViewType(items[position]).ordinal
    }

    protected open fun getItemViewType(item: T): SectionItemViewType {
        return when (item.isHeader) {
            true -> SectionItemViewType.HEADER
            else -> SectionItemViewType.DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolderWrapper<*, *> {
        return when (SectionItemViewType.values()[viewType]) {
            SectionItemViewType.HEADER -> {
                SectionViewHolderWrapper.createForHeader(provideHeaderViewHolder(parent))
            }
            SectionItemViewType.DEFAULT -> {
                provideWrapperViewHolder(provideItemViewHolder(parent))
            }
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolderWrapper<*, *>, position: Int) {
        // The base class binding runs first, then the section-specific fields are bound.
        super.onBindViewHolder(holder, position)

        val item = items[position]

        // The icon card is hidden when the icon is null or empty. For example, an item whose icon
        // is "" gets View.GONE.
        holder.iconCard?.apply {
            visibility = when(item.icon.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
        holder.iconExt?.apply {
            prepareIconExt(this, item)
        }

        populateFields(item, holder)
    }

    /**
     * Only a TextView is changed. Selected items get a white-tinted check drawable; others get
     * setDrawables() with no arguments.
     */
    protected open fun prepareIconExt(extIconView: View, item: T) {
        if (extIconView is TextView) {
            with(UI) {
                if(selectedItems.contains(item)) {
                    extIconView.setTintedDrawable(R.color.white, null, null, R.drawable.ic_check_black_24dp)
                } else {
                    extIconView.setDrawables()
                }
            }
        }
    }

    protected open fun populateFields(item: T, holder: SectionViewHolderWrapper<*, *>) {
        // The name is capitalized with the default locale, so "football" becomes "Football".
        holder.name?.text = item.name.capitalize(Locale.getDefault())
    }

    enum class SectionItemViewType {
        HEADER,
        DEFAULT
    }

}
