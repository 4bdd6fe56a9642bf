/*
 * Supplies the OTT layout for the products screen. It inflates that layout and gives the base
 * ProductsView its product list, restore, logout and product-group views through the overridden
 * accessors. It fills the button labels once translations arrive.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.underline
import ag.sportradar.android.spott.ui.view.OTTRecyclerView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OTTProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductsView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.ott_products, this)
        // Logout is offered only when the app requires premium access.
        findViewById<TextView>(R.id.logoutButton)?.visibility = if (context.app.premiumRequired) View.VISIBLE else View.GONE

        // Both text buttons are drawn underlined so they look like links.
        findViewById<TextView>(R.id.restoreButton).underline()
        findViewById<TextView>(R.id.logoutButton).underline()
    }


    override fun productsList(): RecyclerView = findViewById<OTTRecyclerView>(R.id.recyclerView)

    override fun restoreButton(): View = findViewById<TextView>(R.id.restoreButton)

    override fun logoutButton(): View? = findViewById<TextView>(R.id.logoutButton)

    /**
     * Returns null when the inflated layout has no productGroups view.
     */
    override fun productGroupsList(): RecyclerView? =
        findViewById<RecyclerView>(R.id.productGroups)

    override fun onTranslationsLoaded(data: TranslationsData) {
        // Both labels are fixed translation keys looked up in the loaded data.
        findViewById<TextView>(R.id.restoreButton).text = data.get("app_iap_restore_button_title")
        findViewById<TextView>(R.id.logoutButton).text = data.get("app_profile_logout_button_title")
    }
}
