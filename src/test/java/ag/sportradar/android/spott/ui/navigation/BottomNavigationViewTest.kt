/*
 * Checks that BottomNavigationView.applyConfig builds the bar for the selected portal from a
 * parsed Config. config() makes seven navigation items and a bottom navigation list for portal key
 * "3", which lists nav id 99 and then ids 1 to 7. Each test sets the portal first and then reads
 * the item count and the grid span count of the bar's inner RecyclerView.
 */
package ag.sportradar.android.spott.ui.navigation

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Portal
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.navigation.bottom.BottomNavigationView
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun config(): Config {
        // Items 1 to 7 all target native pages; item 6 points at page 1000003, and each other item
        // at a page with its own id.
        val items = (1..7).joinToString(",") { id ->
            val pageId = if (id == 6) 1000003 else id
            """{"id":$id,"title":{"en":"n$id"},"target":{"type":"native_page","page_id":$pageId}}"""
        }
        // Nav id 99 has no navigation item, so the list starts with an id that cannot be resolved.
        val bottom = (listOf(99) + (1..7)).joinToString(",") { """{"nav_id":$it}""" }
        return GsonParser.create().fromJson(
            """{"data":{"portals":[],"languages":[],"logo":"","navigationSide":{},
               "navigationBottom":{"3":[$bottom]},"navigationItems":[$items],
               "settingsPage":{"language":true,"portal":true},"appSettings":{"pushNotifications":false},
               "paymentProvider":{}}}""",
            Config::class.java
        )
    }

    /**
     * Assumes the bar's RecyclerView is its first child.
     */
    private fun BottomNavigationView.list() = getChildAt(0) as RecyclerView

    @Test
    fun itemsOfThePortalAtMostFive() {
        // Portal id 3 matches the "3" key under navigationBottom.
        PortalSettings.setPortal(context, Portal(3, "Main", true))
        val view = BottomNavigationView(context)

        // The main screen leaves out the native page 1000003; unknown nav ids are skipped.
        view.applyConfig(config()) { it.target?.page_id != 1000003 }

        // Six items remain, of which the bar shows the first five.
        assertEquals(5, view.list().adapter!!.itemCount)
        // The span count follows the shown item count, so five items give five equal columns.
        assertEquals(5, (view.list().layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun aPortalWithoutItemsGetsAnEmptyBarOfOneColumn() {
        // Portal 4 has no key under navigationBottom.
        PortalSettings.setPortal(context, Portal(4, "Other", false))
        val view = BottomNavigationView(context)

        // With no filter given, applyConfig uses its default, which the empty result doesn't
        // depend on.
        view.applyConfig(config())

        assertEquals(0, view.list().adapter!!.itemCount)
        // A GridLayoutManager span count below one throws, so an empty bar keeps one column.
        assertEquals(1, (view.list().layoutManager as GridLayoutManager).spanCount)
    }
}
