/*
 * Binds a mixed list of header and cell filter items to RecyclerView rows, and uses the
 * FilterItemViewType ordinal as the view type. onCreateViewHolder inflates the layout that matches
 * that type. onBindViewHolder wraps either holder in one wrapper, then sets icon visibility, the
 * row's drawable, the description and the formatted name. Selection comes from the base adapter's
 * selectedItems.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.UI

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rennotec.R
import com.rennotec.ui.base.adapter.SimpleRecyclerViewAdapter

import java.util.Locale

class FilterAdapter(context: Context) : SimpleRecyclerViewAdapter<FilterItem>(context) {

    /**
     * Header rows can never be selected, and every other row can.
     */
    override val allowSelection: (Int) -> Boolean = {
        enumValues<FilterItemViewType>()[getItemViewType(it)] != FilterItemViewType.HEADER
    }

    /**
     * Returns an ordinal, so both methods below turn it back through enumValues, which relies on
     * the same constant order.
     */
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is FilterItemHeader -> FilterItemViewType.HEADER
                is FilterItemCell -> FilterItemViewType.DEFAULT
            }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = enumValues<FilterItemViewType>()[viewType]
        return when (type) {
            FilterItemViewType.HEADER -> {
                val view = inflater.inflate(R.layout.item_section_header, parent, false)
                FilterHeaderViewHolder(view)
            }
            FilterItemViewType.DEFAULT -> {
                val view = inflater.inflate(R.layout.item_filter, parent, false)
                FilterItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val type = enumValues<FilterItemViewType>()[getItemViewType(position)]
        // One wrapper type for both holders lets the steps below reach either layout's views
        // through the same nullable fields.
        val h = when (type) {
            FilterItemViewType.HEADER -> FilterViewHolderWrapper(header = holder as FilterHeaderViewHolder)
            FilterItemViewType.DEFAULT -> FilterViewHolderWrapper(item = holder as FilterItemViewHolder)
        }

        val item = items[position]

        // The icon card is only shown for cells that have an icon URL
        h.iconCard?.run {
            // A header casts to null and counts like a cell with a null or empty iconUrl, which
            // makes the card GONE; only a non-empty URL makes it VISIBLE.
            val icon = item as? FilterItemCell?
            val visibilityValue = icon?.iconUrl.isNullOrEmpty()
            visibility = if (visibilityValue) View.GONE else View.VISIBLE
        }

        h.description?.run {
            val isSelected = selectedItems.contains(item)

            with(UI) {
                // Drawable priority: a selected row shows the white check. An unselected cell with
                // a description shows the grey arrow. Anything else gets setDrawables() with no
                // arguments.
                if (isSelected) {
                    setTintedDrawable(R.color.white, null, null, R.drawable.ic_check_black_24dp)
                } else {
                    val isSubFilter = item is FilterItemCell && item.description != null
                    if (isSubFilter) {
                        setTintedDrawable(R.color.live_grey, null, null, R.drawable.ic_arrow_right)
                    } else {
                        setDrawables()
                    }
                }
            }
            text = (item as? FilterItemCell)?.description?.invoke()
        }

        populateFields(item, h)
    }

    private fun populateFields(item: FilterItem, holder: FilterViewHolderWrapper) {
        // Lowercases the name, then title-cases only its first character in the default locale, so
        // "SPORTS NEWS" becomes "Sports news".
        holder.name?.text = item.name.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        (item as? FilterItemCell)?.run {
            // Glide loads only for a non-null iconUrl, and the !! means such a row's wrapper must
            // expose an icon view.
            iconUrl?.let {
                Glide.with(context)
                        .load(it)
                        .into(holder.icon!!)
            }
            description?.let {
                holder.description?.text = it.invoke()
            }
        }
    }

    /**
     * The constant order fixes the view type ids: HEADER is 0 and DEFAULT is 1.
     */
    enum class FilterItemViewType {
        HEADER, DEFAULT
    }
}
