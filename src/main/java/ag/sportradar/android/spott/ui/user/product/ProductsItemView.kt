/*
 * Base class for a single product row. Subclasses supply the tappable area and show a product, its
 * optional store details and translations. formatPeriod turns a billing period code into a price
 * suffix for those subclasses.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Product
import ag.sportradar.android.spott.api.model.TranslationsData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.SkuDetails
import java.util.Locale

abstract class ProductsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun clickArea(): View
    abstract fun bind(p: Product, skuDetails: SkuDetails?, translations: TranslationsData?)

    /**
     * Maps ISO 8601 period codes to a suffix built from lowercased localized strings. For example,
     * "P3M" becomes "/3 " followed by the months string. Any other code, such as "P2W", is
     * returned unchanged, so the row still shows some text.
     */
    protected fun formatPeriod(p: String): String {
        return when (p) {
            "P1M" -> "/" + context.resources.getString(R.string.month).lowercase(Locale.getDefault())
            "P1W" -> "/" + context.resources.getString(R.string.week).lowercase(Locale.getDefault())
            "P1Y" -> "/" + context.resources.getString(R.string.year).lowercase(Locale.getDefault())
            "P6M" -> "/6 " + context.resources.getString(R.string.months).lowercase(Locale.getDefault())
            "P3M" -> "/3 " + context.resources.getString(R.string.months).lowercase(Locale.getDefault())
            else -> p
        }
    }
}
