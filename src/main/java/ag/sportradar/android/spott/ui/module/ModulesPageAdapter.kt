/*
 * Renders a ModulesPage in a RecyclerView, with one view holder per module chosen through
 * ModuleType. getItemViewType maps each module's type and runtime class to a ModuleType id.
 * onCreateViewHolder maps that id back to a holder class and creates it by reflection. Binding
 * passes the module and the shared click listener to the holder, and attach, detach and recycle
 * events are forwarded to it.
 */
package ag.sportradar.android.spott.ui.module

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.ui.module.item.ModuleType
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.full.primaryConstructor

class ModulesPageAdapter : RecyclerView.Adapter<ModuleViewHolder<out Module>>() {

    var onItemClickListener: ((ModulePageAction) -> Unit)? = null

    /**
     * Replacing the page triggers notifyDataSetChanged, so every visible row is rebound.
     */
    var modules: ModulesPage = ModulesPage()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    /**
     * The !! throws when find yields nothing for the id or the class has no primary constructor.
     * call(parent) also requires that constructor to take just the parent ViewGroup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder<out Module> =
        (
            ModuleType.find(viewType)
                ?.viewHolderClass
                ?.primaryConstructor?.call(parent)
        )!!

    override fun onBindViewHolder(holder: ModuleViewHolder<out Module>, position: Int) {
        holder.tryBind(modules[position])
        // Set on every bind, so a recycled holder always receives the current listener, even when
        // that listener is null.
        holder.setActionListener(onItemClickListener)
    }

    override fun getItemCount(): Int = modules.size

    override fun getItemViewType(position: Int): Int {
        // The id depends on both the module's type and its runtime class; -1 is returned when no
        // ModuleType matches.
        return ModuleType.find(
            modules[position].type,
            modules[position]::class
        )?.id ?: -1
    }

    override fun onViewAttachedToWindow(holder: ModuleViewHolder<out Module>) {
        // The holder is notified before the superclass handles the event; detach and recycle
        // follow the same order.
        holder.onViewAttached()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ModuleViewHolder<out Module>) {
        holder.onViewDetached()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ModuleViewHolder<out Module>) {
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
