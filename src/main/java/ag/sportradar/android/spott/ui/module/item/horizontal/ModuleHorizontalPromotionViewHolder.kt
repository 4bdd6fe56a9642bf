/*
 * Renders a module row with a title, an optional description and a ViewPager2 that pages through
 * the module's promotions. Title size and weight are set once in init from resources. The
 * indicator flag is read at construction and reapplied on each bind. bind refills the single
 * adapter with only the VerticalPromotion entries. A description, when present, replaces the
 * indicators.
 */
package ag.sportradar.android.spott.ui.module.item.horizontal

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
import androidx.viewpager2.widget.ViewPager2

class ModuleHorizontalPromotionViewHolder(parent: ViewGroup) :
    ModuleViewHolder<Module.MixedContent>(parent, R.layout.module_horizontal_promotion) {

    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val description: TextView by lazy { itemView.findViewById<TextView>(R.id.description) }
    private val indicators: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.indicatorContainer) }
    private val viewPager: ViewPager2 by lazy { itemView.findViewById<ViewPager2>(R.id.viewPager) }

    /**
     * Kept so each bind can restore indicators after a description hid them.
     */
    private val indicatorsVisibility =
        parent.resources.getBoolean(R.bool.module_title_indicator_visible)
    /**
     * One adapter per holder, attached in init; bind only swaps its items.
     */
    private val adapter = ModuleHorizontalPromotionAdapter()

    init {
        val isTitleBold = parent.resources.getBoolean(R.bool.module_title_bold)
        val titleSize = parent.resources.getDimension(R.dimen.module_title_size)
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it twice.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        title.typeface = if (isTitleBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE

        viewPager.adapter = adapter
    }

    override fun bind(module: Module.MixedContent) {
        title.text = module.title.get()
        // Other content types are dropped; content of 3 promotions and 2 videos yields 3 pages.
        adapter.setItems(module.content.filterIsInstance<VerticalPromotion>())
        val desc = module.description?.get()
        if (desc != null) {
            description.visibility = View.VISIBLE
            description.text = desc
            // Description and indicators never show together, even when the resource flag is true.
            indicators.visibility = View.GONE
        } else {
            description.visibility = View.GONE
            // Needed for recycled holders whose previous module had a description.
            indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE
        }
    }
}
