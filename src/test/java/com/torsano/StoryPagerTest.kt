/*
 * Drives the story pager under Robolectric the way a user does: each test opens it by tapping a
 * row cell, runs the main looper until the views reach an expected state, sends taps and drags as
 * synthesized touch events, and checks the shown page, read statuses, started intents and the test
 * server's vote counts. setUp initializes against a StoriesTestServer serving a temporary copy of
 * the stories data and loads the story list. tearDown destroys the pager, closes the server and
 * deletes the copy. Waits go through waitFor, so a timeout reports the pager's fragments, current
 * item and stories.
 */
package com.torsano

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.io.File
import java.nio.file.Files
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.di.getKoin
import app.reading.StatusRepository
import app.stories.StoriesLoader
import app.story.StoryFragment
import app.storyteller.poll.PollFragment
import com.torsano.domain.ReadStatus
import com.torsano.domain.Story
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.row.StorytellerRowView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StoryPagerTest {
    // A copy of the stories data, which a test may change.
    private val data = Files.createTempDirectory("stories").toFile().also { File("stubs/server/data/stories").copyRecursively(it, true) }
    /**
     * Serves the copy in data; JUnit builds a new instance per test, so each test starts from an
     * unchanged copy.
     */
    private val server = StoriesTestServer(data)
    private lateinit var stories: List<Story>
    private lateinit var rowActivity: FragmentActivity
    /**
     * Set only by tapRowCell; pager and page throw if read before a tap, and tearDown checks
     * isInitialized for the same reason.
     */
    private lateinit var controller: ActivityController<StoryPagerActivity>
    private val pager get() = controller.get()

    @Before
    fun setUp() {
        startWorkManager()
        // initialize gives back null on success and the error otherwise.
        assertEquals(null, server.initialize())
        val scope = server.pagerScope("setup")
        // refreshStories finishes before setUp returns, so stories is filled before any test runs.
        runBlocking { scope.get<StoriesLoader>().refreshStories() }
        stories = scope.get<StoriesLoader>().storiesRepo.stories
    }

    @After
    fun tearDown() {
        // Destroying the pager releases its video player before the next test.
        if (::controller.isInitialized && !pager.isDestroyed) controller.pause().stop().destroy()
        server.close()
        data.deleteRecursively()
    }

    /** Opens the pager as a tap on the row cell of the story with this title does. */
    private fun tapRowCell(title: String) {
        // A fresh host activity per tap, taken by setup() to resumed so the row is attached to a
        // running activity.
        rowActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = StorytellerRowView(rowActivity)
        rowActivity.setContentView(row)
        row.reloadData()
        // Cells may not exist right after reloadData, so the looper runs until this title's cell
        // does.
        idleUntil { cell(row, title) != null }
        cell(row, title)!!.performClick()
        // The pager starts once the cell's pop animation has ended.
        idleUntil { shadowOf(rowActivity).peekNextStartedActivity() != null }
        // Unlike the peek above, this takes the intent off the shadow's queue.
        val intent = shadowOf(rowActivity).nextStartedActivity
        assertEquals(StoryPagerActivity::class.java.name, intent.component!!.className)
        // The pager is built from the intent the row sent, so it opens on the story the row put in
        // it.
        controller = Robolectric.buildActivity(StoryPagerActivity::class.java, intent).setup()
    }

    /**
     * Looks only at the row's direct children; a child without the title view yields null text and
     * never matches, and null comes back when no child has this title.
     */
    private fun cell(row: StorytellerRowView, title: String): View? = (0 until row.childCount).map { row.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.storyteller_storyItem_titleView)?.text?.toString() == title }

    /**
     * Any failure is caught and turned into text, so building the report never hides the timeout
     * it explains.
     */
    private fun dump(): String = try {
        "fragments=" + pager.supportFragmentManager.fragments.map { "${it.javaClass.simpleName}:${it.lifecycle.currentState}:" + (it.view?.findViewById<TextView>(R.id.storyteller_storyFragment_header_title)?.text) } +
            " item=" + pager.binding.storytellerStoryPager.currentItem + " stories=" + pager.viewModel.stories.map { it.title }
    } catch (e: Throwable) { "dump failed $e" }

    /**
     * Only AssertionError is wrapped, rethrown with the dump as message and the first error as
     * cause; other throwables pass through.
     */
    private fun waitFor(condition: () -> Boolean) = try { idleUntil(condition = condition) } catch (e: AssertionError) { throw AssertionError(dump(), e) }

    /**
     * The one resumed StoryFragment, looked up on each read; first throws when none is resumed.
     */
    private val page: StoryFragment
        get() = pager.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().first { it.isResumed }

    /** The answers' list of the poll page on show. */
    private fun pollList() = page.childFragmentManager.fragments.filterIsInstance<PollFragment>().single().requireView().findViewById<RecyclerView>(R.id.storyteller_pollPage_recyclerView)
    /**
     * Null while the page has no view, which compares unequal, so a wait just goes on.
     */
    private fun shownTitle() = page.view?.findViewById<TextView>(R.id.storyteller_storyFragment_header_title)?.text?.toString()
    private fun shownSection() = page.view?.findViewById<View>(R.id.storyteller_storyFragment_indicator)?.getTag(R.string.storyteller_tag_section_index)
    /**
     * single() needs exactly one status for the one page; true only for READ.
     */
    private fun isRead(story: Story, index: Int) =
        getKoin().get<StatusRepository>().applyPageStatuses(story.pages[index]).single().readStatus == ReadStatus.READ

    /** A touch through the pager's window at these points of the view: down, moves, up. */
    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        // Points are relative to the view, but dispatchTouchEvent on the activity takes window
        // coordinates, so the view's window position is added.
        val origin = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10L, action, origin[0] + x, origin[1] + y, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A tap at this share of the page's width, well after the last one (so no double tap). */
    private fun tapAt(fraction: Float) {
        // Before layout the width is 0, and every fraction would tap at x 0.
        waitFor { page.requireView().width > 0 }
        // The gesture handler drops taps within 100 ms of the last one by the wall clock.
        Thread.sleep(150)
        // The sleep moves only the wall clock; this moves the looper's clock, which
        // SystemClock.uptimeMillis in touch reads, and runs what falls due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        val view = page.requireView()
        // Two equal points, a DOWN and UP on one spot: at 0.8 on a 1000 px wide page both land at
        // x 800, half-way down.
        touch(view, view.width * fraction to view.height / 2f, view.width * fraction to view.height / 2f)
    }

    @Test
    fun aTapOnARowCellOpensThePagerOnThatStoryAndTapsOnTheRightMovePageByPageToTheNextStory() {
        val (highlights, poll, scenes) = stories
        getKoin().get<StatusRepository>().setStoryReadStatus(poll, ReadStatus.READ, poll.initialPageId)
        tapRowCell("Match highlights")

        // The first page of the tapped story shows and is marked read; the read poll story is left out.
        waitFor { shownTitle() == highlights.title && page.view!!.findViewById<View>(R.id.storyteller_imagePage_imageView).tag != null }
        waitFor { isRead(highlights, 0) }
        // The pager's list has one extra entry before and one after the stories; dropping both
        // leaves highlights then scenes, with no poll between.
        assertEquals(listOf(highlights.id, scenes.id), pager.viewModel.stories.drop(1).dropLast(1).map { it.id })

        // The first right-zone tap moves highlights to section 1; the next goes on to the story
        // after it in the list, scenes.
        tapAt(0.8f)
        waitFor { shownSection() == 1 }
        tapAt(0.8f)
        waitFor { shownTitle() == scenes.title }
        // Item 0 is the start spacer and item 1 highlights, so scenes is item 2.
        assertEquals(2, pager.binding.storytellerStoryPager.currentItem)
        waitFor { isRead(highlights, 1) && isRead(scenes, 0) }
    }

    @Test
    fun votingOnAPollPageShowsTheResultsOnceAndTheServerCountsTheVote() {
        tapRowCell("Who wins tonight?")
        // Finds an answer's row by its tag, the answer id; single() throws unless exactly one row
        // has it.
        val row = { id: String -> (0 until pollList().childCount).map { pollList().getChildAt(it) }.single { it.tag == id } }
        val percent = { id: String -> row(id).findViewById<TextView>(R.id.storyteller_pollItem_statBar_percentText) }
        val home = "a0000000-0000-4000-8000-000000000001"
        val draw = "a0000000-0000-4000-8000-000000000002"
        // Three answers plus the row at index 3 that holds the vote total.
        waitFor { pollList().childCount == 4 }
        assertEquals(View.GONE, percent(home).visibility)
        // Once the poll's images are in, no spinner stays over it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.GONE, page.childFragmentManager.fragments.filterIsInstance<PollFragment>().single().progressBar.visibility)

        row(home).findViewById<View>(R.id.storyteller_pollItem_cardView).performClick()
        // Waiting on the server's own count shows the vote request reached it, not just the UI.
        waitFor { server.handler.voteCount(home) == 13 }
        waitFor { percent(home).visibility == View.VISIBLE }
        // With the % stripped, the three rounded percentages must sum to exactly 100.
        assertEquals(100, listOf(home, draw, "a0000000-0000-4000-8000-000000000003").sumOf { percent(it).text.toString().removeSuffix("%").toInt() })
        assertEquals("26 votes", pollList().getChildAt(3).findViewById<TextView>(R.id.storyteller_pollItem_countTotal_value).text.toString())

        // One vote per poll: a second answer is not counted.
        row(draw).findViewById<View>(R.id.storyteller_pollItem_cardView).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(5, server.handler.voteCount(draw))
    }

    @Test
    fun anImageAnswerWhoseImageDoesNotLoadStillShowsItsTitle() {
        // The poll's answers are images, and the server has none for the last one.
        val polls = File(data, "polls.json")
        val images = mutableListOf("answer-a.png", "answer-b.png", "missing.png")
        // Each empty imageUrl, in file order, gets the next name, so the third answer points at
        // missing.png; a fourth empty one would make removeAt throw.
        polls.writeText(polls.readText().replace(Regex("\"imageUrl\": \"\"")) { "\"imageUrl\": \"{base}/media/${images.removeAt(0)}\"" })
        tapRowCell("Who wins tonight?")
        waitFor { pollList().childCount == 4 }
        // The user holds the page while the images come in.
        page.storyViewModel.setPaused(true, false)
        val titles = { (0 until 3).map { pollList().getChildAt(it).findViewById<TextView>(R.id.storyteller_pollItem_titleView).text.toString() } }
        waitFor { titles() == listOf("Home", "Draw", "Away") }
    }

    private fun progress() = page.binding!!.storytellerStoryFragmentIndicator.event.progress

    // The gesture rules: left zone, swipe up, drag down.
    @Test
    fun aTapOnTheLeftGoesBackAPageAndOnTheFirstPageOfTheFirstStoryStartsItOver() {
        tapRowCell("Match highlights")
        // The first page's timer starts once its image is in; a tap before that would race it.
        waitFor { shownTitle() == "Match highlights" && page.view!!.findViewById<View>(R.id.storyteller_imagePage_imageView).tag != null }
        tapAt(0.8f)
        waitFor { shownSection() == 1 }
        tapAt(0.1f)
        waitFor { shownSection() == 0 && progress() > 0f }
        // Before the first story lies only the pager's start spacer: the story starts over instead.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val shownFor = progress()
        tapAt(0.1f)
        // Lower progress on the same section means its timer restarted rather than the page
        // changing.
        waitFor { shownSection() == 0 && progress() < shownFor }
        assertEquals(1, pager.binding.storytellerStoryPager.currentItem)
        assertTrue(!pager.isFinishing)
    }

    @Test
    fun aSwipeUpOpensThePagesLinkAndADragDownSpringsBackOrClosesThePager() {
        tapRowCell("Match highlights")
        waitFor { page.view?.findViewById<View>(R.id.storyteller_imagePage_imageView)?.tag != null }
        val view = page.requireView()
        val x = view.width / 2f
        // A swipe up from 80% to 30% of the page's height, with one move between.
        touch(view, x to view.height * 0.8f, x to view.height * 0.6f, x to view.height * 0.3f)
        // The link opener starts the link page from the application's context.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LinkActivity::class.java.name, intent.component?.className)
        val url = stories[0].pages[0].swipeUpUrl
        assertEquals(url, intent.getStringExtra("EXTRA_LINK_URL"))
        val webView = Robolectric.buildActivity(LinkActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.storyteller_link_webView)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // A short drag down springs back; a long one closes the pager.
        touch(page.requireView(), x to 100f, x to 120f, x to 140f)
        assertEquals(0f, pager.binding.storytellerStoryPagerContainer.translationY)
        assertTrue(!pager.isFinishing)
        // The drag above moves only 40 px; this one runs from y 100 to 90% of the height.
        touch(page.requireView(), x to 100f, x to 200f, x to view.height * 0.8f, x to view.height * 0.9f)
        waitFor { pager.isFinishing }
    }

    @Test
    fun aSwipeUpOnAStorePageOpensTheStoresPageOfTheApp() {
        tapRowCell("Behind the scenes")
        waitFor { shownTitle() == "Behind the scenes" && page.view?.findViewById<View>(R.id.storyteller_imagePage_imageView)?.tag != null }
        val view = page.requireView()
        touch(view, view.width / 2f to view.height * 0.8f, view.width / 2f to view.height * 0.6f, view.width / 2f to view.height * 0.3f)
        // No store app here: the store's web page opens.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.rennotec", intent.dataString)
    }

    @Test
    fun theShareButtonSendsTheShareIntentWithThePagesLink() {
        tapRowCell("Match highlights")
        waitFor { page.view?.findViewById<View>(R.id.storyteller_imagePage_imageView)?.tag != null }
        page.requireView().findViewById<View>(R.id.storyteller_storyFragment_shareBtn).performClick()
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent in EXTRA_INTENT; its text is the title, a blank line,
        // then the page's link.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Match highlights\n\nhttps://l.example/s", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
