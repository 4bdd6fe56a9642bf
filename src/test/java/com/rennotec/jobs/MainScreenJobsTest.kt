/*
 * Takes the main screen, opened by openMain against the harness's replacement server, through its
 * pages: home modules and stories, the schedule's date filter, search, categories with their error
 * page, and the language setting. Each test clicks views by their shown text through StartHarness,
 * then captures the screen's texts and checks them. Two tests change the server's state briefly
 * and restore it in a finally block, so later steps and tests see the usual data.
 */
package com.rennotec.jobs

import ag.sportradar.android.spott.R
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.story.StoryFragment
import com.rennotec.jobs.Jobs.click
import com.rennotec.jobs.Jobs.openMain
import com.rennotec.start.HarnessTest
import com.rennotec.start.StartHarness
import com.torsano.R as TR
import com.torsano.ui.pager.StoryPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen's pages, reached through its bottom navigation, with the replacement server's data. */
class MainScreenJobsTest : HarnessTest() {

    @Test
    fun homeShowsThePagesModulesWithTheirVideos() {
        val main = openMain()
        StartHarness.click("Not now")
        val shown = StartHarness.capture(main)
        // The bottom bar shows its items.
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Schedule", "Search", "Categories", "My events")))
        // The page goes on below the screen: the user scrolls down through its modules.
        val page = StartHarness.find(main.window.decorView) { it.id == R.id.recyclerView } as RecyclerView
        // Texts from every scroll step are added to this list, so a module seen at any point
        // counts, even after it has scrolled out.
        val below = shown.toMutableList()
        repeat(3) {
            // Three steps of 1500 pixels, 4500 in all. The settle after each step lets newly bound
            // rows load their content.
            page.scrollBy(0, 1500)
            StartHarness.settle(500)
            below += StartHarness.capture(main)
        }
        assertTrue(below.toString(), below.containsAll(listOf("Top events", "Latest videos", "Tennis highlights of the week", "Live and upcoming", "Northbridge vs Eastvale", "Cup final")))
    }

    @Test
    fun homeStoriesRowOpensThePagerOnTheTappedStoryWhereAVoteIsCounted() {
        val main = openMain()
        val titles = listOf("Match highlights", "Who wins tonight?", "Behind the scenes")
        val shown = StartHarness.capture(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Stories") + titles))
        StartHarness.click("Who wins tonight?")
        val pager = StartHarness.next() as StoryPagerActivity
        StartHarness.capture(pager)
        // Several story fragments may be attached, and the resumed one is on screen. single fails
        // unless exactly one is resumed.
        val page = pager.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().single { it.isResumed }
        assertEquals("Who wins tonight?", page.requireView().findViewById<TextView>(TR.id.storyteller_storyFragment_header_title).text.toString())
        // The user holds the page while choosing.
        page.storyViewModel.setPaused(true, false)
        // The poll answer's id is both its view's tag and the server's key for its vote count.
        val home = "a0000000-0000-4000-8000-000000000001"
        val votes = StartHarness.server.stories.voteCount(home)
        val answer = StartHarness.find(page.requireView()) { it.tag == home }!!
        StartHarness.click(answer.findViewById<View>(TR.id.storyteller_pollItem_cardView))
        // The server's count for the tapped answer must rise by exactly one.
        assertEquals(votes + 1, StartHarness.server.stories.voteCount(home))
    }

    @Test
    fun aDatePickedInTheScheduleFilterNarrowsItsRows() {
        val main = openMain()
        StartHarness.click("Not now")
        StartHarness.click("Schedule")
        val shown = StartHarness.capture(main)
        // The second row goes on below the screen.
        (StartHarness.find(main.window.decorView) { it.id == R.id.rv_schedule } as RecyclerView).scrollBy(0, 600)
        StartHarness.settle(500)
        // The first capture plus the one taken after scrolling 600 pixels cover both schedule
        // rows.
        val all = shown + StartHarness.capture(main)
        assertTrue(all.toString(), all.containsAll(listOf("Northbridge vs Eastvale", "Northbridge vs Southport")))
        StartHarness.click("Filter date title")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Filter date live")
        val live = StartHarness.capture(main)
        // The live choice keeps the Eastvale match and drops the Southport one.
        assertTrue(live.toString(), live.contains("Northbridge vs Eastvale"))
        assertFalse(live.contains("Northbridge vs Southport"))
        StartHarness.click("Filter date title")
        StartHarness.capture(main)
    }

    @Test
    fun searchShowsTheVideosMatchingTheQuery() {
        val main = openMain()
        StartHarness.click("Search")
        // Before any query is run, the page shows neither match.
        assertFalse(StartHarness.texts(main).contains("Northbridge vs Eastvale"))
        // With submit set to true, setQuery runs the search at once, and the settle lets the
        // results load. The lowercase query still finds the capitalised "Northbridge" titles.
        main.findViewById<SearchView>(R.id.searchView).setQuery("northbridge", true)
        StartHarness.settle()
        val shown = StartHarness.capture(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Northbridge vs Eastvale", "Northbridge vs Southport")))
        // The cup final's title lacks "northbridge", so it must stay out of the results.
        assertFalse(shown.contains("Cup Final: Riverton vs Westfield"))
    }

    @Test
    fun categoriesShowTheServersSportCategories() {
        val main = openMain()
        StartHarness.click("Categories")
        val shown = StartHarness.capture(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Football", "Ice Hockey", "Tennis", "Basketball", "Handball")))
    }

    @Test
    fun categoriesThatFailToLoadShowTheErrorPageWhoseTryAgainLoadsThem() {
        val main = openMain()
        // The server holds categories as a JSON object. Its data member is swapped for a string so
        // the next load fails.
        val categories = StartHarness.server.state.categories
        val data = categories.remove("data")
        // The finally block restores the real data even if an assertion fails, so the retry below
        // and later tests get the real list.
        try {
            categories.addProperty("data", "unavailable")
            StartHarness.click("Categories")
            assertTrue(StartHarness.capture(main).contains("Error page header"))
        } finally {
            categories.add("data", data)
        }
        // The error page's view with id button is the retry. Tapping it reloads from the restored
        // data.
        StartHarness.click(StartHarness.find(main.window.decorView) { it.id == R.id.button }!!)
        val shown = StartHarness.capture(main)
        assertTrue(shown.toString(), shown.contains("Football") && !shown.contains("Error page header"))
    }

    @Test
    @Config(shadows = [ShadowRelaunchingActivity::class])
    fun aLanguagePickedInTheSettingsShowsTheAppInThatLanguage() {
        // A user in the "de" portal (the server's country header names it), whose navigation has the settings.
        StartHarness.server.state.config.addProperty("country", "de")
        // The lowercase "de" holds only while openMain runs. The finally block sets "DE" right
        // after, even if openMain throws.
        val main = try { openMain() } finally { StartHarness.server.state.config.addProperty("country", "DE") }
        StartHarness.click("Settings")
        val shown = StartHarness.capture(main)
        // The settings page lists both languages and both portals, global and de.
        assertTrue(shown.toString(), shown.containsAll(listOf("English", "Deutsch", "global", "de")))
        StartHarness.click("Deutsch")
        // With ShadowRelaunchingActivity, picking a language finishes the activity and starts it
        // anew. next() returns the new activity, whose texts are now German.
        val relaunched = StartHarness.capture(StartHarness.next()!!)
        assertTrue(relaunched.toString(), relaunched.containsAll(listOf("Top-Events", "Neueste Videos", "Northbridge gegen Eastvale")))
    }
}
