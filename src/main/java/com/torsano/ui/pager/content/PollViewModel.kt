/*
 * Drives a poll page inside a content group. At construction it loads the status story on the IO
 * dispatcher, collects the group's pages and finds the starting page. If the group has more than
 * one page, it prefetches the other pages' images and passes background video URIs to
 * PollUrisSetter, then hands the page to PollPageUpdater on MAIN. onNext and seekContent cancel
 * the image loads of the page being left, move pageIndex and rerun the page update. selectAnswer
 * builds and publishes the result list on MAIN, then submits the vote on IO. Observers read
 * contentLiveData, mediaEventLiveData and timerLiveData.
 */
package com.torsano.ui.pager.content

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import com.torsano.domain.PageType
import com.torsano.domain.PollType
import com.torsano.domain.ShareMethod
import app.content.model.ContentGroup
import download2.ContentDownloader
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LoggingService
import app.poll.PageUtils
import app.poll.Poll
import app.story.ui.ContentDelegate
import app.story.ui.ShareLauncher
import app.story.ui.WebLinkManager
import app.storyteller.poll.PollItem
import app.storyteller.poll.PollItemFooter
import app.storyteller.poll.PollItemImage
import app.storyteller.poll.PollItemText
import app.storyteller.poll.PollMediaEvent
import app.storyteller.poll.PollPageUpdater
import app.storyteller.poll.PollState
import app.storyteller.poll.PollUrisSetter
import app.storyteller.poll.StoryAction
import app.storyteller.poll.TimerState
import app.stories2.PollAnswersMapper
import app.stories2.StatusStoriesHolder
import app.stories2.PollUseCases
import app.stories2.StatusStoryFinder
import app.usecases.VotePollUseCase

/**
 * IO is passed to the base class and is also returned as backgroundDispatcher, so the init load
 * and the page updates started from navigation run on the same dispatcher.
 */
class PollViewModel constructor(
    contentGroup: ContentGroup,
    downloadService: ContentDownloader,
    deepLinkManager: ShareLauncher,
    webLinkManager: WebLinkManager,
    private val getStoryOrAdWithStatusUseCase: StatusStoryFinder,
    private val sendPollVoteUseCase: VotePollUseCase,
    private val getCurrentPollItemsUseCase: PollAnswersMapper,
    private val getPollItemsWithSelectedAnswerUseCase: PollUseCases,
    private val createPollDeepLinkWithAnswer: StatusStoriesHolder,
    delegate: ContentDelegate,
    private val IO: CoroutineDispatcher,
    private val MAIN: CoroutineDispatcher,
    private val picasso: Picasso,
) : ContentViewModel<PollState>(
    contentGroup,
    deepLinkManager,
    webLinkManager,
    downloadService,
    delegate,
    IO,
    MAIN
) {
    /**
     * Carries timer commands: ExtendTimer after a vote, TimerDone on finish, a state change on
     * pause and play, and null once the lifecycle stops.
     */
    val timerLiveData: MutableLiveData<TimerState> = MutableLiveData()
    /**
     * Starts as Idle and is replaced by an image or video event each time updateMediaEvent runs
     * for a current page.
     */
    val mediaEventLiveData: MutableLiveData<PollMediaEvent> = MutableLiveData(PollMediaEvent.Idle)

    /** True once the current poll was answered: its results show without the reveal animation. */
    var showResults = false
        /**
         * Only the orientationChanged observer writes this.
         */
        private set

    /**
     * Every assignment, including the same value, re-reads the current page's answers and sets
     * showResults from the first answer's isVoted. onPermissionChecked therefore refreshes the vote
     * flag each time it runs.
     */
    internal var orientationChanged by Delegates.observable(false) { _, _, newValue ->
        val pollAnswers = getCurrentPollItemsUseCase.getPollAnswers(currentPage?.id.orEmpty())
        // With no current page the lookup uses an empty id. An empty answer list gives false, so
        // results are shown only when the first answer reports a vote.
        showResults = pollAnswers.firstOrNull()?.voted == true
    }

    init {
        // Set synchronously so observers have a state before the background load finishes. If the
        // load finds no matching page, the state stays NoPoll.
        contentLiveData.value = PollState.NoPoll
        viewModelScope.launch(backgroundDispatcher) {
            val statusStory = getStoryOrAdWithStatusUseCase.findStatusStory(contentGroup.storyId)
            title = statusStory?.title.orEmpty()
            // A missing story yields no pages, so pageIndex becomes -1 below and the launch ends.
            val pageList = statusStory?.getPagesForContentGroup(contentGroup) ?: emptyList()
            contentPages.addAll(pageList)
            loggingService.warn("${javaClass.simpleName}: adding ${pageList.size} pages to contentPages")
            // indexOfFirst returns -1 when no page has the initial page id, and then neither
            // preloading nor the page update happens.
            pageIndex = contentPages.indexOfFirst { it.id == contentGroup.initialContentIndex.pageId }
            if (pageIndex == -1) return@launch
            // Preloading only happens when there is another page. With a single page, only
            // updatePollPage runs.
            if (contentPages.size > 1) {

                // The current page is excluded here. fetch() only warms Picasso's cache, without a
                // target to draw into.
                contentPages.filter { it.id != currentPage?.id }
                    .forEach {
                        loggingService.warn("PollViewModel: preloading from contentPages - " + it.id
                        )
                        val imageUris = it.pollData.collectImageUris()
                        for (uri in imageUris) {
                            picasso.load(uri).fetch()
                        }
                    }

                // For example, with three pages of which one has a background video, uris holds
                // that single video URI.
                val uris = contentPages.filter { it.pollData.hasBackgroundVideo() }
                    .map { it.pollData.backgroundVideoUri }
                viewModelScope.launch(MAIN) {
                    PollUrisSetter(this@PollViewModel, uris)()
                }
            }
            updatePollPage()
        }
    }

    /**
     * Share content based on page share method.
     *
     * @see ShareMethod
     */
    override fun shareContent(hasPermissions: Boolean) {
        // Content is paused before the early returns, so even a call that shares nothing leaves
        // playback paused.
        pauseContent()
        val page = currentPage ?: return
        // pauseOnForeground is set for the duration of a share, so a call that arrives while it is
        // set returns at this point.
        if (pauseOnForeground) return
        loggingService.debug("PollViewModel: shareContent, contentUrl = ${page.swipeUpUrl}, hasPermissions = $hasPermissions, pageIndex = ${currentPageInfo.absolutePageIndex}, pageId = ${currentPageInfo.pageId}, storyId = ${contentGroup.storyId}"
        )
        pauseOnForeground = true
        when (page.shareMethod) {
            ShareMethod.DEEP_LINK -> {
                val deepLink = page.deepLink
                // The page is looked up again in the list returned by the use case, so the answer
                // id comes from that list, not from the page object.
                val selectedAnswerId =
                    PageUtils.findPageById(createPollDeepLinkWithAnswer.getStoriesAndAdsWithStatusUseCase.getStoriesAndAdsWithStatus(), page.id)?.pollData?.selectedAnswerId
                // For example, a link ending in "a=[POLLANSWERID]" with selected answer "x7"
                // becomes "a=x7". Without a selection, the placeholder is replaced by an empty
                // string.
                val url = deepLink.replace("[POLLANSWERID]", selectedAnswerId.orEmpty())
                val event = StoryAction.ShareContentDeepLink(
                    linkUrl = url,
                    page = page,
                    storyTitle = title
                )
                deepLinkManager.shareContent(event)
                // The event is posted and then cleared after the when block, so observers see it
                // once and a later observer does not receive it again.
                eventLiveData.value = event
            }
            else -> {
                loggingService.warn("This share method ${page.shareMethod} is not supported for Poll pages."
            )
            }
        }
        pauseOnForeground = false
        eventLiveData.value = null
    }

    override fun onNext() {
        super.onNext()
        // This must run before pageIndex changes, because cancelUris reads currentPage.
        cancelUris()
        pageIndex += 1
        // Assigning false fires the orientationChanged observer after pageIndex has moved, which
        // recomputes showResults for the new index.
        if (orientationChanged) {
            onPermissionChecked(false)
        }
        // The bound is the group's contentIndices size, not contentPages. With three indices,
        // stepping from index 2 to 3 skips the update.
        if (pageIndex < contentGroup.contentIndices.size) {
            viewModelScope.launch(IO) {
                updatePollPage()
            }
        }
    }

    override fun seekContent() {
        super.seekContent()
        cancelUris()
        pageIndex -= 1
        if (orientationChanged) {
            onPermissionChecked(false)
        }
        // Stepping back from index 0 gives -1, and no update is launched.
        if (pageIndex > -1) {
            viewModelScope.launch(IO) {
                updatePollPage()
            }
        }
    }

    fun updatePollState() {
        val page = currentPage ?: return
        val answers = getCurrentPollItemsUseCase.getPollAnswers(page.id)
        // An empty or null answer list leaves the previous state in place.
        if (!answers.isNullOrEmpty()) {
            contentLiveData.value = PollState.SingleChoice(
                page.pollData.question,
                answers,
                page.pollData.pollType(),
                page.pollData.sideBySideLayout
            )
        }
    }

    /** The poll's images are fetched: the answers and the page's background follow. */
    fun onImagesLoaded() {
        updatePollState()
        updateMediaEvent()
    }

    fun updateMediaEvent() {
        val page = currentPage ?: return
        // page.duration is scaled by 1000, so a value of 5 becomes 5000.
        val duration = (page.duration.toLong() * 1000)
        val event = if (page.pollData.hasBackgroundVideo()) {
            PollMediaEvent.VideoDataLoaded(
                pollPlaycardUri = page.pollImageUri,
                pollVideoUri = page.pollData.backgroundVideoUri,
                pollDuration = duration,
                pageIndex = currentPageInfo.absolutePageIndex)
        } else {
            PollMediaEvent.ImageDataLoaded(page.pollImageUri, duration, currentPageInfo.absolutePageIndex)
        }
        mediaEventLiveData.value = event
    }

    fun selectAnswer(selectedItem: PollItem) {
        // Question, type and layout come from this page captured at call time. The pollData used
        // for counting is looked up again by the current page id inside the coroutine.
        val page = currentPage ?: return
        viewModelScope.launch {
            withContext(MAIN) {
                var pollItems: List<PollItem>? = null
                val pageId = currentPage?.id
                val answerId = selectedItem.id

                // Find Page with pollData.
                val pollPage = PageUtils.findPageById(
                    getPollItemsWithSelectedAnswerUseCase.getStoriesAndAdsUseCase.getStoriesAndAds(),
                    pageId
                )
                // If no page with that id is found, pollItems stays null, nothing is published,
                // and the vote is still submitted below.
                pollPage?.pollData?.let {
                    // Record Vote.
                    getPollItemsWithSelectedAnswerUseCase.inMemoryVoteService.addAnswer(answerId)
                    // Calculate Poll.
                    val totalVotes = it.totalVotes()
                    val answers = it.answers
                    // This is true whenever the selected id belongs to this poll, so every item is
                    // marked voted.
                    val isAnyVoted = answers.any { a -> a.id == answerId }

                    pollItems = answers.mapIndexed { index, answer ->
                        val percent =
                            getPollItemsWithSelectedAnswerUseCase.calculatePollAnswersPercentUseCase.calculatePollPercents(answers, totalVotes, index)
                        // widthPercentage is a fraction, for example 3 of 12 gives 0.25. It is
                        // used only when calculatePollPercents returns null, and a zero total
                        // yields 0 instead of a division by zero.
                        val widthPercentage = if (totalVotes > 0) answer.voteCount.toFloat() / totalVotes else 0f

                        val item = when (it.pollType()) {
                            PollType.IMAGE -> {
                                PollItemImage(
                                    pollAnswer = answer,
                                    isSelected = answer.id == answerId,
                                    voted = isAnyVoted,
                                    totalVotes = totalVotes + 1,
                                    shouldAnimate = true
                                )
                            }
                            PollType.TEXT -> {
                                PollItemText(
                                    totalVotes = totalVotes + 1,
                                    voteCount = answer.voteCount,
                                    title = answer.title,
                                    id = answer.id,
                                    isSelected = answer.id == answerId,
                                    voted = isAnyVoted,
                                    shouldAnimate = true,
                                    isShort = it.sideBySideLayout
                                )
                            }
                        }
                        // Only the selected answer's sectionIndex is raised by one.
                        item.sectionIndex = item.sectionIndex + if (answer.id == answerId) 1 else 0
                        item.hint = percent ?: widthPercentage.roundToInt()
                        item
                    }.toMutableList<PollItem>().apply {
                        // The footer is built from the first item and is appended only when the
                        // list is not empty.
                        firstOrNull()?.let { firstItem ->
                            add(PollItemFooter(firstItem))
                        }
                    }
                }

                pollItems = pollItems ?: emptyList()
                if (pollItems.isNotEmpty()) {
                    contentLiveData.value = PollState.SingleChoice(
                        page.pollData.question,
                        pollItems,
                        page.pollData.pollType(),
                        page.pollData.sideBySideLayout
                    )
                    // The timer is extended by the page duration in milliseconds together with the
                    // value 2000.
                    timerLiveData.value = TimerState.ExtendTimer(
                        currentPageInfo.absolutePageIndex,
                        page.duration.toLong() * 1000,
                        2000
                    )
                }
            }
            // The vote is sent after the UI update, on IO, for whichever page is current when this
            // block runs.
            withContext(IO) {
                currentPage?.let {
                    Log.i("DEBUG", "trackPollOption $selectedItem")
                    sendPollVoteUseCase.submitPollVote(it, selectedItem.id)
                }
            }
        }
    }

    override fun onPermissionChecked(hasPermission: Boolean) {
        // Every call fires the orientationChanged observer, even when the value is the same.
        orientationChanged = hasPermission
    }

    override fun onFinish() {
        super.onFinish()
        timerLiveData.value = TimerState.TimerDone
    }

    override val backgroundDispatcher: CoroutineDispatcher
        get() = IO

    override fun pauseContent() {
        super.pauseContent()
        // This runs after the base pause, so observers learn the timer state only once the base
        // class has paused.
        timerLiveData.value = TimerState.TimerRunning
    }

    override fun playContent() {
        super.playContent()
        timerLiveData.value = TimerState.TimerIdle
    }

    fun cancelUris() {
        // Cancels the Picasso requests tagged with each image URI of the current page. Without a
        // current page, nothing is cancelled.
        currentPage?.pollData?.collectImageUris()?.forEach { picasso.cancelTag(it) }
    }

    private fun updatePollPage() {
        val page = currentPage ?: return
        // Pages that are not polls, or whose pollData equals Poll.EMPTY, leave the state
        // unchanged.
        if (page.type == PageType.POLL && page.pollData != Poll.EMPTY) {
            viewModelScope.launch(MAIN) {
                // The updater receives this view model on MAIN, so it can set LiveData values
                // directly.
                PollPageUpdater(this@PollViewModel, page)()
            }
        }
    }

    override fun onLifecycleStopped() {
        super.onLifecycleStopped()
        // Reset TimerLiveData.
        timerLiveData.value = null
    }

    companion object
}
