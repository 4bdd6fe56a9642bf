/*
 * Checks that the products page lists only products that are offered for the selected portal and
 * known to the store, sorted into product groups. open() sets the portal and a user whose only
 * answer is the list of store SKUs, and starts ProductsActivity. It waits for the groups and then
 * for the SKUs, and lays the screen out, returning the product adapter and the group list.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Portal
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.testing.layOut
import ag.sportradar.android.spott.testing.startPicasso
import ag.sportradar.android.spott.testing.userProvider
import ag.sportradar.android.spott.testing.waitUntil
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import ag.sportradar.android.spott.ui.user.product.group.ProductGroupsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class ProductsFilterTest : ServerTest() {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<PlayerTestApp>()

    /** The products page for [portal] with the store's [skus]: the google ids listed, and the group list. */
    private fun open(portal: Int, vararg skus: String): Pair<ProductsAdapter, RecyclerView> {
        // The portal is stored before the activity starts, since the page reads it when it loads.
        PortalSettings.setPortal(app, Portal(portal, "p$portal", false))
        // Only getSubscriptionSkus is answered; any other user call throws.
        app.userProvider = userProvider("getSubscriptionSkus" to skus.toList())
        // Starts Picasso before the activity loads any images.
        startPicasso(app)
        val activity = Robolectric.buildActivity(ProductsActivity::class.java).setup().get()
        val products = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as ProductsAdapter
        val groups = activity.findViewById<RecyclerView>(R.id.productGroups)
        // The groups come from the server asynchronously.
        waitUntil { (groups.adapter as ProductGroupsAdapter).groups.isNotEmpty() }
        // the store's SKUs answer off the main thread
        Thread.sleep(300)
        // A single idle pass after the sleep delivers the SKU answer on the main thread.
        waitUntil { true }
        // Layout makes the group rows children of the list, so getChildAt can find them.
        layOut(activity.window.decorView)
        return products to groups
    }

    @Test
    fun productsOfThePortalWithAStoreSkuShowByGroup() {
        // Portal 2: only the season pass (group 1) is offered there.
        val (season, seasonGroups) = open(2, "season_pass_monthly", "ppv_cup_final")
        assertEquals(listOf(1), (seasonGroups.adapter as ProductGroupsAdapter).groups.map { it.id })
        // The products are matched by their google id; the cup final SKU is known to the store,
        // but the product is not offered on portal 2.
        assertEquals(listOf("season_pass_monthly"), season.products.map { it.id.google })

        // Portal 1 offers both groups; the store knows only the single event, which shows in its group.
        val (single, groups) = open(1, "ppv_cup_final")
        assertEquals(listOf(1, 2), (groups.adapter as ProductGroupsAdapter).groups.map { it.id })
        // No product is shown before a group is picked, although the store knows the cup final.
        assertEquals(emptyList<String>(), single.products.map { it.id.google })
        // The row at child index 2 is clicked; after it, the single event shows.
        groups.getChildAt(2).performClick()
        assertEquals(listOf("ppv_cup_final"), single.products.map { it.id.google })
    }
}
