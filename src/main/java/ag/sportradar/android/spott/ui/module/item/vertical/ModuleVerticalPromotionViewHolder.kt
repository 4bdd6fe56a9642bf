/*
 * Renders a mixed-content module as a titled horizontal strip of vertical promotions. Title
 * styling and indicator visibility are read from resources once in init, where the inner adapter
 * and the horizontal layout manager are also attached. Each bind maps the module's layout string
 * to an item ratio, sizes the strip's height, hands the promotions to the adapter, and shows
 * either the description or the indicators.
 */
package ag.sportradar.android.spott.ui.module.item.vertical

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.VerticalPromotion
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ModuleVerticalPromotionViewHolder(parent: ViewGroup) :
    ModuleViewHolder<Module.MixedContent>(
        parent,
        R.layout.module_vertical_promotion
    ) {

    private val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val description by lazy { itemView.findViewById<TextView>(R.id.description) }
    private val indicators by lazy { itemView.findViewById<ConstraintLayout>(R.id.indicatorContainer) }
    private val recyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.recyclerView) }
    /**
     * Read once and reused on each bind to restore the indicators when a module has no
     * description.
     */
    private val indicatorsVisibility = parent.context.resources.getBoolean(R.bool.module_title_indicator_visible)

    private val adapter = ModuleVerticalPromotionAdapter()

    init {
        val boldTitle = parent.context.resources.getBoolean(R.bool.module_title_bold)
        val titleSize = parent.context.resources.getDimension(R.dimen.module_title_size)
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        title.typeface = if (boldTitle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(module: Module.MixedContent) {
        title.text = module.title.get()
        // The ratio is set before items so that the full refresh triggered by the items setter
        // already uses it; an unknown or null layout falls back to 3x4.
        adapter.ratio = when (module.layout) {
            "Vertical Promotion Element 3x4" -> ModuleVerticalPromotionItemRatio._3x4
            "Vertical Promotion Element 1x1" -> ModuleVerticalPromotionItemRatio._1x1
            "Vertical Promotion Element 1x2" -> ModuleVerticalPromotionItemRatio._1x2
            "Vertical Promotion Extended Text Below" -> ModuleVerticalPromotionItemRatio._16x9
            "Vertical Promotion Extended Text Below Square" -> ModuleVerticalPromotionItemRatio._1x1
            else -> ModuleVerticalPromotionItemRatio._3x4
        }
        // The match ignores case, so both "Text Below" layouts count, and a null layout counts as
        // false.
        val text =
            module.layout?.contains("Text Below", true) ?: false
        // For example, "Vertical Promotion Element 1x1" contains no "Text Below", but its 1x1
        // ratio still selects the small height; only 3x4, 1x2 and the fallback get the regular
        // height.
        recyclerView.layoutParams.height = recyclerView.context.resources.getDimensionPixelSize(
            if (text || adapter.ratio == ModuleVerticalPromotionItemRatio._1x1) {
                R.dimen.module_vertical_items_height_s
            } else {
                R.dimen.module_vertical_items_height
            }
        )
        adapter.items = module.content
            .filterIsInstance<VerticalPromotion>()
        if (module.description?.get() != null) {
            description.visibility = View.VISIBLE
            description.text = module.description?.get()
            // A description hides the indicators whatever the indicator resource flag says.
            indicators.visibility = View.GONE
        } else {
            description.visibility = View.GONE
            indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE
        }
    }
}
