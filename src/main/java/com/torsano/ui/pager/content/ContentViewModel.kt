/*
 * Base view model for one content group's pages: it keeps the page list, the current index, the
 * title and two LiveData outputs, content to display and one-shot StoryAction events. Its play,
 * pause, next, seek and finish hooks only log here, and subclasses override them to drive
 * playback. Sharing runs through shareContent and, for a media share with permissions, a
 * background download that reports back through onDownloadComplete as the ContentListener. The
 * pauseOnForeground flag ties sharing to the lifecycle: while a share is in flight, the next
 * resume skips playContent. Every action is written to eventLiveData and then reset to null, so
 * the LiveData holds no action once it has been dispatched.
 */
package com.torsano.ui.pager.content

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.torsano.domain.Page
import app.story.ui.ContentDelegate
import app.story.ui.KoinViewModel
import app.story.ui.ShareLauncher
import app.story.ui.WebLinkManager
import download2.ContentDownloader
import download2.ContentListener
import download2.DownloadResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.content.model.ContentGroup
import app.content.model.ContentIndex
import app.storyteller.poll.ContentItem
import app.storyteller.poll.StoryAction
import java.io.File

open class ContentViewModel<D : ContentItem>(
    val contentGroup: ContentGroup,
    val deepLinkManager: ShareLauncher,
    val webLinkManager: WebLinkManager,
    private val downloadService: ContentDownloader,
    val delegate: ContentDelegate,
    IO: CoroutineDispatcher,
    MAIN: CoroutineDispatcher,
) : KoinViewModel(), LifecycleObserver, ContentListener {

    /**
     * Default returned by backgroundDispatcher; subclasses may supply another.
     */
    private val ioDispatcher = IO

    /**
     * Filled by subclasses with the item for the current page; null means nothing to show.
     */
    val contentLiveData = MutableLiveData<D?>()

    /**
     * Holds an action only briefly; every writer resets it to null afterwards.
     */
    val eventLiveData = MutableLiveData<StoryAction?>()

    /**
     * Indexed by pageIndex; empty until a subclass fills it.
     */
    val contentPages = mutableListOf<Page>()

    /**
     * True while a share is in flight; makes the next resume skip playContent.
     */
    protected var pauseOnForeground = false

    /**
     * Passed into link shares; stays empty unless a subclass sets it.
     */
    var title = ""

    open fun shareContent(hasPermissions: Boolean) {
        // Pauses before the page lookup, so content is paused even when there is no current page.
        pauseContent()
        val page = currentPage ?: return
        // A share already in flight makes a second call return here, after pausing but without
        // sharing again.
        if (pauseOnForeground) {
            return
        }
        loggingService.debug(
            "${javaClass.simpleName}: shareContent, contentUrl = " +
                    page.swipeUpUrl + ", hasPermissions = " + hasPermissions +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
        // Set before branching; the immediate-share branches clear it at once, the download path
        // only in onDownloadComplete.
        pauseOnForeground = true

        // The second share method shares the media itself, every other one the deep link
        when (page.shareMethod?.ordinal) {
            1 -> {
                if (hasPermissions) {
                    // The file checks and download setup run on the background dispatcher, off the
                    // caller's thread.
                    viewModelScope.launch(backgroundDispatcher) {
                        val pageId = page.id
                        val uri = page.uri
                        downloadService.logger.debug("c: requestContent, url = $uri")
                        // Cancels any earlier download before the listener and target file are
                        // reassigned.
                        downloadService.cancel()
                        downloadService.listener = this@ContentViewModel
                        val externalDirectory =
                            downloadService.context.getExternalFilesDir(null)
                        val mediaDirectory =
                            File(externalDirectory, "media")
                        // Page id followed by the uri's last path segment, e.g. id p7 and a uri
                        // ending in clip.mp4 gives p7clip.mp4; a uri with no path segments makes
                        // last() throw.
                        val filename = pageId + uri.pathSegments.last()
                        val file = File(mediaDirectory, filename)
                        downloadService.file = file
                        // A file already downloaded for this page is published again instead of
                        // being fetched.
                        if (file.exists()) {
                            downloadService.publishContent(file)
                        } else {
                            downloadService.startDownload(file, uri)
                        }
                    }
                } else {
                    // Without permissions the page uri is shared as a link, and the flag is
                    // cleared so the next resume plays again.
                    pauseOnForeground = false
                    StoryAction.ShareContentLink(page.uri.toString(), page, title).also {
                        deepLinkManager.shareContent(it)
                        eventLiveData.value = it
                    }
                }
            }
            else -> {
                pauseOnForeground = false
                StoryAction.ShareContentDeepLink(
                    page.deepLink,
                    page,
                    title
                ).also {
                    deepLinkManager.shareContent(it)
                    eventLiveData.value = it
                }
            }
        }
        // Also runs straight after the download is launched, so on that path nothing was posted
        // yet and the action comes later from onDownloadComplete.
        eventLiveData.value = null
    }

    /**
     * A null result means no file to share, so the page uri is shared as a link instead; otherwise
     * the content uri is shared with its mime type.
     */
    override fun onDownloadComplete(result: DownloadResult?) {
        loggingService.debug(
            "${javaClass.simpleName}: onDownloadComplete, result = " +
                    "$result" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
        // Cleared first, so the next resume plays content even if there is no current page to
        // share.
        pauseOnForeground = false
        if (result == null) {
            val page = currentPage ?: return
            val uri = page.uri.toString()
            StoryAction.ShareContentLink(uri, page, title).also {
                deepLinkManager.shareContent(it)
                eventLiveData.value = it
            }
        } else {
            val page = currentPage ?: return
            StoryAction.ShareContentUri(result.contentUri, result.mimeType, page).also {
                deepLinkManager.shareContent(it)
                eventLiveData.value = it
            }
        }
        eventLiveData.value = null
    }

    open fun onFinish() {
        loggingService.debug(
            "${javaClass.simpleName}: finish" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
    }

    open val backgroundDispatcher: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * No-op hook for subclasses that react to a permission result.
     */
    open fun onPermissionChecked(granted: Boolean) {}

    open fun onNext() {
        loggingService.debug(
            "${javaClass.simpleName}: next" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
    }

    open fun pauseContent() {
        loggingService.debug(
            "${javaClass.simpleName}: pause" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
    }

    open fun playContent() {
        loggingService.debug(
            "${javaClass.simpleName}: play" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
    }

    open fun seekContent() {
        loggingService.debug(
            "${javaClass.simpleName}: seek" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
    }

    override fun onCleared() {
        super.onCleared()
        loggingService.debug(
            "${javaClass.simpleName}: onCleared" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
        // Stops any download still running for a share when the view model goes away.
        downloadService.cancel()
        loggingService.debug(
            "${javaClass.simpleName}: dispose" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId
        )
    }

    val currentPageInfo: ContentIndex
        get() = contentGroup.contentIndices.let {
            // Out of range, for example pageIndex -1 after a failed lookup, gives a placeholder
            // with empty id and index -1, so the log lines never index out of bounds.
            if (pageIndex in it.indices) it[pageIndex] else ContentIndex("", -1)
        }

    /**
     * These annotated methods run only once the view model is added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onLifecyclePaused() {
        loggingService.debug(
            "${javaClass.simpleName}: onPagePaused" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId + "}"
        )
        // Leaving the foreground is handled like finishing the content.
        onFinish()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onLifecycleStopped() {
        // Drops any pending action so it is not delivered after the stop.
        eventLiveData.value = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onLifecycleResumed() {
        loggingService.debug(
            "${javaClass.simpleName}: onPageResumed, " +
                    "pauseOnForeground = $pauseOnForeground" +
                    ", pageIndex = " + currentPageInfo.absolutePageIndex +
                    ", pageId = " + currentPageInfo.pageId +
                    ", storyId = " + contentGroup.storyId + "}"
        )
        // Example: returning from the share sheet with the flag set skips playback once and clears
        // the flag, so the resume after that plays.
        if (!pauseOnForeground) {
            playContent()
        }
        pauseOnForeground = false
    }

    val currentPage: Page?
        get() {
            // getOrNull gives null for any index outside the list, including -1.
            val page = contentPages.getOrNull(pageIndex)
            loggingService.info("${javaClass.simpleName}: getting page ${page?.id} from contentPages")
            return page
        }

    /**
     * Not bounds-checked when set; readers go through getOrNull or a range check.
     */
    var pageIndex = 0
}
