/*
 * Checks how the engagement repository turns interactive feature settings into the send-video and
 * join-live tabs, and how Gson maps a content engagement's JSON into tabs with their sign-in rule.
 * The first test feeds settings through a stub API whose only working call is
 * getInteractiveFeatures, then reads the repository's flow to its one result. The second test
 * parses JSON directly and uses no repository.
 */
package ag.sportradar.spott.engagement

import ag.sportradar.spott.engagement.api.EngagementApi
import ag.sportradar.spott.engagement.api.EngagementRepository
import ag.sportradar.spott.engagement.api.model.ContentEngagement
import ag.sportradar.spott.engagement.api.model.InteractiveTab.InteractiveType
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeatureSettings
import ag.sportradar.spott.mpp.MPPSettings
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementTabsTest {

    /**
     * Builds settings JSON from four flags: the feature-level flag and the block's enabled_app for
     * QA and for audience. The English titles "Ask" and "Join" show which block a tab came from.
     */
    private fun interactive(qa: Int, qaApp: Int, audience: Int, audienceApp: Int) = Gson().fromJson(
        """{"feature_virtual_qa":$qa,"feature_virtual_audience":$audience,
        "virtualQa":{"enabled_app":$qaApp,"secondScreenWidgetAppScreen":{"title":{"en":"Ask"},"description":{"en":"Send a video"}}},
        "virtualAudience":{"enabled_app":$audienceApp,"secondScreenWidgetAppScreen":{"title":{"en":"Join"},"description":{"en":"Be there"}}}}""",
        InteractiveFeatureSettings::class.java
    )

    /**
     * Runs the repository's flow on a blocking coroutine; single() fails if the flow emits no
     * value or more than one.
     */
    private fun tabs(settings: InteractiveFeatureSettings) = runBlocking {
        val api = object : EngagementApi {
            override suspend fun getInteractiveFeatures(contentId: Int) = settings
            // The other API calls throw, so a repository that reached them would fail the test
            // instead of passing on stray data.
            override suspend fun getEngagementContent(contentId: Int) = throw UnsupportedOperationException()
            override suspend fun getMelmeTixProfile(headers: Map<String, String>) = throw UnsupportedOperationException()
            override suspend fun setMelmeTixProfile(headers: Map<String, String>, melmeTixToken: String) = throw UnsupportedOperationException()
        }
        // Content id 42 goes in here so the test can check that the built tab carries it.
        EngagementRepository(api, MPPSettings(ApplicationProvider.getApplicationContext())).getInteractiveEngagements(42).single()
    }

    @Test
    fun anInteractiveTabShowsOnlyWhenItsFeatureAndAppFlagsAreOne() {
        val both = tabs(interactive(1, 1, 1, 1))
        assertEquals(InteractiveType.SEND_VIDEO, both.sendVideo!!.type)
        assertEquals(42, both.sendVideo!!.contentId)
        assertEquals("Ask", both.sendVideo!!.name.get())
        assertEquals(InteractiveType.JOIN_LIVE, both.joinLive!!.type)

        // QA has its feature flag on but its app flag off, and audience has feature flag 2 with
        // its app flag on. Both tabs must be absent, so a value of 2 does not count as on: each
        // flag has to be exactly one.
        val off = tabs(interactive(1, 0, 2, 1))
        assertNull(off.sendVideo)
        assertNull(off.joinLive)
    }

    @Test
    fun chatAndWidgetTabsNeedSignInWebAndShopTabsDoNot() {
        val engagement = Gson().fromJson(
            """{"live_like_program_id":"p-1","engagements":[{"type":"0","name":{"en":"Chat"},"settings":{"chat_id":"c-1","is_chat_box_enabled":true}},
            {"type":"1","name":{"en":"Quiz"},"leaderboard":{"id":"l-1"}},{"type":"4","web_page_url":"https://example.org"},{"type":"3","shop_items":[]}]}""",
            ContentEngagement::class.java
        )
        assertEquals("p-1", engagement.programId)
        // Chat (type "0") and quiz (type "1") require sign-in; web page (type "4") and shop (type
        // "3") do not. The order follows the engagements array.
        assertEquals(listOf(true, true, false, false), engagement.tabs.map { it.requireSignIn })
        assertEquals("c-1", engagement.tabs[0].settings!!.chatId)
        assertEquals("l-1", engagement.tabs[1].leaderboard!!.id)
    }
}
