/*
 * Parses a modules page that holds one module per module type. It checks that ModulesPageAdapter
 * gives each module the expected ModuleType as its view type and creates that type's view holder
 * class. It then checks that ModuleMixedAdapter chooses a holder per teaser type for the first
 * module's mixed content. The JSON fragments below are spliced into the page text. The ServerTest
 * base keeps the app's clients pointed at the replacement server.
 */
package ag.sportradar.android.spott.ui.module

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.android.spott.ui.module.item.ModuleType
import ag.sportradar.android.spott.ui.module.item.channel.ModuleChannelItemViewHolder
import ag.sportradar.android.spott.ui.module.item.collection.ModuleCollectionItemViewHolder
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedAdapter
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosBoxItemViewHolder
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.rennotec.util.LNContentBoxEndpointResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class ModuleTypesTest : ServerTest() {

    /**
     * A video teaser with a fixed ISO start time; it is reused in several modules.
     */
    private val video = """{"teaserType":"video","id":7,"startTime":"2026-01-02T10:00:00Z","skipSeconds":0}"""
    private val channel = """{"teaserType":"channel","id":9}"""
    /**
     * A vertical-promotion teaser with a page target; inside the mixed module it should get the
     * collection holder.
     */
    private val promotion = """{"teaserType":"vertical-promotion","id":5,"title":{"en":"P"},"type":"page","showTitle":true,"showDate":false,"showPayment":false,"page_id":3}"""
    /**
     * These fields sit without braces, so the same title and null description can be spliced into
     * every module object.
     */
    private val title = """"title":{"en":"T"},"description":null"""

    /**
     * The activity is only created, not started; its AppTheme gives the holders' inflated layouts
     * the app's theme attributes.
     */
    private val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).get().apply { setTheme(R.style.AppTheme) })

    @Test
    fun eachModuleGetsTheHolderOfItsTypeAndEachMixedItemTheHolderOfItsTeaserType() {
        // The app gets an LNContentBoxEndpointResolver before any holder is created, so the
        // content-box holders have one set.
        ApplicationProvider.getApplicationContext<PlayerTestApp>().contentBoxEndpointResolver = LNContentBoxEndpointResolver()
        val page = GsonParser.create().fromJson(
            """{"data":{"modules":[
            {"id":1,"type":"horizontal-box",$title,"content":[$video,$channel,$promotion]},
            {"id":2,"type":"upcoming-live",$title,"content":[$video]},
            {"id":3,"type":"vertical-promotion",$title,"content":[$promotion]},
            {"id":4,"type":"horizontal-promotion",$title,"content":[$promotion]},
            {"id":5,"type":"content-box",$title,"content":[$video]},
            {"id":6,"type":"content-box",$title,"contentEndpoint":"my-list"},
            {"id":7,"type":"text-block",$title,"content":[{"description":{"en":"d"},"show_logo":false,"image":null,"links":[]}]}
            ]}}""",
            ModulesPage::class.java
        )
        // After modules is set, the adapter has one item per module, so positions 0 to 6 match
        // module ids 1 to 7.
        val adapter = ModulesPageAdapter().apply { modules = page }
        // ModuleType.find maps a view type back to its enum; the !! fails the test at once on a
        // view type with no match.
        val types = (0 until adapter.itemCount).map { ModuleType.find(adapter.getItemViewType(it))!! }
        // Modules 5 and 6 are both content-box modules: inline content gives ContentBox, and a
        // contentEndpoint in place of content gives ContentBoxEndpoint.
        assertEquals(
            listOf(
                ModuleType.VideoLane, ModuleType.UpcomingLive, ModuleType.VerticalPromotion, ModuleType.HorizontalPromotion,
                ModuleType.ContentBox, ModuleType.ContentBoxEndpoint, ModuleType.TextBlock
            ),
            types
        )
        // The type's id is passed as the view type, so this also checks that ModuleType.id and
        // getItemViewType agree.
        types.forEach { assertEquals(it.viewHolderClass, adapter.onCreateViewHolder(parent, it.id)::class) }

        // Module 1 is a horizontal-box whose content holds a video, a channel and a promotion, in
        // that order.
        val items = ModuleMixedAdapter().apply { items = (page[0] as Module.MixedContent).content }
        // Each holder class must follow its teaser's order, so the promotion, the third teaser,
        // must get the collection holder.
        assertEquals(
            listOf(ModuleVideosBoxItemViewHolder::class, ModuleChannelItemViewHolder::class, ModuleCollectionItemViewHolder::class),
            (0 until items.itemCount).map { items.onCreateViewHolder(parent, items.getItemViewType(it))::class }
        )
    }
}
