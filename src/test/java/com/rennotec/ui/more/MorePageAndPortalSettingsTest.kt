/*
 * Tests of the More page data. PortalSettingsDataBinder builds Region and Language sections from a
 * Config and marks the stored portal and language as selected. PortalSettingsViewModel turns a
 * picked item into a save result that it emits on its action flow, and LNMyAccountDataBinder
 * chooses account entries by sign-in state. PortalSetting and LanguageSetting share one
 * SharedPreferences file, so values a test saves through them are what the binder reads next.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.ApiServiceCor
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Language
import ag.sportradar.android.spott.api.model.Portal
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.spott.testing.Loopback
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.rennotec.ui.more.portal.PortalItemHeader
import com.rennotec.ui.more.portal.PortalItemLanguage
import com.rennotec.ui.more.portal.PortalItemRegion
import com.rennotec.ui.more.portal.PortalSettingsDataBinder
import com.rennotec.ui.more.portal.PortalSettingsType
import com.rennotec.ui.more.portal.PortalSettingsViewModel
import com.rennotec.ui.base.section.SectionSave
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class MorePageAndPortalSettingsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = context.getSharedPreferences("settings", 0)
    private val portalSetting = PortalSetting(prefs)
    private val languageSetting = LanguageSetting(prefs, context)
    private val server = Loopback { 404 to "" }
    private val translations = TranslationsManager(
        context,
        ApiRepository(
            Retrofit.Builder().baseUrl(server.url + "/").build().create(ApiServiceCor::class.java),
            Gson(), portalSetting, languageSetting
        )
    )
    /**
     * Two portals and two languages, which appear in each section in this order.
     */
    private val config = Gson().fromJson(
        """{"data":{"portals":[{"id":1,"portal":"Europe"},{"id":2,"portal":"Asia"}],
            "languages":[{"iso_code":"en","name":"English"},{"iso_code":"de","name":"Deutsch"}]}}""",
        Config::class.java
    )

    @After
    fun stop() = server.close()

    private fun binder() = PortalSettingsDataBinder(context, translations, portalSetting, languageSetting, config)

    @Test
    fun storedRegionAndLanguageAreSelectedAndUnknownOnesFallBackToTheFirst() {
        portalSetting.savePortal(Portal(2, "Asia", null))
        languageSetting.setLanguage("de")
        val binder = binder()
        val sections = binder.providePortalSettings()
        assertEquals(listOf("Region", "Europe", "Asia", "Language", "English", "Deutsch"), sections.map { it.name })
        // Only the two header rows are PortalItemHeader.
        assertEquals(listOf(true, false, false, true, false, false), sections.map { it is PortalItemHeader })
        assertEquals(listOf("Asia", "Deutsch"), binder.selectedPortalSettings.map { it.name })

        portalSetting.savePortal(Portal(9, "Mars", null))
        languageSetting.setLanguage("xx")
        // Calling providePortalSettings again re-reads the stored values. Id 9 and code xx match
        // nothing in the config, so the first entry of each section is selected.
        binder.providePortalSettings()
        assertEquals(listOf("Europe", "English"), binder.selectedPortalSettings.map { it.name })
    }

    @Test
    fun aPickedRegionOrLanguageIsHandedOnForSaving() = runBlocking {
        val binder = binder().apply { providePortalSettings() }
        val viewModel = PortalSettingsViewModel(binder, config)
        // Selecting an item returns the section it belongs to. The region item is built from its
        // name alone, and the language item from its name and code.
        assertEquals(PortalSettingsType.REGION, viewModel.selectPortalSettingSectionItem(PortalItemRegion("Asia")))
        assertEquals(PortalSettingsType.LANGUAGE, viewModel.selectPortalSettingSectionItem(PortalItemLanguage("Deutsch", "de")))

        val saved = mutableListOf<Any>()
        // The collector runs on Dispatchers.Main.immediate, which puts it on the main looper that
        // the idle call below drains.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch {
            // Each action is a SectionSave whose result is a key and Bundle pair, and every save
            // goes under KEY_PORTAL_CHANGED.
            viewModel.action.collect { (it as SectionSave).result.let { (key, data) ->
                assertEquals(PortalSettingsViewModel.KEY_PORTAL_CHANGED, key)
                saved.addAll(PortalSettingsType.extractDataForTypes(data).toList())
            } }
        }
        viewModel.requireSave(PortalSettingsType.REGION)
        viewModel.requireSave(PortalSettingsType.LANGUAGE)
        // Running the queued main-looper work lets both saves reach the collector before it is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()
        // The picked names come back as the config's Portal with id 2 and the Language with code
        // de.
        assertEquals(listOf(Portal(2, "Asia", null), Language("de", "Deutsch")), saved)
    }

    @Test
    fun accountSectionsDependOnTheSignInState() {
        val binder = LNMyAccountDataBinder(context, translations, config, portalSetting)
        val signedOut = binder.createMyAccountSections(false)
        assertEquals(
            listOf("Account", "Sign up", "Sign in", "Notifications", "Region and language", "Help", "Legal"),
            signedOut.map { it.title }
        )
        // Only four of the signed-out entries are MyAccountInternalItem, each with a fixed page
        // id.
        assertEquals(listOf(1000009, 1000008, 1000010, 2000000), signedOut.filterIsInstance<MyAccountInternalItem>().map { it.pageId })

        // filterIsInstance drops the other entry kinds, leaving the four signed-in internal pages.
        val signedIn = binder.createMyAccountSections(true).filterIsInstance<MyAccountInternalItem>()
        assertEquals(listOf("Manage account", "Notifications", "Region and language", "Sign out"), signedIn.map { it.title })
        // Sign-out (page -1) is the only entry without the arrow
        assertEquals(listOf(true, true, true, false), signedIn.map { it.showExtIcon })
    }
}
