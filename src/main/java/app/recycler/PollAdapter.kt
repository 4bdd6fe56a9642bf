package app.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The poll page's list adapter: each item is drawn by the view holder factory registered for its
 * class (one view type per factory). The caller sets [items] and dispatches the [diffCallback]'s
 * result itself.
 */
class PollAdapter<T : Any> private constructor(
    private val factories: List<ViewHolderFactory<out T>>,
    val diffCallback: ItemDiffCallback<T>
) : RecyclerView.Adapter<BaseItemViewHolder<T>>() {

    var items: List<T> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = factories.indexOfFirst { it.viewHolderType.isInstance(item) }
        check(type >= 0) { "No view holder factory for ${item.javaClass.name}" }
        return type
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> =
        factories[viewType].createViewHolder(parent) as BaseItemViewHolder<T>

    override fun onBindViewHolder(holder: BaseItemViewHolder<T>, position: Int) = holder.bind(items[position])

    override fun onViewRecycled(holder: BaseItemViewHolder<T>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    class Builder<T : Any> {
        private val factories = mutableListOf<ViewHolderFactory<out T>>()
        private var diffCallback = ItemDiffCallback<T>()

        fun addFactory(factory: ViewHolderFactory<out T>) = apply { factories += factory }

        fun setDiffCallback(callback: ItemDiffCallback<T>) = apply { diffCallback = callback }

        fun build() = PollAdapter(factories.toList(), diffCallback)
    }
}
