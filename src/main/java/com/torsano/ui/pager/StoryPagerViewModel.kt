package com.torsano.ui.pager

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityJobUseCase
import app.activity.ProcessUserActivityUseCase
import app.logging.LoggingService
import app.reading.PageIndexStore
import app.stories.StoriesLoader
import app.stories.filter.UnreadStorySelector
import app.stories2.StoriesWithAdsDependencies
import app.stories2.StoryServiceHolder
import app.story.ConfigurationState
import app.story.PagerEvent
import app.story.StoriesState
import app.story.StoryEvent
import app.story.StoryPagerAction
import app.story.markInitialPageRead
import app.story.trackPageEvent
import app.story.ui.KoinViewModel
import app.story.ui.StoryState
import app.usecases.MarkPageAsReadUseCase
import app.usecases.StatusHolder
import com.torsano.domain.ClosedReason
import com.torsano.domain.OpenedReason
import com.torsano.domain.Page
import com.torsano.domain.Story
import com.torsano.domain.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The pager's state: the stories it shows (the tapped story's unread ones when it is unread, else
 * all, between two empty spacers that close the pager when reached), the current story, and the
 * events its story fragments and the activity exchange.
 */
internal class StoryPagerViewModel(
    private val startStoryId: String,
    val brandingColor: Int,
    private val userTriggered: Boolean,
    val stopStoryUseCase: StoryState,
    val markPageAsReadUseCase: MarkPageAsReadUseCase,
    val processUserActivityUseCase: ProcessUserActivityUseCase,
    val activityJobUseCase: ActivityJobUseCase,
    val pageIndexStore: PageIndexStore,
    val storiesWithAdsDependencies: StoriesWithAdsDependencies,
    val storyServiceHolder: StoryServiceHolder,
    val statusHolder: StatusHolder,
    val storiesLoader: StoriesLoader,
    private val unreadStorySelector: UnreadStorySelector
) : KoinViewModel() {

    val logger: LoggingService get() = loggingService

    val stories: List<Story> = listOf(Story.SPACER) + unreadStorySelector.selectStoriesFrom(startStoryId) + listOf(Story.SPACER)

    var storyIndex = stories.indexOfFirst { it.id == startStoryId }.coerceAtLeast(1).coerceAtMost(stories.size - 2)
    var currentStory: Story = stories[storyIndex]
    val currentPageIndex: Int get() = storyIndex

    /** How the first page was reached: a tap on the row or a deep link. */
    val pageSource: OpenedReason = if (userTriggered) OpenedReason.STORY_ROW_TAPPED else OpenedReason.STORY_DEEP_LINK

    var scrollState = -1
    var dragStartIndex: Int? = null
    var skipped = false
    var completed = false
    var isSkip = false

    /** Set while the next page that loads is a story's first page, which is then marked read. */
    var isInitialPending = true

    val storiesLiveData = MutableLiveData<StoriesState>(StoriesState.StoriesData(stories, storyIndex, brandingColor))
    val eventLiveData = MutableLiveData<StoryEvent?>()
    val transitionEvents = MutableLiveData<StoryEvent?>()
    val configurationLiveData = MutableLiveData<ConfigurationState>()
    val pagerEvents = MutableLiveData<PagerEvent?>()
    val actionLiveData = MutableLiveData<StoryPagerAction?>()

    /** Called when the pager settles on another story: its first page is marked read once it loads. */
    fun onStoryChanged() {
        isInitialPending = true
        eventLiveData.value = StoryEvent.ReloadStory(storyIndex, currentStory.id)
    }

    suspend fun recordPageLoaded(page: Page, isLastPage: Boolean, pages: List<Page>) {
        if (!isInitialPending) return
        isInitialPending = false
        markInitialPageRead(this, page, isLastPage && pages.size == 1, pages)
    }

    fun trackActivity(eventType: UserActivity.EventType, reason: ClosedReason? = null, view: View? = null) {
        val page = currentStory.pages.getOrNull(pageIndexStore.getInitialPageIndex(currentStory.id))
        GlobalScope.launch(Dispatchers.IO) {
            trackPageEvent(eventType, page, null, reason, null, view)
        }
    }

    /** Tracks the dismissal and asks the row for its cell, to return to it; the activity then finishes. */
    fun close(reason: ClosedReason, view: View?) {
        logger.debug("StoryPagerViewModel: close, reason = $reason, storyIndex = $storyIndex, storyId = ${currentStory.id}")
        trackActivity(UserActivity.EventType.DISMISSED_STORY, reason, view)
        actionLiveData.value = StoryPagerAction.Stop(currentStory.id)
    }

    fun closeStory(reason: ClosedReason, view: View?) = close(reason, view)
}
