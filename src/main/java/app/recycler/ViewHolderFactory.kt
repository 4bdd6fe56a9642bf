/*
 * Creates holders for one item type, recorded in viewHolderType.
 */
package app.recycler

import android.view.ViewGroup

abstract class ViewHolderFactory<T : Any>(val viewHolderType: Class<out T>) {

    abstract fun createViewHolder(parent: ViewGroup): BaseItemViewHolder<out T>
}
