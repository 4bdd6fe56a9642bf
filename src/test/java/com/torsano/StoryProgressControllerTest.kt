/*
 * Runs a StoryProgressController on Robolectric's paused main looper, moving its clock by hand. It
 * records each ProgressUpdate's value, and each other event's class and section, to check
 * milestone order and that a pause holds the progress.
 */
package com.torsano

import android.os.Looper
import app.progress.ProgressEvent
import app.progress.StoryProgressController
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoryProgressControllerTest {
    // The controller logs through the SDK's graph, which the test server's provider builds.
    private val server = StoriesTestServer()

    @After
    fun tearDown() = server.close()

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun quarterMilestonesComeOnceInOrderAndAHoldKeepsTheProgressUntilResumed() {
        val controller = StoryProgressController("story")
        val milestones = mutableListOf<String>()
        var progress = 0f
        // observeForever needs no lifecycle owner; null events are skipped.
        controller.events.observeForever { event ->
            when (event) {
                null -> {}
                is ProgressEvent.ProgressUpdate -> progress = event.progress
                else -> milestones += "${event.javaClass.simpleName}@${event.sectionIndex}"
            }
        }

        controller.seek(2, 0L, 1000L, resumeAfterUpdate = true)
        // 300 ms of the 1000 ms section is past the quarter mark, so FirstQuarter fires before the
        // pause.
        advance(300)
        controller.pause()
        val held = progress
        advance(2000)
        assertEquals(held, progress)
        assertEquals(listOf("Start@2", "FirstQuarter@2", "Pause@2"), milestones)

        controller.resume()
        // The further 1000 ms run the section to its end, so the other milestones and Expired
        // follow Resume.
        advance(1000)
        assertEquals(1f, progress)
        assertEquals(
            listOf("Start@2", "FirstQuarter@2", "Pause@2", "Resume@2", "MidPoint@2", "ThirdQuarter@2", "Expired@2"),
            milestones
        )

        // A new section sends no quarter milestone again until the flags are reset.
        controller.seek(3, 0L, 100L, resumeAfterUpdate = true)
        advance(300)
        // drop(7) skips the first section's events; the 100 ms section ends within 300 ms with
        // Expired but no quarter milestone.
        assertEquals(listOf("Resume@3", "Expired@3"), milestones.drop(7))
    }
}
