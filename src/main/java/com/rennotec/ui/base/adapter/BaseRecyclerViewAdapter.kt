package com.rennotec.ui.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for all Adapters. This class provides support for custom data types and selection click events.
 *
 * @property inflater used to inflate xml views easily.
 * @property items property of type List<T> holding all the data.
 * @property selectedItems property containing all selected items.
 *
 */
@Suppress("LeakingThis")
abstract class BaseRecyclerViewAdapter<T, V : RecyclerView.ViewHolder> constructor(
    protected val context: Context,
    private var _items: List<T> = mutableListOf(),
    private val allowDefaultSelection: Boolean = true
) : RecyclerView.Adapter<V>() {

    var items: List<T>
        get() = _items
        set(value) {
            _items = value
            // Any assignment, even of the same list, triggers a full rebind of every visible row.
            notifyDataSetChanged()
        }

    protected val inflater by lazy { LayoutInflater.from(context) }

    protected val selectedItems = mutableSetOf<T?>()

    protected var allowMultiselectionOfSameType = false

    /**
     * By default the position is ignored and the constructor flag decides.
     */
    protected open val allowSelection: (Int) -> Boolean = { allowDefaultSelection }

    var itemClickListener: OnItemClickListener<T>? = null

    override fun onBindViewHolder(holder: V, position: Int) {
        getItemView(holder).setOnClickListener {
            // The item is read from the current list when clicked, at the position this holder was
            // bound to.
            val item = items[position]
            // Both checks must pass, so overriding allowSelection cannot enable selection when
            // allowDefaultSelection is false.
            if (allowSelection(position) && allowDefaultSelection) selectItems(
                item
            )
            itemClickListener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    protected open fun getItemView(holder: V): View {
        return holder.itemView
    }

    protected fun removeItem(item: T?) {
        with(items.toMutableList()) {
            // Only the first equal element is removed, and nothing is reassigned or refreshed when
            // no element matches.
            if (remove(item)) {
                items = this
            }
        }
    }

    fun selectItems(
        vararg items: T?
    ) {
        if (allowMultiselectionOfSameType) {
            // The set keeps one copy of equal items, including a single null.
            selectedItems.addAll(items)
        } else {
            items.forEach { item ->
                // Only one selected item per class is kept
                selectedItems.removeAll {
                    (it == null && item == null) ||
                        (it != null && item != null && it.javaClass == item.javaClass)
                }
                selectedItems.add(item)
            }
        }
        // A full refresh lets every bound row redraw its selected state.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (T) -> Unit) {
        itemClickListener = OnItemClickListener(listener)
    }
}
