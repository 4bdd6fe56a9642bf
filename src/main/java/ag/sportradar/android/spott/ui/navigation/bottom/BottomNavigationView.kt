/*
 * Bottom navigation bar built on a RecyclerView grid. Every constructor calls initViews, which
 * adds the optional divider decoration, the list and an optional top line. build takes the current
 * portal's bottom-bar entries from config and resolves each one to a NavItem by id. It keeps the
 * items that onItemReady accepts, sizes the grid columns and passes the items to the adapter.
 * Selection changes are forwarded to the adapter.
 */
package ag.sportradar.android.spott.ui.navigation.bottom

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.navigation.NavigationView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

class BottomNavigationView : NavigationView {

    private val recyclerView = RecyclerView(context)
    /**
     * The cap of 5 matches the column cap in build, so every shown item has its own column.
     */
    private val adapter = BottomNavigationAdapter(5)

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initViews()
    }

    private fun initViews() {
        // Boolean resources decide whether the divider and the top line exist.
        if (context.resources.getBoolean(R.bool.navigation_bottom_divider)) {
            recyclerView.addItemDecoration(
                BottomNavigationDivider(context)
            )
        }
        recyclerView.adapter = adapter
        addView(recyclerView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // The line is added after the list, so it is drawn above the list's top edge; Gravity.TOP
        // pins it there.
        if (resources.getBoolean(R.bool.navigation_bottom_line)) {
            val height = resources.getDimensionPixelSize(R.dimen.navigation_bottom_line_height)
            val background = ContextCompat.getColor(context, R.color.navigation_bottom_line)
            val line = View(context)
            line.setBackgroundColor(background)
            line.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height,
                Gravity.TOP
            )
            addView(line)
        }
    }

    override fun build(onItemReady: (NavItem) -> Boolean) {
        val navItems = mutableListOf<NavItem>()
        // The portal id is turned into a string to serve as the key into the navigationBottom map.
        val portalId = PortalSettings.getPortalId(context).toString()

        config?.data?.navigationBottom?.run {
            get(portalId)?.forEach { bottomItem ->
                val navRef = bottomItem.nav_id
                // Entries whose nav_id matches no navigation item are skipped; if several items
                // share an id, find takes the first.
                config?.data?.navigationItems?.find { it.id == navRef }?.also {
                    if (onItemReady.invoke(it)) {
                        navItems.add(it)
                    }
                }
            }
        }

        // Column count is clamped to 1..5; for example, 7 items give 5 columns and 0 items give 1,
        // because GridLayoutManager rejects a span count below 1.
        val columns = max(min(navItems.size, 5), 1)
        // A new layout manager is created on each build so the column count follows the current
        // item count.
        recyclerView.layoutManager = GridLayoutManager(context, columns, RecyclerView.VERTICAL, false)
        adapter.navItems = navItems
    }

    override fun updateSelection() {
        // The adapter matches this value against item ids and redraws the list.
        adapter.selectedItem = selectedItem
    }
}
