/*
 * Backs a row of stories. It merges the story list from the image loader and the user from the
 * prefs store into lorreVanData, and turns clicks, visibility changes and deep-link requests into
 * LiveData values for the row. A user other than ANON_USER starts the first load on the IO
 * dispatcher, while ANON_USER yields an error event. Refreshes and deep-link lookups run off the
 * main thread and send their results back on Dispatchers.Main.
 */
package com.torsano.ui.row

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poll.PageUtils
import app.errors.toStorytellerError
import app.reading.StorytellerPrefsStore
import app.stories.ImageLoader
import app.stories.StoriesLoader
import app.stories2.GetStoriesAndAds
import app.stories2.StoryExistsChecker
import app.lorrevan.loader.loadStoriesCoroutine
import app.lorrevan.loader.showDeepLink
import app.lorrevan.loader.LorreVanData
import app.lorrevan.loader.LorreVanEvent
import app.lorrevan.loader.LorreVanListener
import com.torsano.domain.Story
import com.torsano.domain.UserInput
import com.torsano.services.Error
import download2.ContentDownloader
import app.logging.LoggingService
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import org.koin.core.scope.Scope

/**
 * Also acts as the row's LorreVanListener, receiving story clicks, and as a LifecycleObserver that
 * clears uiState when a lifecycle it observes stops.
 */
internal class LorreVanViewModel(
    scope: Scope,
    downloadService: ContentDownloader,
    storiesRowRepo: ImageLoader,
    internal val storyService: StoriesLoader,
    internal val prefsService: StorytellerPrefsStore,
    internal val loggingService: LoggingService,
    private val getStoriesAndAdsUseCase: GetStoriesAndAds,
    private val containsStoryUseCase: StoryExistsChecker,
) : ViewModel(), LifecycleObserver, LorreVanListener {

    /**
     * Fed by the two sources added in init. MediatorLiveData delivers source changes only while it
     * has an active observer, so nothing is processed before the row observes it.
     */
    val lorreVanData = MediatorLiveData<LorreVanData>()
    /**
     * Holds the pending row event, where null means no event. onStoryClicked and onLifecycleStop
     * reset it to null.
     */
    val uiState = MutableLiveData<LorreVanEvent?>()
    /**
     * Set once per newly visible story by the currentlyVisibleItems setter, so several stories
     * make several values in a row.
     */
    val removedStory = MutableLiveData<Story?>()

    init {
        // Each new story list goes through storiesObserved, which chooses between the placeholder
        // and the real data.
        lorreVanData.addSource(storiesRowRepo.storiesLiveData) { stories: List<Story> ->
            storiesObserved(downloadService, stories)
        }
        // Each user change may start a load or raise an error event; see userObserved.
        lorreVanData.addSource(prefsService.userLiveData) { user: UserInput? ->
            userObserved(user)
        }
    }

    // Publishes every story that has become visible since the last update
    internal var currentlyVisibleItems: List<Story> by Delegates.observable(emptyList()) { _, oldStories, newStories ->
        if (oldStories != newStories) {
            (newStories subtract oldStories).forEach { removedStory.value = it }
        }
    }
    /**
     * Lets userObserved skip starting a second load while one is still running.
     */
    var loadJob: Job? = null

    /**
     * Empty lists yield the placeholder. Non-empty lists first delete the media directory under
     * the app's external files dir and then publish the stories; for example, three arriving
     * stories produce LorreVanData holding those three.
     */
    private fun storiesObserved(downloadService: ContentDownloader, stories: List<Story>) {
        loggingService.info("LorreVanViewModel: storiesObserved, ${stories.size} stories")
        // Before any value is set, the placeholder stands in as the current data.
        val currentData = lorreVanData.value ?: LorreVanData.PLACEHOLDER
        val isEmptyState = currentData.isBlankOrEmpty()
        // On the first emission, when no value is set yet, the placeholder counts as blank and no
        // stories arrive, the placeholder is published.
        if (isEmptyState && lorreVanData.value == null && stories.isEmpty()) {
            loggingService.info("LorreVanViewModel: storiesObserved, stories null and isEmptyState")
            lorreVanData.value = currentData
        } else if (stories.isEmpty()) {
            loggingService.info("LorreVanViewModel: storiesObserved, stories empty, populating with the default placeholders")
            lorreVanData.value = LorreVanData.PLACEHOLDER
        } else {
            // Remove previously downloaded media before showing the new stories
            val deleteRecursively = File(downloadService.context.getExternalFilesDir(null), "media").deleteRecursively()
            // The deletion result is only logged; a failed deletion does not stop the stories from
            // being published.
            downloadService.logger.debug("c: clean, success = $deleteRecursively")
            lorreVanData.value = LorreVanData(stories)
        }
    }

    /**
     * A null user is ignored. ANON_USER produces an InvalidUserError event, and any other user
     * starts loadStoriesCoroutine on IO.
     */
    private fun userObserved(user: UserInput?) {
        loggingService.info("LorreVanViewModel: userObserved, user = $user")
        if (user == null) return
        if (user == UserInput.ANON_USER) {
            uiState.value = LorreVanEvent.SendError(Error.InvalidUserError)
        } else {
            loggingService.info("LorreVanViewModel: loadStories")
            // A running job is kept and this emission is dropped; a finished or cancelled job is
            // replaced by a new one.
            if (loadJob?.isActive != true) {
                loadJob?.cancel()
                loadJob = null
                loadJob = viewModelScope.launch(Dispatchers.IO) {
                    loadStoriesCoroutine(this@LorreVanViewModel)
                }
            }
        }
    }

    /**
     * Switches to the main thread because loadStories calls this from an IO coroutine.
     */
    private suspend fun loadStoriesOnMain(storyId: String, pageId: String?, animate: Boolean) {
        withContext(Dispatchers.Main) {
            showDeepLink(this@LorreVanViewModel, storyId, pageId, animate)
        }
    }

    override fun onStoryClicked(story: Story, itemView: View) {
        loggingService.info(" LorreVanViewModel: onStoryClicked, story = $story, itemView = $itemView")
        val currentData = lorreVanData.value ?: LorreVanData.PLACEHOLDER
        // This is the story's position in the current data, or -1 when its id is absent; for
        // example, clicking B in [A, B, C] gives 1.
        val index = currentData.stories.indexOfFirst { it.id == story.id }
        val initialPageId = story.getPage(story.initialPageId)
        // The initial page's play card uri is preferred, and the thumbnail is used when that page
        // or its uri is null.
        val imageUrl = initialPageId?.playCardUri ?: story.thumbnailUri
        uiState.value = LorreVanEvent.DisplayStory(story.id, index, isOnboarding, itemView, imageUrl)
        // The event is cleared right after being set, so current observers receive it as it is set
        // and a later observer does not get it again.
        uiState.value = null
    }

    private val isOnboarding: Boolean
        get() = prefsService.isOnboarding

    /**
     * Never throws an Exception. It returns null on success or the converted error on failure.
     */
    // Fetches the stories again; the result goes to onComplete or onFailed on the main thread.
    suspend fun reloadStories(onComplete: () -> Unit, onFailed: (Error) -> Unit) {
        // fetchData runs in the caller's context; only the callback is moved to the main thread.
        val error = fetchData()
        withContext(Dispatchers.Main) { if (error == null) onComplete() else onFailed(error) }
    }

    /**
     * Refreshes through storyService and turns any Exception into an Error with
     * toStorytellerError, logging a warning; null means success.
     */
    private suspend fun fetchData(): Error? {
        return try {
            storyService.refreshStories()
            null
        } catch (e: Exception) {
            loggingService.warn("fetchData FAILED", e)
            e.toStorytellerError()
        }
    }

    fun loadStories(
        storyId: String?,
        pageId: String?,
        animate: Boolean,
        onFailed: (Error) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // With nothing cached, a refresh comes first so the page lookup below has data. Its
            // result is not used here, and the branch below refreshes again if the story is still
            // missing.
            if(getStoriesAndAdsUseCase.getStoriesAndAds().isEmpty())
                fetchData()

            // storyId wins; otherwise the story owning pageId is used, and an empty string when
            // neither resolves. For example, a null storyId and pageId "p2" on story "s1" give
            // "s1".
            val targetStoryId = storyId
                ?: PageUtils.findPageById(getStoriesAndAdsUseCase.getStoriesAndAds(), pageId)?.storyId ?: ""


            // first check if the story exists locally
            if (containsStoryUseCase.hasStory(targetStoryId)) {
                loadStoriesOnMain(targetStoryId, pageId, animate)
            } else { //if the story is not found, try and fetch it from the server
                // As a second chance, the stories are refreshed and looked up again.
                val error = fetchData()
                if (error == null) {
                    if (containsStoryUseCase.hasStory(targetStoryId)) {
                        loadStoriesOnMain(targetStoryId, pageId, animate)
                    } else {
                        withContext(Dispatchers.Main) {
                            // The page id is reported when one was given, otherwise the story id
                            // that was looked up.
                            onFailed(Error.ContentNotFoundError(pageId ?: targetStoryId))
                        }
                    }
                } else {
                    // Any refresh failure is reported with its own error.
                    withContext(Dispatchers.Main) {
                        onFailed(error)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("UNUSED")
    fun onLifecycleStop() {
        // Drops any pending event so a stale one is not delivered once the lifecycle starts again.
        uiState.value = null
    }
}
