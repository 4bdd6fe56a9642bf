/*
 * Checks the rules of the stories SDK against StoriesTestServer: per-page and per-story read
 * status, the stories the pager starts on, poll percentages, share text, settings errors, share
 * tracking and activity upload. setUp initialises the SDK and then loads the stories from the
 * server into loader.storiesRepo before any test body reads them. The scope and the loader are
 * lazy, so they are built only after initialize has run. Some objects come from the pager scope
 * the server creates, others from the global Koin graph.
 */
package com.torsano

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.torsano.ui.common.ShareBroadcastReceiver
import android.net.Uri
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.torsano.services.interactions.jobs.ActivityJob
import interaction.InteractionService
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.di.getKoin
import app.poll.PollAnswer
import app.reading.SettingsService
import app.reading.StatusRepository
import app.reading.StoryEventBus
import app.activity.ProcessUserActivityUseCase
import app.stories.StoriesLoader
import app.stories.filter.UnreadStorySelector
import app.stories2.CalculatePollPercent
import app.stories2.SharingTextBuilder
import app.story.ui.ContentDelegate
import app.story.ui.DelegatingActivityListener
import app.storyteller.settings.SettingsCallback
import com.torsano.domain.AdDto
import com.torsano.domain.ReadStatus
import com.torsano.domain.SettingsDto
import com.torsano.domain.ShareMethod
import com.torsano.domain.UserActivity
import com.torsano.services.Error
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class StoriesRulesTest {
    private val server = StoriesTestServer()
    /**
     * Lazy so the scope is created after initialize in setUp, not when the test instance is built.
     */
    private val scope by lazy { server.pagerScope() }
    private val loader by lazy { scope.get<StoriesLoader>() }
    /**
     * A getter, so every read sees the repository's current list.
     */
    private val stories get() = loader.storiesRepo.stories

    @Before
    fun setUp() {
        assertEquals(null, server.initialize())
        runBlocking { loader.refreshStories() }
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun readPagesStayReadAndANewPageMakesItsStoryUnread() {
        val statusRepo = getKoin().get<StatusRepository>()
        // The test needs a story with exactly two pages.
        val story = stories.first { it.pages.size == 2 }
        statusRepo.setPageReadStatus(story.pages[0], ReadStatus.READ)
        // Marking a read page UNREAD does not take it back: the next assert still expects READ.
        statusRepo.setPageReadStatus(story.pages[0], ReadStatus.UNREAD)
        assertEquals(ReadStatus.READ, statusRepo.applyPageStatuses(story.pages[0]).single().readStatus)

        // Marks the story read with its first page as the last one seen.
        statusRepo.setStoryReadStatus(story, ReadStatus.READ, story.pages[0].id)
        assertEquals(ReadStatus.READ, statusRepo.applyStoryStatuses(story).single().readStatus)
        val newPage = story.pages[1].copy(id = "new-page")
        // A page the status store has not seen makes the whole story unread again and becomes the
        // page the story opens on.
        val grown = statusRepo.applyStoryStatuses(story.copy(pages = story.pages + newPage)).single()
        assertEquals(ReadStatus.UNREAD, grown.readStatus)
        assertEquals("new-page", grown.initialPageId)
    }

    @Test
    fun anUnreadStoryStartsThePagerOnUnreadStoriesOnly() {
        val read = stories.last()
        getKoin().get<StatusRepository>().setStoryReadStatus(read, ReadStatus.READ, read.initialPageId)
        val selector = scope.get<UnreadStorySelector>()
        // Starting from the first story, the read story is left out, giving one fewer; starting
        // from the read story itself keeps them all.
        assertEquals(stories.size - 1, selector.selectStoriesFrom(stories.first().id).size)
        assertEquals(stories.size, selector.selectStoriesFrom(read.id).size)
    }

    @Test
    fun pollPercentagesUseTheLargestRemainderAndSumTo100() {
        // Three answers with one vote each, three votes in total.
        val answers = listOf(1, 1, 1).mapIndexed { i, votes -> PollAnswer(Uri.EMPTY, votes, "a$i", "a$i") }
        val percents = answers.indices.map { CalculatePollPercent().calculatePollPercents(answers, 3, it) }
        // Each share is 33 after flooring, 99 in all; the remainders tie, and the leftover point
        // goes to the first answer, giving 34, 33, 33.
        assertEquals(listOf(34, 33, 33), percents)
        // A total of zero gives null rather than a division by zero.
        assertEquals(null, CalculatePollPercent().calculatePollPercents(answers, 0, 0))
    }

    @Test
    fun sharingTextFillsThePlaceholders() {
        val builder = scope.get<SharingTextBuilder>()
        val imagePage = stories.first { it.title == "Match highlights" }.pages.first()
        // For an image page the text is the title, a blank line, then the link.
        assertEquals("Match highlights\n\nhttps://l.example/s", builder.buildShareText("Match highlights", "https://l.example/s", imagePage, false))
        val pollPage = stories.first { it.title == "Who wins tonight?" }.pages.first()
        // For a poll page the passed title "x" is not used; the text is the story's question,
        // "Vote at" and the link.
        assertEquals("Who wins tonight? Vote at https://l.example/p", builder.buildShareText("x", "https://l.example/p", pollPage, false))
    }

    @Test
    fun settingsAreLoadedAndSavedAndHttpErrorsMapped() {
        // After initialisation both the settings service and the event bus hold the served
        // settings, whose share method is LINK.
        assertEquals(ShareMethod.LINK, getKoin().get<SettingsService>().getSettings()?.shareMethod)
        assertEquals(ShareMethod.LINK, getKoin().get<StoryEventBus>().settings?.shareMethod)
        // Feeds SettingsCallback an HTTP error with the given code and returns the exception its
        // continuation was resumed with; the !! expects that resume to happen inside onResponse.
        fun errorFor(code: Int): Throwable? {
            var result: Result<SettingsDto?>? = null
            SettingsCallback(Continuation(EmptyCoroutineContext) { result = it })
                .onResponse(getKoin().get<api.ApiService>().settingsCall(), Response.error(code, "".toResponseBody()))
            return result!!.exceptionOrNull()
        }
        // 401 and 404 both map to InvalidAPIKeyError, while 500 maps to NetworkError.
        assertTrue(errorFor(401) is Error.InvalidAPIKeyError)
        assertTrue(errorFor(404) is Error.InvalidAPIKeyError)
        assertTrue(errorFor(500) is Error.NetworkError)
    }

    @Test
    fun aCompletedShareIsTrackedInThePagersScope() {
        val shared = mutableListOf<UserActivity>()
        scope.get<DelegatingActivityListener>().delegate = object : ContentDelegate {
            override fun onUserActivity(userActivity: UserActivity) { shared += userActivity }
            override fun userSwipedUpToApp(userActivity: String) = Unit
        }
        val page = stories.first().pages.first()
        // The intent carries the page id, the pager scope's id, which leads to this scope's
        // listener, and the component the user chose.
        ShareBroadcastReceiver().onReceive(ApplicationProvider.getApplicationContext(), Intent()
            .putExtra("SHARE_TRACKING_PAGE_ID", page.id).putExtra("SCOPE_ID", scope.id)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.mail", "com.mail.Send")))
        // Pumps the main looper until the delegate has received the share.
        idleUntil { shared.isNotEmpty() }
        assertEquals(UserActivity.EventType.SHARE_SUCCESS, shared.single().type)
        // The share method matches the short flattened form of the chosen component: package
        // com.mail with class com.mail.Send gives "com.mail/.Send".
        assertEquals("com.mail/.Send", shared.single().shareMethod)
    }

    @Test
    fun userActivitiesGoToTheAppThePixelAndTheApiAndTheJobUploadsThem() {
        startWorkManager()
        // WorkManager lives on for the process: drop upload work that earlier tests queued.
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).run { cancelAllWork().result.get(); pruneWork().result.get() }
        // The "{base}" placeholders in the stubbed ad become the server's address, and adId is set
        // from id.
        val ad = Json { ignoreUnknownKeys = true }.decodeFromString<List<AdDto>>(
            File("stubs/server/data/stories/ads.json").readText().replace("{base}", server.baseUrl.trimEnd('/'))
        ).single().let { it.copy(adId = it.id) }
        loader.adDtoRepo.ads = listOf(ad)
        val toApp = mutableListOf<UserActivity.EventType>()
        scope.get<DelegatingActivityListener>().delegate = object : ContentDelegate {
            override fun onUserActivity(userActivity: UserActivity) { toApp += userActivity.type }
            override fun userSwipedUpToApp(userActivity: String) = Unit
        }

        // Tracking OPENED_STORY on an ad's page id reaches the app as OPENED_AD.
        scope.get<ProcessUserActivityUseCase>().trackEvent(UserActivity.EventType.OPENED_STORY, pageId = ad.id)

        assertEquals(listOf(UserActivity.EventType.OPENED_AD), toApp)
        // Two activities are now stored for upload.
        assertEquals(2, getKoin().get<InteractionService>().getActivities().size)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ActivityJob").get().single()
        // The upload job is queued but has not run yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // The job as WorkManager runs it once the network is there.
        val wm = WorkManagerImpl.getInstance(context)
        // The parameters use WorkManagerImpl's own executors, database and factory, with run
        // attempt 0 and no tags, so the job runs as WorkManager would run it.
        val params = WorkerParameters(work.id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        assertTrue(runBlocking { ActivityJob(context, params).doWork() } is ListenableWorker.Result.Success)
        // After the job the ad's impression pixel was hit once, the stored activities are gone,
        // and the API received a single openedAd item.
        assertEquals(listOf("ad1-impression"), server.handler.pixelHits)
        assertTrue(getKoin().get<InteractionService>().getActivities().isEmpty())
        assertEquals("openedAd", server.handler.activities.single()["activityItemType"].toString().trim('"'))
    }
}
