package ag.sportradar.android.spott.ui.navigation.bottom

import ag.sportradar.android.spott.R
import androidx.annotation.LayoutRes

/**
 * Look of the bottom navigation items; the app may give its own item layout with the same ids.
 */
open class BottomNavigationUi {

    @LayoutRes
    open fun itemLayoutId(): Int = R.layout.navigation_bottom_item
}
