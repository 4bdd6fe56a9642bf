/*
 * Shows purchasable products in a RecyclerView and pairs each Product with the SkuDetails whose
 * sku equals its Google id. Row views come from the ProductsUiDelegate. Every holder pushes taps
 * into the one shared clicks subject, which callers subscribe to in order to start a purchase.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.api.model.Product
import ag.sportradar.android.spott.api.model.TranslationsData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import io.reactivex.subjects.PublishSubject

class ProductsAdapter(private val uiDelegate: ProductsUiDelegate) : RecyclerView.Adapter<ProductsItemViewHolder>() {
    /**
     * Each of the three setters redraws the whole list. Translations, products and SKU details can
     * therefore arrive in any order, and rows fill in as data appears.
     */
    var translations: TranslationsData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var products: List<Product> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var skuDetails: List<SkuDetails> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val clicks: PublishSubject<SkuDetails> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsItemViewHolder {
        val view = uiDelegate.createItem(parent.context)
        // The row width wraps its content, while its height fills the parent.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ProductsItemViewHolder(view, clicks)
    }

    override fun onBindViewHolder(holder: ProductsItemViewHolder, position: Int) {
        val product = products[position]
        // This is a linear search. If no SKU matches, null is bound, and taps on that row emit
        // nothing.
        val skuDetails = skuDetails.find { s -> s.sku == product.id.google }
        holder.bind(product, skuDetails, translations)
    }

    /**
     * The row count follows products only, so SKU details without a matching product are never
     * shown.
     */
    override fun getItemCount(): Int = products.size
}
