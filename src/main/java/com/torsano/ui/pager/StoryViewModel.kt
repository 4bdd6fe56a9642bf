/*
 * Holds the state of one story's page pager and turns taps, long presses, page expiry and
 * lifecycle stops into LiveData events for the UI. On construction, reload looks up the story,
 * copies its pages, splits them into groups of consecutive pages that share a multimedia type, and
 * picks the starting page and group. Navigation then moves contentIndex forward one page at a
 * time. Each assignment goes through ContentIndexDelegate, which updates currentPage, and its own
 * delegate posts PageChanged when the page id differs. Analytics, read marking and ad events run
 * fire-and-forget on GlobalScope with Dispatchers.IO, while all LiveData writes use setValue and
 * so must happen on the main thread.
 */
package com.torsano.ui.pager

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.activity.ProcessUserActivityUseCase
import app.content.model.ContentGroup
import app.content.model.ContentIndex
import app.content.model.toContentIndex
import app.reading.PageIndexStore
import app.stories2.StoryFinder
import app.story.LinkEvent
import app.story.OpenedAdEventSender
import app.story.PagerEvent
import app.story.PagerState
import app.story.SendUserActivityCoroutine
import app.story.SendUserActivityWithViewCoroutine
import app.story.StoryData
import app.story.ui.KoinViewModel
import app.usecases.InteractionHolder
import app.usecases.MarkPageAsReadUseCase
import com.torsano.domain.MultimediaPageType
import com.torsano.domain.OpenedReason
import com.torsano.domain.Page
import com.torsano.domain.PageType
import com.torsano.domain.UserActivity
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class StoryViewModel(
    val storyId: String,
    pageIdToOpen: String?,
    val getStoryOrAdUseCase: StoryFinder,
    private val markPageAsReadUseCase: MarkPageAsReadUseCase,
    val interactionHolder: InteractionHolder,
    val recordAndSendAnalyticsUseCase: ProcessUserActivityUseCase,
    private val inMemoryStoreService: PageIndexStore
) : KoinViewModel(), LifecycleObserver {

    val isAdLiveData = MutableLiveData<Boolean>()
    val nonAdLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val pausedLiveData = MutableLiveData<Boolean>()
    val hintLiveData = MutableLiveData<LinkEvent>()
    val eventLiveData = MutableLiveData<PagerState?>()
    val contentLiveData = MutableLiveData<StoryData>()
    val navigationLiveData = MutableLiveData<PagerEvent?>()

    /**
     * Filled by reload; each inner list is a run of consecutive pages with the same multimedia
     * type, in page order, so every page index lands in exactly one group.
     */
    val pageGroups: MutableList<List<ContentIndex>> = mutableListOf()
    val pages: MutableList<Page> = mutableListOf()
    private var pageCount = 0
    /**
     * Index into pageGroups of the group holding contentIndex; it stays -1 until reload finds a
     * start page, and navigateNext indexes pageGroups with it, so reload must have succeeded
     * first.
     */
    var groupIndex = -1

    private var startTime = 0L
    var isAdStory = false

    /** When the last tap on the page was taken (StoryGestureHandler ignores taps within 100 ms). */
    var lastTapTime = 0L

    /** Set while the left edge of the page is pressed; StoryFragment then shows the edge. */
    val leftEdgePressed get() = pausedLiveData

    /**
     * The initial value does not run afterChange, so currentPage stays Page.EMPTY until
     * contentIndex is first assigned.
     */
    private val contentIndexDelegate = ContentIndexDelegate(ContentIndex("", 0), this)
    var contentIndex by contentIndexDelegate

    val currentPageDelegate = CurrentPageDelegate(
        Page.EMPTY,
        this
    )
    var currentPage by currentPageDelegate
        private set

    /**
     * The properties above are initialized before this block, so reload can already use the
     * delegates and LiveData; since reload calls setValue, the view model must be created on the
     * main thread.
     */
    init {
        Log.i("DEBUG", "${StoryViewModel::class.java.simpleName}: init")
        reload(true, pageIdToOpen)
    }

    fun onOpenLinkClicked() {
        // Does nothing when the current index has no page, or when the page has neither a swipe-up
        // URL nor a Play Store id.
        val swipeUrl = pages.getOrNull(contentIndex.absolutePageIndex) ?: return
        if (swipeUrl.swipeUpUrl.isBlank() && swipeUrl.playStoreId.isBlank()) return

        loggingService.log(
            "${StoryViewModel::class.java.simpleName}: onOpenLinkClicked, pageIndex = ${contentIndex.absolutePageIndex}, pageId = ${contentIndex.pageId}, storyId = ${storyId}"
        )

        recordActivity(contentIndex, UserActivity.EventType.SWIPED_UP)

        // With active observers setValue delivers Dismiss at once; resetting to null afterwards
        // keeps a later observer from receiving the same Dismiss again.
        navigationLiveData.value = PagerEvent.Dismiss
        navigationLiveData.value = null
    }

    fun navigateNext(isTapOrSwipe: Boolean, view: View?) {
        val tag: String

        // Example: with 5 pages and current index 4, nextPageIndex is 5, which exceeds pageCount -
        // 1 = 4, so the story is left instead of moving a page.
        val nextPageIndex = contentIndex.absolutePageIndex + 1
        if (nextPageIndex > pageCount - 1) {
            tag = "NavigateToNextStory"
            navigationLiveData.value =
                PagerEvent.NavigateToNextStory(isTapOrSwipe)
            // Only a tap or swipe at the end counts as skipping; an expired last page arrives with
            // false and records nothing extra.
            if (isTapOrSwipe) {
                recordActivity(contentIndex, UserActivity.EventType.SKIPPED_STORY, view = view)
            }
        } else {
            val nextPage = pages.getOrNull(contentIndex.absolutePageIndex + 1) ?: return

            val nextContent = nextPage.toContentIndex(contentIndex.absolutePageIndex + 1)
            // Assigning contentIndex updates currentPage through ContentIndexDelegate, which posts
            // PageChanged when the page id changes.
            contentIndex = nextContent
            // Groups are consecutive runs, so leaving the current group means entering the next;
            // example: groups [[0, 1], [2], [3]], moving from page 1 to 2 finds 2 absent from
            // group 0, sets groupIndex to 1 and sends NavigateToGroup with the list [2].
            if (!pageGroups[groupIndex].contains(contentIndex)) {
                tag = "NavigateToNextGroup"
                groupIndex++
                val eventPayload = PagerEvent.NavigateToGroup(
                    ContentGroup(
                        storyId,
                        contentIndex,
                        ArrayList(pageGroups[groupIndex]),
                        nextPage.getMultimediaPageType()
                    )
                )
                navigationLiveData.value = eventPayload
            } else {
                if (isTapOrSwipe) {
                    navigationLiveData.value = PagerEvent.NavigateToNextPage(nextPageIndex)
                    tag = "NavigateToNextPage"
                } else {
                    navigationLiveData.value = PagerEvent.NavigateToNextPageExpired(nextPageIndex)
                    tag = "NavigateToNextPageExpired"
                }
            }
            showUrlHint(contentIndex)

            // Reaching the final page counts as completing the story; the record is sent after a
            // 100 ms delay on the IO dispatcher.
            if (contentIndex.absolutePageIndex == pages.size - 1) {
                GlobalScope.launch(Dispatchers.IO) {
                    delay(100)
                    recordActivity(contentIndex, UserActivity.EventType.COMPLETED_STORY)
                }
            }

            // Runs after contentIndex was updated, so the page just reached is the one marked
            // read.
            markContentAsRead(if (isTapOrSwipe) OpenedReason.STORY_TAP else OpenedReason.STORY_AUTO_PLAYBACK)
        }

        if (tag.isNotEmpty()) {
            loggingService.log(
                "${StoryViewModel::class.java.simpleName}: ${tag}, isUserTriggered = $isTapOrSwipe, targetPageIndex = ${nextPageIndex}, pageIndex = ${contentIndex.absolutePageIndex}, pageId = ${contentIndex.pageId}, storyId = $storyId"
            )
        }
    }

    /**
     * Runs off the main thread. contentIndex is read before the coroutine starts, so the page
     * current at the call is the one that gets marked.
     */
    private fun markContentAsRead(reason: OpenedReason) {
        val index = contentIndex
        GlobalScope.launch(Dispatchers.IO) {
            markPageAsReadUseCase.markPageAsRead(index.pageId)
            recordAndSendAnalyticsUseCase.trackEvent(
                eventType = UserActivity.EventType.OPENED_PAGE,
                pageId = index.pageId,
                extraText1 = reason.serializedValue
            )
            Log.i("DEBUG", "markContentAsRead ${contentLiveData.value?.story?.title} [${index.absolutePageIndex}]")
        }

        // Launched in its own coroutine, so there is no order between it and the read marking
        // above.
        if (isAdStory) {
            GlobalScope.launch(Dispatchers.IO) {
                OpenedAdEventSender(this@StoryViewModel).run()
            }
        }
    }

    /**
     * Called when the current page's time ends: records COMPLETED_PAGE for the finished page,
     * resets eventLiveData to Initial on the last page, then advances with isTapOrSwipe false,
     * which on the last page leaves the story without a SKIPPED_STORY record.
     */
    fun onPageContentExpired(view: View?) {
        loggingService.log(
            "${StoryViewModel::class.java.simpleName}: ${::onPageContentExpired.name}, pageIndex = ${contentIndex.absolutePageIndex}, pageId = ${contentIndex.pageId}, storyId = ${storyId}"
        )
        recordActivity(contentIndex, UserActivity.EventType.COMPLETED_PAGE, view = view)
        if (contentIndex.absolutePageIndex == pages.size - 1) {
            eventLiveData.value = PagerState.Initial
        }
        navigateNext(false, view)
    }

    /**
     * Hides the link hint and asks the UI to pause; the analytics pause event is recorded only for
     * store ads inside ad stories.
     */
    fun onPageLongPressDown(isTapOrSwipe: Boolean, isStoreAd: Boolean) {
        loggingService.log(
            "${StoryViewModel::class.java.simpleName}: ${::onPageLongPressDown.name}, pageIndex = ${contentIndex.absolutePageIndex}, pageId = ${contentIndex.pageId}, storyId = ${storyId}"
        )

        hintLiveData.value = LinkEvent.Dismiss
        navigationLiveData.value = PagerEvent.UserPause(isTapOrSwipe)
        if (isStoreAd && isAdStory) {
            recordActivity(contentIndex, UserActivity.EventType.PAUSED_AD_PAGE)
        }
    }

    /**
     * Counterpart of onPageLongPressDown: shows the current page's hint again, clears
     * pausedLiveData and sends UserResume carrying whether the story is an ad.
     */
    fun onPageLongUp(isStoreAd: Boolean) {
        loggingService.log(
            "${StoryViewModel::class.java.simpleName}: ${::onPageLongUp.name}, pageIndex = ${contentIndex.absolutePageIndex}, pageId = ${contentIndex.pageId}, storyId = ${storyId}"
        )

        showUrlHint(contentIndex)
        pausedLiveData.value = false
        navigationLiveData.value = PagerEvent.UserResume(isAdStory)
        if (isStoreAd && isAdStory) {
            recordActivity(contentIndex, UserActivity.EventType.RESUMED_AD_PAGE)
        }
    }

    /**
     * An index with no page leaves hintLiveData unchanged; otherwise it receives either Show with
     * the page's swipe-up text or Dismiss.
     */
    private fun showUrlHint(index: ContentIndex) {
        val redItemX = pages.getOrNull(index.absolutePageIndex) ?: return
        loggingService.log(
            "b: displayUrlHint, storyId = $storyId, pageId ${redItemX.id}"
        )

        hintLiveData.value = if (redItemX.showSwipeUpUi) {
            LinkEvent.Show(redItemX.swipeUpText)
        } else {
            LinkEvent.Dismiss
        }
    }

    /**
     * Returns at once; the event is built and sent on the IO dispatcher, so callers get no result
     * or failure back.
     */
    fun recordActivity(
        content: ContentIndex,
        eventType: UserActivity.EventType,
        openedReason: OpenedReason? = null,
        view: View? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            SendUserActivityWithViewCoroutine(
                this@StoryViewModel,
                eventType,
                content,
                openedReason,
                view
            ).run()
        }
    }

    /**
     * Unlike recordActivity, tracking runs synchronously on the caller's thread, and only when
     * currentPage is a video page.
     */
    fun recordVideoActivity(
        activityType: UserActivity.EventType,
        isFirstBuffering: Boolean? = null,
        bufferingDurationMillis: Long? = null
    ) {
        if (currentPage.type == PageType.VIDEO) {
            recordAndSendAnalyticsUseCase
                .trackEvent(
                    eventType = activityType,
                    pageId = currentPage.id,
                    extraBoolean1 = isFirstBuffering,
                    extraDouble1 = bufferingDurationMillis
                )
        }
    }

    /**
     * Rebuilds all page state for storyId; init calls it with isStorytellerHost true. An unknown
     * story returns before any state or LiveData is touched.
     */
    fun reload(isStorytellerHost: Boolean, pageIdToOpen: String?) {
        loggingService.log(
            "${StoryViewModel::class.java.simpleName}: ${::reload.name}, storyId = $storyId, forcedPageId = $pageIdToOpen"
        )
        val story = getStoryOrAdUseCase.findStory(storyId) ?: return
        this.loadingLiveData.value = true

        pages.clear()
        pages.addAll(story.pages)
        // A story with no pages ends here with loading cleared, no groups built and no
        // LoadComplete posted.
        if (pages.isEmpty()) {
            this.loadingLiveData.value = false
            return
        }

        pageCount = pages.size

        pageGroups.clear()
        // Consecutive pages with the same multimedia type form one group
        val result = arrayListOf<ArrayList<ContentIndex>>()
        var type = MultimediaPageType.EMPTY
        // The property is written as this.pageGroups below. Example: page types [IMAGE, IMAGE, VIDEO, IMAGE] give groups [[0, 1],
        // [2], [3]].
        val groups = when (pages.size) {
            0 -> emptyList()
            else -> {
                // outIndex rises by one each time the type differs from the previous page; a new
                // inner list is appended when outIndex passes the end of result, otherwise the
                // page joins the last list.
                var outIndex = -1
                pages.forEachIndexed { index, item ->
                    if (type != item.getMultimediaPageType()) {
                        type = item.getMultimediaPageType()
                        outIndex++
                    }
                    if (outIndex > result.size - 1) {
                        result.add(
                            outIndex, arrayListOf(
                                item.toContentIndex(index)
                            )
                        )
                    } else {
                        result[outIndex]
                            .add(item.toContentIndex(index))
                    }
                }
                result
            }
        }
        this.pageGroups += groups

        // A null or unmatched page id gives -1, so the start falls back to the index stored for
        // this story in PageIndexStore.
        val pageIdIndex = pages.indexOfFirst { it.id == pageIdToOpen }.let {
            if (it == -1) {
                inMemoryStoreService.getInitialPageIndex(storyId)
            } else {
                it
            }
        }

        // A stored index beyond the pages, for example 7 with 4 pages, restarts at page 0; a
        // negative one makes getOrNull below return null and ends reload.
        val pageIndex = when {
            pageIdIndex < pages.size -> pageIdIndex
            else -> 0
        }
        val redItemX = pages.getOrNull(pageIndex) ?: return
        contentIndex = redItemX.toContentIndex(pageIndex)
        // Finds the group holding the start page; example: start page 3 with groups [[0, 1], [2],
        // [3]] gives groupIndex 2.
        groupIndex = this.pageGroups.indexOf(this.pageGroups.find { it.contains(contentIndex) })
        val list = ArrayList(this.pageGroups[groupIndex])

        val redItem = ContentGroup(
            storyId,
            contentIndex,
            list,
            pages[pageIndex].getMultimediaPageType()
        )

        isAdStory = story.isAd

        // Only the host call republishes the story and starting group; other callers refresh
        // pages, groups and flags without it.
        if (isStorytellerHost) {
            contentLiveData.value = StoryData(story, redItem)
        }
        isAdLiveData.value = isAdStory
        nonAdLiveData.value = !isAdStory
        showUrlHint(contentIndex)
        // Posted last. When reload runs from init nothing observes yet, so any PageChanged posted
        // by the contentIndex assignment above is replaced and only LoadComplete reaches the first
        // observer.
        eventLiveData.value =
            PagerState.LoadComplete(redItemX)
    }

    /** A page reached by going back: its link hint shows. */
    fun onPageSelected(index: ContentIndex) = showUrlHint(index)

    /** Marks the current page read, opened for the given reason. */
    fun setOpenedReason(reason: OpenedReason) = markContentAsRead(reason)

    /** Pauses or resumes the page for an open or dismiss transition of the pager. */
    fun setPaused(isPaused: Boolean, hideOverlay: Boolean) {
        // Pausing from here never records ad pause or resume events, since isStoreAd is passed as
        // false.
        if (isPaused) onPageLongPressDown(hideOverlay, false) else onPageLongUp(false)
    }

    /** Resumes (or pauses) the page at the end (or start) of a swipe between stories. */
    fun setTransitionPaused(isPaused: Boolean) = setPaused(isPaused, false)

    /**
     * Suspends in the caller's coroutine instead of launching on GlobalScope like recordActivity.
     */
    suspend fun sendUserActivity(eventType: UserActivity.EventType) =
        SendUserActivityCoroutine(this, eventType).run()

    companion object

    /**
     * Keeps currentPage in step with contentIndex; an empty page list or an index at or past
     * pages.size leaves currentPage as it was.
     */
    private class ContentIndexDelegate(
        initialValue: ContentIndex,
        private val model: StoryViewModel
    ) :
        ObservableProperty<ContentIndex>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: ContentIndex,
            newValue: ContentIndex
        ) {
            if (model.pages.isEmpty() || model.contentIndex.absolutePageIndex >= model.pages.size) {
                return
            }
            val redItem = model.pages[model.contentIndex.absolutePageIndex]
            model.currentPage = redItem
        }
    }

    /**
     * Clears any pending navigation command when the observed lifecycle stops, so it is not
     * replayed when observers become active again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        navigationLiveData.value = null
    }

    /**
     * Posts PageChanged only when the page id differs, so reassigning the same page sends nothing.
     */
    class CurrentPageDelegate(
        initialValue: Page,
        private val model: StoryViewModel
    ) :
        ObservableProperty<Page>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Page, newValue: Page) {
            if (oldValue.id != newValue.id) {
                model.eventLiveData.value = PagerState.PageChanged(newValue)
            }
        }
    }
}
