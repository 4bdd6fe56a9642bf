/*
 * Votes in a story poll against the stories test server, then reopens the pager in a new scope and
 * checks that the refreshed answers show the vote. WorkManager is started before the SDK is
 * initialised because a vote schedules the upload job.
 */
package com.torsano

import androidx.work.WorkManager
import android.app.Application
import android.content.Intent
import app.stories.StoriesLoader
import app.story.ui.ShareLauncher
import app.storyteller.poll.StoryAction
import org.robolectric.Shadows.shadowOf
import app.stories2.PollAnswersMapper
import app.storyteller.poll.PollItemFooter
import app.storyteller.poll.PollItemText
import app.usecases.VotePollUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PollsTest {
    private val server = StoriesTestServer()
    /**
     * The answer being voted for; the server counts votes by this id.
     */
    private val home = "a0000000-0000-4000-8000-000000000001"

    @Before
    fun setUp() {
        startWorkManager()
        // initialize returns null on success.
        assertEquals(null, server.initialize())
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aVoteIsCountedAndShownAnsweredAfterReopeningWithPercentagesSummingTo100() {
        val scope = server.pagerScope()
        runBlocking { scope.get<StoriesLoader>().refreshStories() }
        // The poll page is the one whose id ends in "c03".
        val page = scope.get<StoriesLoader>().storiesRepo.stories.flatMap { it.pages }.first { it.id.endsWith("c03") }
        runBlocking { scope.get<VotePollUseCase>().submitPollVote(page, home) }
        // The server now has 13 votes for this answer.
        assertEquals(13, server.handler.voteCount(home))

        // The pager opened again: a new scope, the stories fetched anew with the server's counts.
        scope.close()
        // The first scope is closed before this one is made, so the stories, answers and mapper
        // here are built afresh.
        val reopened = server.pagerScope("pager-reopened")
        runBlocking { reopened.get<StoriesLoader>().refreshStories() }
        val items = reopened.get<PollAnswersMapper>().getPollAnswers(page.id)
        val answers = items.filterIsInstance<PollItemText>()
        assertEquals(listOf(true, false, false), answers.map { it.isSelected })
        assertTrue(items.all { it.voted })
        assertEquals(listOf(13, 5, 8), answers.map { it.voteCount })
        // 13, 5 and 8 of 26 are 50, about 19.2 and about 30.8 percent; floored they make 99, and
        // the largest remainder lifts 30 to 31, so the sum is 100.
        assertEquals(100, answers.sumOf { it.votePercentCount })
        // The footer total is 13 + 5 + 8.
        assertEquals(26, (items.last() as PollItemFooter).totalVotes)
    }
}
