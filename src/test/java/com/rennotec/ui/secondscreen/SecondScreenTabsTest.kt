/*
 * Checks the order of the second-screen tab list that SecondScreenViewModel builds. Each case
 * sends a stub EngagementApi through a real EngagementRepository into the view model, then takes
 * the first value of its contentEngagementTabs flow. The stub answers interactive features from a
 * fixed JSON and engagement content from the argument, and throws when that argument is null. A
 * replacement server starts with each test instance and is stopped after each test.
 */
package com.rennotec.ui.secondscreen

import ag.sportradar.android.spott.testing.userProvider
import ag.sportradar.spott.engagement.api.EngagementApi
import ag.sportradar.spott.engagement.api.EngagementRepository
import ag.sportradar.spott.engagement.api.model.ContentEngagement
import ag.sportradar.spott.engagement.api.model.EngagementType
import ag.sportradar.spott.engagement.api.model.InteractiveTab
import ag.sportradar.spott.engagement.api.model.MelmeTixTab
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeatureSettings
import ag.sportradar.spott.mpp.MPPSettings
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.rennotec.ui.translations
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecondScreenTabsTest {

    /**
     * JUnit builds one instance per test method, so every test gets its own server, and
     * pointClientsHere directs clients to it before any view model is made.
     */
    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    /**
     * Both interactive features are switched on for the app, with English titles "Ask" and "Join";
     * the last assertion reads these titles back, so changing them here means changing it too.
     */
    private val interactive = Gson().fromJson(
        """{"feature_virtual_qa":1,"feature_virtual_audience":1,
        "virtualQa":{"enabled_app":1,"secondScreenWidgetAppScreen":{"title":{"en":"Ask"},"description":{"en":"d"}}},
        "virtualAudience":{"enabled_app":1,"secondScreenWidgetAppScreen":{"title":{"en":"Join"},"description":{"en":"d"}}}}""",
        InteractiveFeatureSettings::class.java
    )

    /**
     * Blocks the test thread until the view model's tab flow yields its first list; content id 42
     * reaches the view model through the saved-state handle.
     */
    private fun tabs(engagement: ContentEngagement?) = runBlocking {
        val api = object : EngagementApi {
            override suspend fun getInteractiveFeatures(contentId: Int) = interactive
            // A null engagement makes this call fail, which lets a test see the tabs built when
            // engagement content cannot be loaded.
            override suspend fun getEngagementContent(contentId: Int) = engagement ?: throw IllegalStateException("no engagement")
            // The profile calls throw, so any tab-building path that reached them would fail the
            // test.
            override suspend fun getMelmeTixProfile(headers: Map<String, String>) = throw UnsupportedOperationException()
            override suspend fun setMelmeTixProfile(headers: Map<String, String>, melmeTixToken: String) = throw UnsupportedOperationException()
        }
        // Empty strings for the two translations the view model asks for; the titles checked below
        // come from the interactive settings instead.
        val texts = object : SecondScreenTranslations {
            override val engagementSponsored = MutableLiveData("")
            override val engagementMainTitle = MutableLiveData("")
        }
        SecondScreenViewModel(
            EngagementRepository(api, MPPSettings(context)), texts, SavedStateHandle(mapOf("key_content_id_" to 42)),
            translations(context), userProvider()
        ).contentEngagementTabs.first()
    }

    @Test
    fun theGridListsTheKnownEngagementTabsThenTheEnabledInteractiveOnes() {
        // Three engagements of types "0", "9" and "4"; the assertion expects only two engagement
        // tabs, so the type "9" entry is left out.
        val engagement = Gson().fromJson(
            """{"live_like_program_id":"p-1","engagements":[{"type":"0","name":{"en":"Chat"},"settings":{"chat_id":"c","is_chat_box_enabled":true}},
            {"type":"9","name":{"en":"Unknown"}},{"type":"4","name":{"en":"Web"},"web_page_url":"about:blank"}]}""",
            ContentEngagement::class.java
        )
        val all = tabs(engagement)
        // filterIsInstance keeps the list order, so this also checks that CHAT comes before
        // WEBPAGE.
        assertEquals(listOf(EngagementType.CHAT, EngagementType.WEBPAGE), all.filterIsInstance<MelmeTixTab>().map { it.type })
        // drop(2) relies on the two engagement tabs coming first; the QA feature maps to
        // SEND_VIDEO and the audience feature to JOIN_LIVE, in that order.
        assertEquals(listOf(InteractiveTab.InteractiveType.SEND_VIDEO, InteractiveTab.InteractiveType.JOIN_LIVE), all.drop(2).map { (it as InteractiveTab).type })

        // Without engagement settings the interactive tabs still show.
        assertEquals(listOf("Ask", "Join"), tabs(null).map { (it as InteractiveTab).name.get() })
    }
}
