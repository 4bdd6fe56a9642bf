/*
 * Supplies a RecyclerView with mixed list items. The UI delegate builds each row view, which is
 * optionally stretched to fill the parent, and each position's item is handed to the view holder's
 * bind.
 */
package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.spott.api.model.MixedList
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView

/** Adapter for teaser box modules. Handles video, channel and collection items. */
class ModuleTeaserBoxAdapter(private val uiDelegate: ModuleTeaserUiDelegate) : RecyclerView.Adapter<ModuleTeaserBoxItemViewHolder>() {

    var data: List<MixedList.Item> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws the whole list, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleTeaserBoxItemViewHolder {
        val teaserItem = uiDelegate.createItem(parent.context)
        if (uiDelegate.shouldFitToParent) {
            teaserItem.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        return ModuleTeaserBoxItemViewHolder(teaserItem)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ModuleTeaserBoxItemViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
