/*
 * Adapts the base list adapter to ViewBinding. Each new view holder wraps a binding that the
 * subclass creates for the given view type.
 */
package com.rennotec.ui.base.binding

import android.content.Context
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.rennotec.ui.base.adapter.BaseRecyclerViewAdapter

/**
 * Base Binding Adapter for [ViewBinding]
 */
abstract class BaseRecyclerViewBindingAdapter<T, V : ViewBinding>(
    context: Context
) : BaseRecyclerViewAdapter<T, BindingViewHolder<V>>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<V> {
        return BindingViewHolder(onCreateViewBinding(parent, viewType))
    }

    /**
     * Called for each new holder. The viewType is passed through unchanged, so subclasses can pick
     * a layout per type.
     */
    abstract fun onCreateViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): V
}
