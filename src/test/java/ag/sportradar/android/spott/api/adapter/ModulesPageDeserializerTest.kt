/*
 * Feeds hand-written module JSON through the app's Gson parser and checks which model class each
 * module type maps to and which entries are dropped. The parse helper wraps the given text in a
 * data.modules array, so each test lists only module objects.
 */
package ag.sportradar.android.spott.api.adapter

import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Filter
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.parser.GsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModulesPageDeserializerTest {

    /**
     * Shared fragments spliced into the module JSON: a video teaser, a channel teaser, and the
     * title and description every module gets.
     */
    private val video = """{"teaserType":"video","id":7,"startTime":"2026-01-02T10:00:00Z","skipSeconds":0}"""
    private val channel = """{"teaserType":"channel","id":9}"""
    private val title = """"title":{"en":"T"},"description":null"""

    private fun parse(modules: String) =
        GsonParser.create().fromJson("""{"data":{"modules":[$modules]}}""", ModulesPage::class.java)

    @Test
    fun eachModuleTypeGetsItsModelAndBadModulesAreSkipped() {
        val page = parse(
            """
            {"id":1,"type":"text-block",$title,"content":[{"description":{"en":"d"},"show_logo":false,"image":null,"links":[]}]},
            {"id":2,"type":"horizontal-box",$title,"content":[$video,$channel,{"teaserType":"unknown","id":3},{"id":4}]},
            {"id":3,"type":"content-box",$title,"content":[$video],"filter":{"groups":[{"title":{"en":"g"},"items":[{"id":5,"title":{"en":"i"},"params":{"a":"1"}}]}]}},
            {"id":4,"type":"content-box",$title,"contentEndpoint":"my-list"},
            {"id":5,"type":"content-box",$title,"contentEndpoint":""},
            {"id":6,"type":"no-such-type",$title,"content":[$video]},
            {"id":7,"type":"upcoming-live",$title,"content":[]},
            {"id":8,"type":"single-video",$title,"content":"not a video"},
            {"id":9,"type":"teaser",$title,"content":[{"teaserType":"channel","id":1}],"filter":{"items":[{"id":2,"title":{"en":"x"},"url":"u"}]}},
            "not an object"
            """
        )

        // Of ten entries only ids 1, 2, 3, 4 and 9 remain. Dropped are id 5 with an empty
        // contentEndpoint, id 6 with an unknown type, id 7 with empty content, id 8 whose content
        // is a string, and the bare string entry.
        assertEquals(listOf(1, 2, 3, 4, 9), page.map { it.id })
        assertTrue(page[0] is Module.TextBlockContent)
        val mixed = page[1] as Module.MixedContent
        // Items without a known teaserType are dropped, the others get their own class.
        assertEquals(listOf(Video::class, Channel::class), mixed.content.map { it::class })
        val box = page[2] as Module.ContentBoxContent
        val group = (box.filter as Filter.DropDown).groups!!.single()
        assertEquals(mapOf("a" to "1"), group.items!!.single().params)
        // A content-box with a contentEndpoint and no content becomes the endpoint module and
        // keeps the endpoint string.
        assertEquals("my-list", (page[3] as Module.ContentBoxEndpointModule).contentEndpoint)
        // Index 4 holds id 9, since ids 5 to 8 were skipped.
        assertTrue(page[4] is Module.TeaserContent)
    }

    @Test
    fun filterWithItemsIsTabsAndAnythingElseIsNoFilter() {
        val page = parse(
            """
            {"id":1,"type":"content-box",$title,"content":[$video],"filter":{"items":[{"id":2,"title":{"en":"x"},"url":"https://h/m?a=b"}]}},
            {"id":2,"type":"content-box",$title,"content":[$video],"filter":{"other":1}}
            """
        )

        // A filter with items becomes Tabs, and the item's url keeps its query string.
        assertEquals("https://h/m?a=b", ((page[0] as Module.ContentBoxContent).filter as Filter.Tabs).items!!.single().url)
        // A filter with neither groups nor items gives a null filter while the module itself is
        // kept.
        assertEquals(null, (page[1] as Module.ContentBoxContent).filter)
    }

    @Test
    fun anotherShapeGivesAnEmptyPage() {
        // When data is an array instead of an object with modules, the result is an empty page,
        // not an exception.
        assertTrue(GsonParser.create().fromJson("""{"data":[]}""", ModulesPage::class.java).isEmpty())
    }
}
