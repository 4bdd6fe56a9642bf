/*
 * Binds account items to a RecyclerView with two row layouts, a section header and a regular
 * entry. The view type comes from whether an item is a MyAccountHeader and picks the layout. In
 * onBindViewHolder the holder is wrapped in a MyAccountViewHolderWrapper, then icon card, trailing
 * icon, padding, title and social icon are set by item kind.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.getDrawable

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.rennotec.R
import com.rennotec.ui.base.adapter.SimpleRecyclerViewAdapter
import com.rennotec.ui.filter.FilterAdapter

import java.util.Locale

class LNMyAccountAdapter(context: Context) :
    SimpleRecyclerViewAdapter<MyAccountItem>(context, false) {
    enum class MyAccountItemType {
        HEADER, DEFAULT;
    }

    /**
     * The returned ordinal is read back below as an index into MyAccountItemType.values(), and the
     * fragment's header decoration compares it with HEADER.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]){
            is MyAccountHeader -> FilterAdapter.FilterItemViewType.HEADER
            else -> FilterAdapter.FilterItemViewType.DEFAULT
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (MyAccountItemType.values()[viewType]) {
            MyAccountItemType.HEADER -> {
                val view: View = inflater.inflate(R.layout.item_section_header, parent, false)
                MyAccountHeaderViewHolder(view)
            }
            MyAccountItemType.DEFAULT -> {
                val view: View = inflater.inflate(R.layout.item_myaccount_section, parent, false)
                MyAccountItemViewHolder(view)
            }
        }
    }

    private fun assignHolderToWrapper(
        holder: RecyclerView.ViewHolder,
        type: MyAccountItemType
    ): MyAccountViewHolderWrapper {
        return when (type) {
            // These casts hold only while the given type matches the one onCreateViewHolder used
            // to build this holder.
            MyAccountItemType.HEADER -> MyAccountViewHolderWrapper(header = holder as MyAccountHeaderViewHolder)
            MyAccountItemType.DEFAULT -> MyAccountViewHolderWrapper(item = holder as MyAccountItemViewHolder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val translatedHolder =
            assignHolderToWrapper(holder, MyAccountItemType.values()[getItemViewType(position)])
        val item = items[position]

        // The card shows only for social items with a non-empty icon path; a null or empty path
        // hides it.
        translatedHolder.iconCard?.let {
            it.isVisible =
                item is MyAccountSocialItem && item.iconPath.isNullOrEmpty().not()
        }

        translatedHolder.iconExt?.let {
            // Items of any other kind match no branch, so a recycled row keeps whatever image and
            // padding it last had.
            when {
                //If an item should be handled like an external link
                item is MyAccountExternalItem || item is MyAccountSocialItem -> {
                    it.setImageResource(R.drawable.ic_externallink)
                    val padding =
                        context.resources.getDimensionPixelSize(R.dimen.icon_externallink_padding)

                    it.setPadding( //all sides have the same padding
                        padding, padding, padding, padding
                    )
                }
                item is MyAccountInternalItem -> {
                    if (item.showExtIcon) {
                        it.setImageResource(R.drawable.ic_arrow_right)
                    } else {
                        // Clearing the drawable keeps a recycled row from showing an arrow left
                        // over from an earlier item.
                        it.setImageDrawable(null)
                    }
                    val padding =
                        context.resources.getDimensionPixelSize(R.dimen.icon_arrow_right_padding)

                    it.setPadding( //all sides have the same padding
                        padding, padding, padding, padding
                    )
                }
            }
        }

        //Fill each section with data based on the field type
        populateFields(item, translatedHolder)
    }

    private fun populateFields(item: MyAccountItem, holder: MyAccountViewHolderWrapper) {
        // capitalize uppercases only the first character using the default locale, e.g. "settings"
        // becomes "Settings".
        holder.name.text =
            item.title.capitalize(Locale.getDefault())
        // An empty but non-null path still sets the icon even though the card above is hidden;
        // other items leave the icon unchanged.
        if (item is MyAccountSocialItem && item.iconPath != null) {
            holder.icon?.let {
                it.setImageDrawable(
                    context.getDrawable(item.iconPath)
                )
            }
        }
    }
}
