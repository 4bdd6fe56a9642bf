package app.stories

import app.story.ui.DelegatingStoriesCallback
import app.logging.LoggingService
import app.poll.PageUtils
import app.poll.Poll
import app.poll.PollAnswer
import app.storyteller.upload.ImagePreloadService
import app.storyteller.upload.VideoCacheManager
import app.reading.SettingsService
import app.reading.StatusRepository
import app.ui.extensions.parseUriSafely
import com.torsano.domain.PageType
import com.torsano.domain.Page
import com.torsano.domain.Story
import com.torsano.services.Error
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads stories, ads and polls through the injected repositories, applies stored statuses and
 * starts image and video preloading, reporting progress to the delegate.
 */
class StoriesLoader(
    val loggingService: LoggingService,
    val storiesRowRepo: ImageLoader,
    val storiesRepo: SettingsStore,
    val statusRepo: StatusRepository,
    val imagePreloadService: ImagePreloadService,
    val videoPreloadService: VideoCacheManager,
    val delegate: DelegatingStoriesCallback,
    val storyDtoRepo: StoryRepository,
    val adDtoRepo: AdRepository,
    val pollDtoRepo: PollRepository,
    val pollVoteRepo: ApiServiceHolder,
    val settingsService: SettingsService,
) {
    /**
     * Needs local settings before anything is fetched; the repository call stores its result on
     * adDtoRepo.ads, which is read back afterwards, and a null result is treated as an empty list.
     */
    suspend fun fetchAds(storyDto: List<Story>) {
        loggingService.info("fetchAds")
        val settings = settingsService.getSettings()
            ?: throw Error.LocalSettingsNotFoundError(null)
        adDtoRepo.fetchAds(storyDto, settings, delegate)
        val ads = adDtoRepo.ads
        val atomicStories = ads?.map { Story(it, false) }.orEmpty()
        // Each ad is wrapped as a Story so that the status repository can clear both story-level
        // and page-level statuses for it, with the flag set to true here and to false in
        // refreshStories.
        statusRepo.removeStoryStatuses(true, *atomicStories.toTypedArray())
        val atomicPages = PageUtils.flattenPages(atomicStories)
        statusRepo.removePageStatuses(true, *atomicPages.toTypedArray())
        imagePreloadService.preloadAds(ads.orEmpty())
        // Restart preloading of the video ads that have a URL
        videoPreloadService.adsJob?.cancel()
        val adUris = ads.orEmpty()
            .filter { it.type == PageType.VIDEO && it.url.isNotBlank() }
            .map { it.url.parseUriSafely() }
        // The job runs in GlobalScope, so it outlives the caller; keeping it in adsJob lets the
        // next call cancel it before starting a new one.
        videoPreloadService.adsJob = GlobalScope.launch { videoPreloadService.preloadVideos(adUris, true) }
        loggingService.info("fetchAds OK ${this.adDtoRepo.ads.orEmpty().size}")
    }

    /**
     * Runs in this order: notify the start, refresh settings if due, fetch stories, then fetch
     * polls, report the result, build pages, apply statuses, sort, preload, and publish.
     */
    suspend fun refreshStories() {
        delegate.onLoadStarted()

        val settingsLoaded = settingsService.shouldRefresh()
        if (settingsLoaded) {
            // A settings refresh failure is only logged, and loading goes on.
            settingsService.refreshSettings({}, { e -> loggingService.log("Problem when refreshing the settings", e) })
        }

        try {
            storyDtoRepo.fetchStories()
        } catch (err: Exception) {
            // The delegate hears of the failure before the error is thrown, and the original
            // exception is not passed on.
            delegate.onResult(false, Error.StoriesNotFoundError, 0)
            throw Error.StoriesNotFoundError
        }
        val fetchedStories = storyDtoRepo.stories

        // For example, stories with pages [POLL unit "a", VIDEO] and [POLL with no unit] yield
        // ["a"], so polls are fetched only when at least one id exists.
        val pollIds = fetchedStories.orEmpty()
            .flatMap { it.pageDtos }
            .filter { it.type == PageType.POLL }
            .mapNotNull { it.engagementUnit?.id }

        if (pollIds.isNotEmpty()) {
            try {
                pollDtoRepo.fetchPolls(pollIds)
            } catch (err: Exception) {
                delegate.onResult(false, Error.StoriesNotFoundError, 0)
                throw Error.StoriesNotFoundError
            }
        }

        // Success is reported before the settings check below, so a missing-settings error can
        // still be thrown after onResult(true).
        delegate.onResult(true, null, fetchedStories.orEmpty().size)

        val settings =
            settingsService.getSettings() ?: throw Error.LocalSettingsNotFoundError(null)

        val freshStories = fetchedStories.orEmpty().map { storyDto ->
            val pages = storyDto.pageDtos.map { pageDto ->
                val poll = if (pageDto.type == PageType.POLL) {
                    // The first poll whose engagementUnitId matches is used; if none matches, the
                    // page is built without an engagement unit.
                    pollDtoRepo.polls.orEmpty().firstOrNull { it.engagementUnitId == pageDto.engagementUnit?.id }
                } else {
                    null
                }
                val engagementUnit = poll?.let {
                    Poll(
                        engagementUnitId = it.engagementUnitId,
                        backgroundUri = it.backgroundUrl.parseUriSafely(),
                        backgroundVideoUri = it.backgroundVideoUrl.parseUriSafely(),
                        answers = it.answers.map { answer -> PollAnswer(answer) },
                        sideBySideLayout = it.sideBySideLayout,
                        question = it.question,
                    )
                }
                if (engagementUnit != null) {
                    Page(pageDto, storyDto.id, settings.shareMethod, engagementUnit)
                } else {
                    Page(pageDto, storyDto.id, settings.shareMethod)
                }
            }
            Story(storyDto, pages, settings)
        }

        // Stored statuses are applied to the stories first, and then to each story's pages in a
        // copy.
        val atomicStories = statusRepo.applyStoryStatuses(*freshStories.toTypedArray())
        val atomicStoriesWithPages = atomicStories.map { story ->
            story.copy(pages = statusRepo.applyPageStatuses(*story.pages.toTypedArray()))
        }

        // Later steps read storiesRepo.stories, so they all see this sorted list.
        storiesRepo.stories = atomicStoriesWithPages.sortedWith(StoryComparator())
        statusRepo.removeStoryStatuses(false, *storiesRepo.stories.toTypedArray())
        val flatPages = PageUtils.flattenPages(storiesRepo.stories)
        statusRepo.removePageStatuses(false, *flatPages.toTypedArray())
        imagePreloadService.preloadInitialPages(storiesRepo.stories)
        val stories = storiesRepo.stories

        // Restart preloading of each story's initial page when it is a video
        videoPreloadService.storiesJob?.cancel()
        // For example, a story whose initialPageId is "p2" with pages p1 (image) and p2 (video)
        // contributes p2's uri, while a story whose initial page is not a video contributes
        // nothing.
        val videoUris = stories
            .mapNotNull { story ->
                story.pages.firstOrNull { page ->
                    page.type == PageType.VIDEO && page.id == story.initialPageId
                }
            }
            .map { page -> page.uri }

        videoPreloadService.storiesJob = GlobalScope.launch { videoPreloadService.preloadVideos(videoUris, false) }
        // The list is posted last, after statuses have been cleared and preloading has started.
        storiesRowRepo.storiesLiveData.postValue(storiesRepo.stories)
    }

    /**
     * Suspends until the callback given the continuation resumes it; if it never does, the caller
     * stays suspended.
     */
    suspend fun sendPollVote(pollId: String) {
        suspendCoroutine<Void?> { continuation ->
            pollVoteRepo.apiService.vote(pollId).enqueue(VoidCallback(continuation))
        }
    }
}
