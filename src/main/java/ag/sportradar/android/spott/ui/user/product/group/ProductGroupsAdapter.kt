/*
 * Shows product groups as a list with separator rows between them. Setting groups or selectedGroup
 * rebuilds a flat item list and redraws everything. A tap on a group row emits that group through
 * groupClickEvent.
 */
package ag.sportradar.android.spott.ui.user.product.group

import ag.sportradar.android.spott.api.model.ProductGroup
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

class ProductGroupsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both setters rebuild items before notifying, so the counts and view types read during the
     * redraw match the new data.
     */
    var groups: List<ProductGroup> = emptyList()
        set(value) {
            field = value
            createItems()
            notifyDataSetChanged()
        }

    var selectedGroup: Int? = null
        set(value) {
            field = value
            createItems()
            notifyDataSetChanged()
        }

    /**
     * Holds ProductGroup entries and Separator markers, in display order.
     */
    private val items = ArrayList<Any>();
    val groupClickEvent = PublishSubject.create<ProductGroup>()

    /**
     * A separator is inserted before every group except the first. Three groups give G, S, G, S,
     * G, which is five items, and an empty list gives zero.
     */
    private fun createItems() {
        items.clear()
        for (group in groups) {
            if (items.isNotEmpty()) {
                items.add(Separator())
            }
            items.add(group)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> ProductGroupViewHolder(parent)
            else -> ProductGroupSeparatorViewHolder(parent)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns 0 for a group and 1 for a separator, matching the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is ProductGroup) {
        0
    } else {
        1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ProductGroupViewHolder && item is ProductGroup) {
            // Selection is decided by comparing the group id with selectedGroup.
            holder.bind(item, item.id == selectedGroup)
            // The listener is replaced on each bind, so a recycled row emits the group it
            // currently shows.
            holder.itemView.setOnClickListener {groupClickEvent.onNext(item) }
        }
    }

    private class Separator
}
