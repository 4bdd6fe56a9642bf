/*
 * Wraps a ProductsItemView and remembers the SkuDetails last bound to it. Taps on its click area
 * are forwarded to the subject shared with the adapter.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.api.model.Product
import ag.sportradar.android.spott.api.model.TranslationsData
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import io.reactivex.subjects.PublishSubject

class ProductsItemViewHolder(private val productsItemView: ProductsItemView, clicks: PublishSubject<SkuDetails>) :
    RecyclerView.ViewHolder(productsItemView) {

    private var skuDetails: SkuDetails? = null

    init {
        // The listener is attached once per holder and reads the field at tap time. It therefore
        // follows each rebind when RecyclerView recycles the holder.
        productsItemView.clickArea().setOnClickListener {
            skuDetails.let { skuDetails ->
                if (skuDetails != null) {
                    clicks.onNext(skuDetails)
                }
            }
        }
    }

    fun bind(p: Product, skuDetails: SkuDetails?, translations: TranslationsData?) {
        // This value is what the listener emits. When it is null, taps on this row are ignored.
        this.skuDetails = skuDetails
        productsItemView.bind(p, skuDetails, translations)
    }
}
