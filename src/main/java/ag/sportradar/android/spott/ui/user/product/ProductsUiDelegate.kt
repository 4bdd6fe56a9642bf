package ag.sportradar.android.spott.ui.user.product

import android.content.Context

/**
 * Creates the views of the products screen, so the app can give its own look.
 */
interface ProductsUiDelegate {
    fun create(context: Context): ProductsView
    fun createItem(context: Context): ProductsItemView
}
