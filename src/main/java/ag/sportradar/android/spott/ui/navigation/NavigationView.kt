/*
 * Base frame layout that rebuilds its contents whenever a Config is assigned and refreshes
 * highlighting whenever selectedItem is assigned; subclasses supply build and updateSelection.
 */
package ag.sportradar.android.spott.ui.navigation

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.NavItem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class NavigationView : FrameLayout {

    var config: Config? = null
        set(value) {
            field = value
            // Every assignment, including null or the same config again, triggers a rebuild that
            // accepts all items.
            build()
        }
    var selectedItem: Int = -1
        set(value) {
            // Each assignment refreshes the selection, even when the value has not changed.
            field = value
            updateSelection()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun applyConfig(cfg: Config, onItemReady: (NavItem) -> Boolean = { true }) {
        // Assigning config already runs build with the accept-all default, so this builds a second
        // time, now keeping only items that onItemReady accepts.
        config = cfg
        build(onItemReady)
    }

    protected abstract fun build(onItemReady: (NavItem) -> Boolean = { true })
    protected abstract fun updateSelection()
}
