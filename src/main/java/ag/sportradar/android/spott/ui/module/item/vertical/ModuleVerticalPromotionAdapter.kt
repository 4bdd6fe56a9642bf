/*
 * Feeds a list of vertical promotions into holders supplied by the app's modulesUIDelegate and
 * passes the shared ratio to every bind. Assigning items redraws the whole list, but changing
 * ratio alone notifies nothing, so items already shown keep the old ratio until items is assigned
 * again.
 */
package ag.sportradar.android.spott.ui.module.item.vertical

import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.getApp
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ModuleVerticalPromotionAdapter : RecyclerView.Adapter<ModuleVerticalPromotionItemViewHolder>() {

    var ratio = ModuleVerticalPromotionItemRatio._3x4

    var items: List<VerticalPromotion> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleVerticalPromotionItemViewHolder {
        return parent.context.getApp().modulesUIDelegate.provideModuleVerticalPromotionItemViewHolder(parent)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ModuleVerticalPromotionItemViewHolder, position: Int) {
        holder.bind(items[position], ratio)
    }
}
