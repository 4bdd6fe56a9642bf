/*
 * Checks Storyteller's global entry points against a StoriesTestServer: a refused API key leaves
 * it uninitialised, and a change of user clears saved read statuses and recorded answers. The
 * deep-link check accepts only the URL shapes listed.
 */
package com.torsano

import app.di.getKoin
import app.reading.AnalyticsTracker
import app.reading.ConfigStore
import app.reading.StatusRepository
import com.torsano.domain.PageReadStatusStore
import com.torsano.domain.ReadStatus
import com.torsano.domain.UserInput
import com.torsano.services.Error
import app.stories.StoriesLoader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorytellerRowTest {
    private val server = StoriesTestServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun refusedApiKeyFailsInitialisation() {
        // initialize gives back the error rather than throwing.
        val error = server.initialize(apiKey = "wrong-key")
        assertTrue(error is Error.InvalidAPIKeyError)
        assertFalse(Storyteller.isInitialized)
    }

    @Test
    fun aNewUserClearsTheStatusStores() {
        server.initialize(user = "user-1")
        val scope = server.pagerScope()
        runBlocking { scope.get<StoriesLoader>().refreshStories() }
        val statusRepo = getKoin().get<StatusRepository>()
        val page = scope.get<StoriesLoader>().storiesRepo.stories.first().pages.first()
        statusRepo.setPageReadStatus(page, ReadStatus.READ)
        // Saved to the config store, so the later EMPTY check shows that the user change cleared
        // it.
        statusRepo.persistStatuses()
        getKoin().get<AnalyticsTracker>().addAnswer("a1")

        // Setting the same user again keeps the page read.
        Storyteller.setUserDetails(UserInput("user-1"))
        assertEquals(ReadStatus.READ, statusRepo.applyPageStatuses(page).single().readStatus)

        Storyteller.setUserDetails(UserInput("user-2"))
        // A different user resets the page to UNREAD, empties the saved store and forgets the
        // answer.
        assertEquals(ReadStatus.UNREAD, statusRepo.applyPageStatuses(page).single().readStatus)
        assertEquals(PageReadStatusStore.EMPTY, getKoin().get<ConfigStore>().pageReadStatusStore)
        assertFalse(getKoin().get<AnalyticsTracker>().hasAnswer("a1"))
    }

    @Test
    fun deepLinkPattern() {
        val story = "0b6b6f2e-1c1e-4d7a-9a51-3f0a7d1e2b01"
        val page = "5f7d2c1a-0e3b-4a6f-8c21-9b7e4d3a1c01"
        // Both accepted forms end in a story id and at least one page id after their first path
        // segment.
        assertTrue(Storyteller.isStorytellerDeepLink("https://stories.example/open/$story/$page"))
        assertTrue(Storyteller.isStorytellerDeepLink("app://go/$story/$page/$page"))
        // Rejected: no page id, a path of show instead of open, and a trailing slash.
        assertFalse(Storyteller.isStorytellerDeepLink("https://stories.example/open/$story"))
        assertFalse(Storyteller.isStorytellerDeepLink("https://stories.example/show/$story/$page"))
        assertFalse(Storyteller.isStorytellerDeepLink("https://stories.example/open/$story/$page/"))
    }
}
