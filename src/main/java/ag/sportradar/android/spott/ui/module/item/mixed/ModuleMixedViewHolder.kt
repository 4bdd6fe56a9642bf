/*
 * Renders a Module.MixedContent as a title and description header above a horizontal list driven
 * by a ModuleMixedAdapter. bind first sets the list height, then the header, and last hands the
 * content to the adapter. Click listeners are passed both to this holder and to the inner adapter.
 */
package ag.sportradar.android.spott.ui.module.item.mixed

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.ui.module.ModulePageAction
import ag.sportradar.android.spott.ui.module.item.ModuleType
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ModuleMixedViewHolder(parent: ViewGroup) :
    ModuleViewHolder<Module.MixedContent>(parent, R.layout.module_mixed) {

    private val adapter = ModuleMixedAdapter()

    private val title: TextView by lazy { itemView.findViewById(R.id.title) }
    private val description: TextView by lazy { itemView.findViewById(R.id.description) }
    private val indicators: ConstraintLayout by lazy { itemView.findViewById(R.id.indicatorContainer) }

    /**
     * These three values come from resources, so a build can change the header style without any
     * code changes.
     */
    private val titleStyle: Boolean by lazy { parent.resources.getBoolean(R.bool.module_mixed_title_bold) }
    private val titleSize: Float by lazy { parent.resources.getDimension(R.dimen.module_mixed_title_size) }
    private val indicatorsVisibility: Boolean by lazy { parent.resources.getBoolean(R.bool.module_mixed_indicators_visible) }

    private val recyclerView: RecyclerView by lazy { itemView.findViewById(R.id.recyclerView) }

    /**
     * The layout height is captured at construction, before bind changes it. This lets a reused
     * holder restore it. Reading it here also forces the lazy recyclerView to load now.
     */
    private val defaultHeight: Int = recyclerView.layoutParams.height

    /**
     * This runs after the property initializers above, so recyclerView is already resolved.
     */
    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Clicks on items in the inner list then reach the same listener as clicks on the module
     * itself.
     */
    override fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        super.setActionListener(listener)
        adapter.setActionListener(listener)
    }

    override fun bind(module: Module.MixedContent) {
        // The live overlay slider uses three quarters of the regular video module height
        if (ModuleType.find(module.type) == ModuleType.UpcomingLive && module.layout == "Teaser Live Slider Overlay") {
            // For example, a 200px video height gives a 150px list.
            val dimension = itemView.context.resources.getDimensionPixelOffset(R.dimen.module_videos_height)
            recyclerView.layoutParams.height = (dimension * 3f / 4f).toInt()
        } else {
            // This reset is needed because a holder recycled from an overlay slider would
            // otherwise keep the smaller height.
            recyclerView.layoutParams.height = defaultHeight
        }
        // A missing title becomes an empty string. A null description switches the header to its
        // no-description state.
        bindTitle(module.title.get() ?: "", module.description?.get())

        adapter.items = module.content
    }

    private fun bindTitle(s: String, s1: String?) {
        title.text = s
        // getDimension already returns pixels, so PX avoids scaling the size a second time as SP.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        title.typeface = if (titleStyle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // Indicators can only appear when there is no description, and then only if the resource
        // flag allows them.
        if (s1 == null) {
            description.isVisible = false
            indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE
        } else {
            description.isVisible = true
            description.text = s1
            indicators.visibility = View.GONE
        }
    }
}
