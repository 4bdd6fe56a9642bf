/*
 * Feeds a spinner-style widget from one drop-down filter group, with the group title as the first
 * entry. getView draws the closed selection with the "selected" layout, and getDropDownView draws
 * each open entry with the list layout. For a group with three items, getCount returns 4, position
 * 0 is the title and group item i sits at position i + 1.
 */
package ag.sportradar.android.spott.ui.module.item.contentbox

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class ModuleContentBoxFilterDropDownAdapter(private val group: Filter.DropDown.Group) : BaseAdapter() {

    private val items = mutableListOf<Filter.DropDown.Item>()

    init {
        // The group title is shown as the first entry
        items.add(Filter.DropDown.Item(0, group.title, null))
        // A null item list leaves only the title entry, so the count is 1.
        items.addAll(group.items.orEmpty())
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = items[position].id

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A given convertView is reused; without one, a null parent makes requireNotNull throw.
        val view = convertView ?: LayoutInflater.from(requireNotNull(parent).context)
                .inflate(R.layout.module_content_box_filter_drop_down_item, parent, false)
        val itemTextView = view.findViewById<TextView>(R.id.dropDownItemText)
        itemTextView.text = getItem(position).title.get()
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // This layout and text id differ from the drop-down ones, so the two kinds of row are
        // inflated separately.
        val view = convertView ?: LayoutInflater.from(requireNotNull(parent).context)
                .inflate(R.layout.module_content_box_filter_drop_down_item_selected, parent, false)
        val itemTextView = view.findViewById<TextView>(R.id.dropDownItemSelectedText)
        itemTextView.text = getItem(position).title.get()
        return view
    }
}
