/*
 * Recycler adapter that shows at most maxItems navigation items and marks the item whose id equals
 * selectedItem as selected.
 */
package ag.sportradar.android.spott.ui.navigation.bottom

import ag.sportradar.android.spott.api.model.NavItem

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BottomNavigationAdapter(private val maxItems: Int) :
    RecyclerView.Adapter<BottomNavigationViewHolder>() {

    var navItems: List<NavItem> = listOf()
        set(value) {
            // Extra items are dropped silently; with maxItems 5 and 7 items, only the first 5
            // remain.
            field = value.take(maxItems)
            notifyDataSetChanged()
        }
    var selectedItem: Int = -1
        set(value) {
            field = value
            // The whole list is refreshed so both the old and the new selected rows rebind.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomNavigationViewHolder {
        return BottomNavigationViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return navItems.size
    }

    override fun onBindViewHolder(holder: BottomNavigationViewHolder, position: Int) {
        navItems[position].apply {
            // Selection is matched by item id, not by adapter position.
            holder.bind(this, id == selectedItem)
        }
    }
}
