/*
 * Provides the concrete teaser page view. It inflates the teaser item layout into itself and
 * answers each accessor with a fresh findViewById lookup by id. Whether the category line is
 * visible follows the app-wide delegate's showCategory setting. The live badge accessor has no
 * view in this layout.
 */
package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.ui.view.CropImageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class OTTModuleTeaserItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ModuleTeaserItemView(context, attrs, defStyleAttr) {

    init {
        // Inflation has to come first, because the category lookup below would otherwise find
        // nothing and its visibility would never be set.
        inflate(context, R.layout.module_teaser_box_item, this)
        val showCategory = context.app.moduleTeaserUiDelegate.showCategory()
        category()?.visibility = if (showCategory) View.VISIBLE else View.GONE
    }

    override fun image(): ImageView = findViewById<CropImageView>(R.id.image)

    override fun title(): TextView? = findViewById<TextView>(R.id.title)

    override fun description(): TextView? = findViewById<TextView>(R.id.description)

    override fun category(): TextView? = findViewById<TextView>(R.id.category)

    override fun badgesContainer(): ViewGroup? = findViewById<LinearLayout>(R.id.badgesContainer)

    override fun gradient(): View? = findViewById<View>(R.id.gradient)

    /**
     * The layout has no dedicated live badge view, so callers get null here.
     */
    override fun badgeLive(): View? = null
}
