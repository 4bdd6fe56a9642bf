/*
 * DiffUtil callback over two lists that the caller assigns before each diff run. Positions index
 * straight into these lists, so the lists must not change while the diff runs.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil

open class ItemDiffCallback<T> : DiffUtil.Callback() {

    var oldList: List<T> = emptyList()
    var newList: List<T> = emptyList()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * This uses equals, as areContentsTheSame does. An item whose content changed therefore counts
     * as a different item, not as an update in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
