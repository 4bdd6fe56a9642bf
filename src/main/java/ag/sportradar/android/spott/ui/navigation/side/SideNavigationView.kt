/*
 * Hosts a full-size RecyclerView of side-menu rows and fills its adapter from the inherited
 * config. build flattens each side-navigation block for the current portal into an optional title
 * row followed by one row per resolved entry. It then appends a single social row, and
 * updateSelection forwards the inherited selected id to the same adapter. Rows and selection live
 * only in the adapter, which is created once per view.
 */
package ag.sportradar.android.spott.ui.navigation.side

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.navigation.NavigationView
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SideNavigationView : NavigationView {

    /**
     * Shared by every constructor; build replaces its rows and updateSelection sets its selected
     * id.
     */
    private val adapter = SideNavigationAdapter()
    
    /**
     * All four constructors repeat the same RecyclerView setup, so any change to it must be made
     * in each one.
     */
    constructor(context: Context) : super(context) {
        RecyclerView(context).apply {
            adapter = this@SideNavigationView.adapter
            layoutManager = LinearLayoutManager(context)
        }
            .let {
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        RecyclerView(context).apply {
            adapter = this@SideNavigationView.adapter
            layoutManager = LinearLayoutManager(context)
        }
            .let {
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        RecyclerView(context).apply {
            adapter = this@SideNavigationView.adapter
            layoutManager = LinearLayoutManager(context)
        }
            .let {
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        RecyclerView(context).apply {
            adapter = this@SideNavigationView.adapter
            layoutManager = LinearLayoutManager(context)
        }
            .let {
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
    }

    override fun build(onItemReady: (NavItem) -> Boolean) {
        val rows = mutableListOf<SideNavigationAdapter.Row>()

        // Blocks are keyed by the portal id as a string, e.g. portal id 3 reads key "3"; a missing
        // key or config gives no block rows.
        PortalSettings.getPortalId(context).let { localePortalId ->
            config?.data?.navigationSide?.get(localePortalId.toString())
                ?.forEach { navBlockItem ->
                    navBlockItem.block_title?.let {
                        // A block title row is added only when block_title is non-null.
                        rows.add(SideNavigationAdapter.Block(title = it))
                    }

                    // Each reference is resolved by the first navigationItems entry with the same
                    // id; an unresolved one is skipped, and return@forEach moves to the next
                    // reference.
                    navBlockItem.children?.forEach { navReferenceItem ->
                        val navItem = config?.data?.navigationItems
                            ?.firstOrNull { it.id == navReferenceItem.nav_id }
                            ?: return@forEach

                        val childNavItems = mutableListOf<NavItem>()

                        // Child references resolve the same way, keeping their order and dropping
                        // any id with no matching item.
                        navReferenceItem.children?.forEach { childNavReferenceItem ->
                            val childNavItem = config?.data?.navigationItems
                                ?.firstOrNull { it.id == childNavReferenceItem.nav_id }
                                ?: return@forEach

                            childNavItems.add(childNavItem)
                        }

                        // A Nav row is added even when no children resolved, and then its children
                        // list is empty.
                        rows.add(SideNavigationAdapter.Nav(navItem = navItem, children = childNavItems))
                    }
                }
        }

        // Social appears at most once, always after every block row.
        config?.data?.social?.let { social -> rows.add(SideNavigationAdapter.Social(socialItems = social)) }

        // The whole list is assigned at once, replacing any rows from an earlier build.
        adapter.rows = rows
    }

    override fun updateSelection() {
        // Copies the inherited selectedItem into the adapter.
        adapter.selectedItem = selectedItem
    }

}
