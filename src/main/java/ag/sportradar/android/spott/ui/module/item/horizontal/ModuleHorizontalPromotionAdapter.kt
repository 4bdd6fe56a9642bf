/*
 * Adapter that holds a list of promotions and redraws everything on setItems. Each view holder
 * builds its own view from the parent and binds its item through tryBind.
 */
package ag.sportradar.android.spott.ui.module.item.horizontal

import ag.sportradar.android.spott.api.model.VerticalPromotion
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of a horizontal promotion module, one promotion each.
 */
class ModuleHorizontalPromotionAdapter : RecyclerView.Adapter<ModuleHorizontalPromotionItemViewHolder>() {

    private var items: List<VerticalPromotion> = emptyList()

    fun setItems(items: List<VerticalPromotion>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored, because every row uses the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ModuleHorizontalPromotionItemViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ModuleHorizontalPromotionItemViewHolder, position: Int) {
        holder.tryBind(items[position])
    }
}
