/*
 * Concrete view model for a content group of image and video pages. On construction it looks up
 * the story, copies its title and the group's pages, starts preloading the story's images, places
 * pageIndex on the group's page and loads that page's media. The playback hooks fan out into three
 * streams: StoryAction on eventLiveData, PlaybackCommand on videoEvents and PollPhase on
 * imageEvents, with postVideoState and postImageState filtering by the current page's type. onNext
 * and seekContent move pageIndex one step and reload, and lifecycle pause or stop clears both
 * media streams.
 */
package com.torsano.ui.pager.content

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsano.domain.Page
import com.torsano.domain.PageType
import com.torsano.domain.Story
import app.story.ui.ContentDelegate
import app.story.ui.ShareLauncher
import app.story.ui.WebLinkManager
import download2.ContentDownloader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.content.model.ContentGroup
import app.storyteller.poll.ContentItem
import app.storyteller.poll.ImageContent
import app.storyteller.poll.PlaybackCommand
import app.storyteller.poll.PlaybackEvent
import app.storyteller.poll.PollPhase
import app.storyteller.poll.StoryAction
import app.storyteller.upload.ImagePreloadService
import app.stories2.StoryFinder

class MultimediaViewModel(
    contentGroup: ContentGroup,
    deepLinkManager: ShareLauncher,
    webLinkManager: WebLinkManager,
    downloadService: ContentDownloader,
    getStoryOrAdUseCase: StoryFinder,
    delegate: ContentDelegate,
    imagePreloadService: ImagePreloadService,
    IO: CoroutineDispatcher,
    MAIN: CoroutineDispatcher,
) : ContentViewModel<ContentItem>(
    contentGroup,
    deepLinkManager,
    webLinkManager,
    downloadService,
    delegate,
    IO,
    MAIN
) {

    private val loaderDispatcher = IO

    private val mainDispatcher = MAIN

    /** When buffering began (wall clock), 0 when none is pending (VideoPlayerEventListener). */
    var elapsedMillis = 0L

    /** Set after a track change, so the next buffering counts as the track's first. */
    var buffered = false

    /** Where the loaded player starts, in milliseconds. */
    var startPosition = 0L

    /**
     * Each command carries every page uri plus the current index.
     */
    val videoEvents = MutableLiveData<PlaybackCommand?>()
    val imageEvents = MutableLiveData<PollPhase?>()

    var autoPlay = true

    private var started = true

    init {
        // A story that is not found leaves an empty title and no pages.
        val story: Story? = getStoryOrAdUseCase.findStory(
            contentGroup.storyId
        )
        title = story?.title.orEmpty()
        val pages = story?.getPagesForContentGroup(contentGroup) ?: emptyList()
        contentPages.addAll(pages)
        loggingService.info("MultimediaViewModel: adding ${pages.size} pages to contentPages")
        if (story != null) {
            imagePreloadService.preloadStory(story)
        }
        // -1 when the group's page id is not among the pages; then nothing loads and currentPage
        // is null, so every post call returns early.
        pageIndex = contentPages.indexOfFirst { it.id == contentGroup.pageId }
        if (pageIndex != -1) {
            loadMedia()
        }
    }

    fun postVideoState(state: PlaybackCommand) {
        val page = currentPage ?: return
        if (page.type == PageType.VIDEO) {
            videoEvents.value = state
        } else {
            // A non-video page still gets a Pause with the same uris, so video stops while another
            // page type is shown.
            videoEvents.value = PlaybackCommand.Pause(state.uris, pageIndex)
        }
    }

    fun postImageState(state: PollPhase) {
        val page = currentPage ?: return
        // Only image pages receive phase changes; any other type ignores them.
        if (page.type != PageType.IMAGE) return
        imageEvents.value = state
    }

    override fun onFinish() {
        super.onFinish()
        eventLiveData.value = StoryAction.Finish(contentGroup.storyId)
        // Pause is sent before the phase ends, and each post call filters by the current page's
        // type.
        postVideoState(PlaybackCommand.Pause(pageUris, pageIndex))
        postImageState(PollPhase.PollPhaseEnded.instance)
    }

    override val backgroundDispatcher: CoroutineDispatcher
        get() = loaderDispatcher

    override fun onNext() {
        super.onNext()
        // The prefix increment moves the index even when the check fails: with 3 indices, index 2
        // becomes 3, nothing loads, and currentPage turns null.
        if (++pageIndex < contentGroup.contentIndices.size) {
            loadMedia()
            postVideoState(PlaybackCommand.Next(pageUris, pageIndex))
        }
    }

    override fun pauseContent() {
        super.pauseContent()
        eventLiveData.value = StoryAction.Pause(contentGroup.storyId)
        postVideoState(PlaybackCommand.Pause(pageUris, pageIndex))
        postImageState(PollPhase.PollPhaseActive.instance)
    }

    override fun playContent() {
        super.playContent()
        eventLiveData.value = StoryAction.Play(contentGroup.storyId)
        postVideoState(PlaybackCommand.Play(pageUris, pageIndex))
        postImageState(PollPhase.PollPhaseIdle.instance)
    }

    override fun seekContent() {
        super.seekContent()
        // Likewise index 0 becomes -1 with no load, so currentPage is null afterwards.
        if (--pageIndex > -1) {
            loadMedia()
            postVideoState(PlaybackCommand.Previous(pageUris, pageIndex))
        }
    }

    override fun onLifecyclePaused() {
        super.onLifecyclePaused()
        // Runs after super, whose onFinish has already posted a pause, so observers see the pause
        // and then null.
        videoEvents.value = null
        imageEvents.value = null
    }

    override fun onLifecycleStopped() {
        super.onLifecycleStopped()
        videoEvents.value = null
        imageEvents.value = null
    }

    /**
     * Mapped anew on every read, in contentPages order.
     */
    val pageUris: List<Uri>
        get() = contentPages.map { it.uri }

    fun loadMedia() {
        val page = currentPage ?: return
        // The page duration multiplied by 1000, e.g. 5 becomes 5000.
        val duration = page.duration * 1000L
        // LiveData values must be set on the main thread, so the assignment is launched on the
        // main dispatcher passed in; it therefore lands after the caller's synchronous posts.
        viewModelScope.launch(mainDispatcher) {
            // The first page type shows the page itself, the second its play card
            contentLiveData.value = when (page.type.ordinal) {
                0 -> ImageContent(page.uri, duration, currentPageInfo.absolutePageIndex)
                // Any other page type clears the content with null.
                1 -> PlaybackEvent.PlayCard(page.playCardUri)
                else -> null
            }
        }
    }
}
