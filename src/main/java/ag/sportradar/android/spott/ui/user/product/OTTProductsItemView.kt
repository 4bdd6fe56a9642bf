/*
 * Renders one purchasable product card. bind shows either an icon or a translated title, takes the
 * price from billing SkuDetails, fills translated labels and rebuilds the benefits list. When the
 * product is recommended, it switches to highlighted backgrounds and tick colours. Labels in
 * Product are translation keys resolved through TranslationsData, so null translations leave them
 * empty. clickArea exposes the choose button to the base class as the tap target.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Product
import ag.sportradar.android.spott.api.model.TranslationsData
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.android.billingclient.api.SkuDetails
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.util.Currency

class OTTProductsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductsItemView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.ott_products_item, this)
    }

    override fun bind(p: Product, skuDetails: SkuDetails?, translations: TranslationsData?) {
        // A non-empty icon URL replaces the text title. Otherwise the title key is translated and
        // shown instead of the image.
        if (p.icon.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title).text = p.title?.run { translations?.get(this) }
            findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.productIcon).visibility = View.GONE
        } else {
            Picasso.get().load(p.icon).into(findViewById<ImageView>(R.id.productIcon))
            findViewById<TextView>(R.id.title).visibility = View.GONE
            findViewById<ImageView>(R.id.productIcon).visibility = View.VISIBLE
        }
        // priceAmountMicros counts millionths of the currency unit, so 4990000 becomes 4.99,
        // formatted for the device locale. Without SkuDetails, both the price and the currency are
        // cleared.
        findViewById<TextView>(R.id.price).text =
            if (skuDetails != null) NumberFormat.getNumberInstance().format(skuDetails.priceAmountMicros / 1000f / 1000f)
            else null
        // Gives the symbol for the ISO currency code as displayed in the default locale.
        findViewById<TextView>(R.id.priceCurrency).text =
            if (skuDetails != null) Currency.getInstance(skuDetails.priceCurrencyCode).symbol
            else null
        findViewById<TextView>(R.id.pricePeriod).text =  p.price_period?.run { translations?.get(this) }
        findViewById<TextView>(R.id.priceDescription).text = p.price_description?.run { translations?.get(this) }
        findViewById<AppCompatButton>(R.id.chooseButton).text = p.choose_button?.run { translations?.get(this) }
        val recommended = p.recommended
        // Cleared first because the same view may be bound again with another product; otherwise
        // the benefit rows would pile up.
        findViewById<LinearLayout>(R.id.benefits).removeAllViews()
        p.benefits.forEach {
            // Each benefit is a translation key, and keys with no translation or an empty one are
            // skipped rather than shown as blank rows.
            val benefitTitle = if (translations != null) translations.get(it) else null
            if (!benefitTitle.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.benefits).addView(createBenefitView(benefitTitle, recommended))
            }
        }
        // The recommended flag switches both the card background and the button background to
        // their highlighted drawables.
        findViewById<LinearLayout>(R.id.productBackground).setBackgroundResource(if (recommended) R.drawable.ott_product_background_highlighted else R.drawable.ott_product_background)
        findViewById<AppCompatButton>(R.id.chooseButton).setBackgroundResource(if (recommended) R.drawable.ott_product_choose_button_highlighted else R.drawable.ott_product_choose_button)
    }

    /**
     * Inflated against the benefits container so it gets layout params, but it is not attached
     * (false) because bind adds it. SRC_ATOP tints the check icon with the chosen colour while
     * keeping its shape.
     */
    private fun createBenefitView(title: String, recommended: Boolean) =
            LayoutInflater.from(context).inflate(R.layout.ott_products_item_benefit, findViewById<LinearLayout>(R.id.benefits), false).apply {
                val colorRes = if (recommended) R.color.products_item_benefit_check_highlighted else R.color.products_item_benefit_check
                val tint = ContextCompat.getColor(context, colorRes)
                findViewById<ImageView>(R.id.icon).setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
                findViewById<TextView>(R.id.text).text = title
            }

    override fun clickArea(): View = findViewById<AppCompatButton>(R.id.chooseButton)

    /**
     * Defers to the base implementation without extra handling.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
