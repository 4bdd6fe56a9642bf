/*
 * Binds a video box module: a header with a title and either a description or an indicator row,
 * above a horizontal list of video tiles from ModuleVideosBoxAdapter. Binding a module chooses the
 * list height and extracts the title and description text. It then calls the public bind, which
 * other callers can use directly with plain strings. Action listeners set on this holder are
 * forwarded to the adapter so that tiles report clicks too. Title size, weight and indicator
 * visibility come from shared defaults, each read once per holder.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.ModulePageAction
import ag.sportradar.android.spott.ui.module.item.ModuleType
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import ag.sportradar.android.spott.ui.module.item.defaultIndicatorsVisibility
import ag.sportradar.android.spott.ui.module.item.defaultTitleSize
import ag.sportradar.android.spott.ui.module.item.defaultTitleStyle
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ModuleVideosBoxViewHolder(parent: ViewGroup) : ModuleViewHolder<Module.VideosContent>(parent, R.layout.module_videos_box) {

    /**
     * Uses the adapter's default horizontal tiles, which matches the horizontal layout manager set
     * in init.
     */
    private val adapter = ModuleVideosBoxAdapter()
    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val description: TextView by lazy { itemView.findViewById<TextView>(R.id.description) }
    private val indicators: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.indicatorContainer) }

    /**
     * These lazy values read the shared defaults on first use and keep them for the life of the
     * holder.
     */
    private val titleStyle: Boolean by lazy { defaultTitleStyle(parent) }
    private val titleSize: Float by lazy { defaultTitleSize(parent) }
    private val indicatorsVisibility: Boolean by lazy { defaultIndicatorsVisibility(parent) }

    private val recyclerView: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.recyclerView) }
    /**
     * This is read eagerly at construction, which forces the lazy recyclerView lookup. It keeps
     * the layout's original height so a reused holder can undo the shrunk height.
     */
    private val defaultRecyclerViewHeight: Int = recyclerView.layoutParams.height

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The adapter passes the listener on only to tiles created after this call.
     */
    override fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        super.setActionListener(listener)
        adapter.setActionListener(listener)
    }

    override fun bind(module: Module.VideosContent) {
        // Only this type and layout shrink the list, to three quarters of module_videos_height,
        // e.g. 200 px gives 150 px. Other modules keep the layout's height.
        if (ModuleType.find(module.type) == ModuleType.UpcomingLive && module.layout == "Teaser Live Slider Overlay") {
            val recyclerViewHeight = (itemView.context.resources.getDimensionPixelOffset(R.dimen.module_videos_height) * (3f / 4f)).toInt()
            recyclerView.layoutParams.height = recyclerViewHeight
        } else {
            // Restoring the height is needed because holders are recycled; without it, a height
            // shrunk for one module would carry over to the next module.
            recyclerView.layoutParams.height = defaultRecyclerViewHeight
        }

        // A missing title becomes an empty string. A missing description stays null, and that null
        // chooses the header layout in bindTitle.
        val titleText = module.title.get() ?: ""
        val descriptionText = module.description?.get()

        bind(titleText, descriptionText, module.content)
    }

    /**
     * Entry point that skips the module model, so callers can show any titled list of videos in
     * this box.
     */
    fun bind(title: String, description: String?, videos: List<Video>) {
        bindTitle(title, description)
        adapter.videos = videos
    }

    private fun bindTitle(titleText: String, descriptionText: String?) {
        title.text = titleText
        // titleSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        title.typeface = if (titleStyle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // Description and indicators never show together. Without a description the indicators
        // follow the default flag, so a false flag hides both.
        if(descriptionText == null) {
            description.visibility = View.GONE
            indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = descriptionText
            indicators.visibility = View.GONE
        }
    }
}
