/*
 * Base ViewHolder for one item type T: subclasses fill the view in bind and release it in recycle.
 * The second constructor inflates a layout into the parent.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T> : RecyclerView.ViewHolder {

    constructor(view: View) : super(view) {
        view.context
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    constructor(@LayoutRes layoutRes: Int, parent: ViewGroup)
        : this(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    abstract fun bind(item: T)

    abstract fun recycle()
}
