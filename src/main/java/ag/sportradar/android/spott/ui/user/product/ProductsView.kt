/*
 * Abstract screen layout for the product list. Subclasses expose the product list, a restore
 * button and an optional logout button. The open hooks default to null or no-op, so a layout
 * overrides only the parts it has.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.api.model.TranslationsData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

abstract class ProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun productsList(): RecyclerView
    abstract fun restoreButton(): View
    abstract fun logoutButton(): View?

    open fun productGroupsList(): RecyclerView? = null
    open fun loadingProgress(): View? = null
    open fun onTranslationsLoaded(data: TranslationsData) {

    }
}
