/*
 * Base holder for mixed list items. The adapter sets slides, calls tryBind with an untyped item
 * and passes a listener, which subclasses fire through onAction.
 */
package ag.sportradar.android.spott.ui.module.item.mixed

import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ModuleMixedItemViewHolder<T : MixedList.Item>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    protected var onItemClickListener: ((ModuleActionMixed<T>) -> Unit)? = null

    var slides: Int = 1

    /**
     * The cast to T is unchecked, so a mismatched item only fails inside bind. That exception is
     * caught and printed, and the holder is left unbound.
     */
    fun tryBind(item: MixedList.Item) = try {
        bind(item as T)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    abstract fun bind(data: T)

    fun setActionListener(listener: ((ModuleActionMixed<T>) -> Unit)?) {
        onItemClickListener = listener
    }

    protected fun onAction(action: ModuleActionMixed<T>) {
        onItemClickListener?.invoke(action)
    }
}
