/*
 * Holds the currently selected navigation item as a StateFlow, starting from a home item derived
 * from the config for the current portal. navigateId looks an id up among the config's navigation
 * items and publishes it only when it is found.
 */
package ag.sportradar.android.spott.util

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.TargetType
import ag.sportradar.android.spott.asUri
import ag.sportradar.android.spott.settings.PortalSetting
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NavigationProvider @Inject constructor(
    private val config: Config?,
    private val portalSetting: PortalSetting
) {
    /**
     * Declared before _selectedNavigation, whose initializer reads it; lazy computes the home item
     * once and caches it.
     */
    private val homeNavigationDelegate by lazy {
        config?.let { findHomeNavigationItem(it) }
    }

    private fun getHomeNavigation(): NavItem? = homeNavigationDelegate

    private fun findHomeNavigationItem(config: Config): NavItem? {
        val currentPortalId = portalSetting.retrievePortalId()
        val allSideNavigationItems = config.data.navigationSide[currentPortalId.toString()]
        val allBottomNavigationItems = config.data.navigationBottom[currentPortalId.toString()]
        val firstMobileLanding = allSideNavigationItems?.getOrNull(0)?.children?.getOrNull(0)
        // prefer bottom navigation items
        val firstBottomNav = allBottomNavigationItems?.getOrNull(0)
        // For example, a first bottom item with nav_id 5 wins over the side menu's first child.
        // When neither is present, -1 is searched for.
        val firstMobileLandingNavId = firstBottomNav?.nav_id ?: firstMobileLanding?.nav_id ?: -1
        return config.data.navigationItems.find { it.id == firstMobileLandingNavId }
    }

    private val _selectedNavigation = MutableStateFlow(getHomeNavigation())
    val selectedNavigation: StateFlow<NavItem?> get() = _selectedNavigation

    fun navigateId(id: Int): NavItem? {
        val navigation = config?.data?.navigationItems?.find { it.id == id }
        navigation?.let { _selectedNavigation.value = it }
        return navigation
    }

    companion object {
        /**
         * True only for items whose target is of Browser type and has a URL that asUri turns into
         * a non-null value.
         */
        fun NavItem.isBrowsable(): Boolean = target?.type == TargetType.Browser && target?.url?.asUri() != null
    }
}
