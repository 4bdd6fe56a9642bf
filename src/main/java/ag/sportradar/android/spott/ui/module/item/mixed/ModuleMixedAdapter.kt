/*
 * Shows a mixed list of MixedList items in a RecyclerView. Each item's class is mapped to a
 * MixedList.Type id, which is used as the view type. The holder for that type is built
 * reflectively from its view holder class, and an empty placeholder is used when no type matches.
 * On bind, each holder gets the current slides value, the item and the click listener.
 */
package ag.sportradar.android.spott.ui.module.item.mixed

import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.ui.module.ModulePageAction
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.full.primaryConstructor

class ModuleMixedAdapter(
    private val horizontal: Boolean = true,
    var slides: Int = 1
) : RecyclerView.Adapter<ModuleMixedItemViewHolder<out MixedList.Item>>() {

    /**
     * Every assignment redraws the whole list, because nothing is diffed.
     */
    var items: List<MixedList.Item> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holders only get this listener in onBindViewHolder, so holders already on screen keep the
     * old one until they are rebound.
     */
    protected var onItemClickListener: ((ModulePageAction) -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleMixedItemViewHolder<out MixedList.Item> {

        // The view holder for a type is created reflectively from its primary constructor
        val type = MixedList.Type.values().find { it.id == viewType }
        val clazz = type?.viewHolderClass
        val constructor = clazz?.primaryConstructor

        // The holder's primary constructor must take exactly (parent, horizontal). A view type of
        // -1 finds no type, which leads to the empty holder.
        return (constructor?.call(parent, horizontal))
            ?: emptyViewHolder(parent)
    }

    override fun getItemCount() = items.size

    /**
     * The match is by exact class equality, so a subclass of an itemClass is not found and gets
     * -1.
     */
    override fun getItemViewType(position: Int): Int {
        return MixedList.Type.values()
            .find { it.itemClass == items[position]::class }
            ?.id ?: -1
    }

    override fun onBindViewHolder(
        holder: ModuleMixedItemViewHolder<out MixedList.Item>,
        position: Int
    ) {
        // This is set before tryBind so that bind can read it.
        holder.slides = slides
        holder.tryBind(items[position])
        holder.setActionListener(onItemClickListener)
    }

    /**
     * A Space placeholder with a no-op bind, so unknown items take no visible room.
     */
    private fun emptyViewHolder(parent: ViewGroup): ModuleMixedItemViewHolder<MixedList.Item> {
        class EmptyViewHolder(itemView: View) : ModuleMixedItemViewHolder<MixedList.Item>(itemView) {
            override fun bind(data: MixedList.Item) {
            }
        }

        return EmptyViewHolder(Space(parent.context))
    }

     fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        onItemClickListener = listener
    }

    protected fun onAction(action: ModulePageAction) {
        onItemClickListener?.invoke(action)
    }
}
