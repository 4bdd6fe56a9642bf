package ag.sportradar.android.spott.ui.user.product

import android.content.Context

/**
 * The default products screen: OTTProductsView with OTTProductsItemView cards.
 */
class OTTProductsUi : ProductsUiDelegate {
    override fun create(context: Context): ProductsView = OTTProductsView(context)
    override fun createItem(context: Context): ProductsItemView = OTTProductsItemView(context)
}
