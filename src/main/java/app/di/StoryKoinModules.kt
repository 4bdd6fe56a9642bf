package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.activity.AddRequiredDataToUserActivityUseCase
import app.activity.CreateUserActivityUseCase
import app.usecases.IncreaseInteractionPageCountUseCase
import app.usecases.InteractionHolder
import app.activity.MapUserActivityUseCase
import app.activity.PrepareUserActivityUseCase
import app.activity.ProcessUserActivityUseCase
import app.activity.RecordTrackingActivityUseCase
import app.activity.SendToClientUseCase
import app.stories.filter.UnreadStorySelector
import app.stories2.CalculatePollPercent
import app.stories2.CombineStoriesWithAds
import app.stories2.GetAds
import app.stories2.GetStories
import app.stories2.GetStoriesAndAds
import app.stories2.GetStoriesAndAdsWithStatus
import app.stories2.GetStoriesWithStatus
import app.stories2.ImagePreloadCoordinator
import app.stories2.PollAnswersMapper
import app.stories2.PollUseCases
import app.stories2.SharingTextBuilder
import app.stories2.StatusStoriesHolder
import app.stories2.StatusStoryFinder
import app.stories2.StoriesWithAdsDependencies
import app.stories2.StoryExistsChecker
import app.stories2.StoryFinder
import app.stories2.StoryServiceHolder
import app.activity.ActivityJobUseCase
import app.activity.AddPollDataUseCase
import app.usecases.BuildUserActivityUseCase
import app.usecases.MarkPageAsReadUseCase
import app.activity.RecordActivityUseCase
import app.usecases.SaveEngagementUseCase
import app.usecases.SavePageAndStoryStatusUseCase
import app.usecases.SaveStoryPagePositionUseCase
import app.usecases.VotePollUseCase
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.row.StorytellerRowView
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object StoryKoinModules {

    /**
     * Every definition here is a factory, so each resolution builds a new instance. Only the
     * objects referenced without a constructor call are shared.
     */
    val appModule = module {
        factory<MapUserActivityUseCase> {
            MapUserActivityUseCase(mapperContext = get())
        }
        factory<RecordActivityUseCase> { AndroidRecordActivityService() }
        factory<InteractionHolder> {
            DefaultInteractionHolder(finder = get<StatusStoryFinder> { parametersOf(Any()) }, settings = get())
        }
        // No constructor call, so every resolution hands back the same StoryCache. Any state it
        // holds is shared by all callers.
        factory<IncreaseInteractionPageCountUseCase> { StoryCache }
        factory<SavePageAndStoryStatusUseCase> { SharedPreferenceStore(service = Any()) }
        factory<SaveEngagementUseCase> {
            val ctx: Context = get()
            DefaultEngagementStore(storyRepository = StoryRepository(mapper = ServiceClient(context = ctx)), preferenceService = LocalPreferenceService(prefs = null))
        }
        factory<AddPollDataUseCase> { AssetDownloadUseCase }
        factory<BuildUserActivityUseCase> {
            val activityJobUseCase: ActivityJobUseCase = get()
            val mapUserActivity: MapUserActivityUseCase = get()
            val recordActivity: RecordActivityUseCase = get()
            BuildUserActivityUseCase(activityJobUseCase = activityJobUseCase, mapUserActivityUseCase = mapUserActivity, recordActivityUseCase = recordActivity)
        }
        factory<PrepareUserActivityUseCase> { AndroidPrepareUserActivityUseCase(el = 10) }
        factory<ActivityJobUseCase> { ActivityIdUseCase }

        // These definitions resolve only from a scope opened for StorytellerRowView. The pager
        // scope below binds several of the same types to other implementations, so the scope a
        // caller opens decides which one it gets.
        scope(named<StorytellerRowView>()) {
            factory<GetStories> { Interactor(api = get()) }
            factory<GetAds> { AdRepository(adData = AdHolder::class) }
            factory<CombineStoriesWithAds> {
                // The coordinator's definition declares no parameters, so the values passed here
                // do not reach its constructor.
                CombineStoriesWithAdsUseCase(shortCmp = get(), preloadCoordinator = get { parametersOf(Any(), "opt") })
            }
            // Callers must pass a GetStories and then a GetAds through parametersOf, in that
            // order. Koin reads them by position, so a missing or swapped value fails at
            // resolution.
            factory<GetStoriesAndAdsWithStatus> { (getStoriesUseCase: GetStories, getAdUseCase: GetAds) ->
                GetStoriesAndAdsWithStatusUseCase(storiesUseCase = getStoriesUseCase, adsUseCase = getAdUseCase)
            }
            factory<StatusStoryFinder> {
                ArticleStatusStoryFinder(manifestContext = SettingsHolder, logger = get())
            }
            // Both parameters must still be supplied in the same order, although only the first is
            // used. The finder comes from this scope rather than from the parameters.
            factory<GetStoriesWithStatus> { (getAdUseCase: GetStories, getAdUseCase2: GetAds) ->
                GetStoriesWithStatusUseCase(storiesUseCase = getAdUseCase, statusStoryFinder = get())
            }
            factory<ImagePreloadCoordinator> {
                DefaultImagePreloadCoordinator(context = FunctionEvaluator)
            }
            factory<GetStoriesAndAds> {
                GetStoriesAndAdsUseCase(getStoriesUseCase = get(), getAdUseCase = get())
            }
            factory<StoryExistsChecker> {
                AndroidStoryExistsChecker(storyStore = get())
            }
        }

        // These definitions resolve only inside a scope opened for StoryPagerActivity.
        scope(named<StoryPagerActivity>()) {
            factory<GetStories> { SimpleStoryInteractor(context = get(), env = get(), endpoint = get()) }
            factory<GetAds> { AdAwareInteractor(adapter = get()) }
            // As in the row scope, the coordinator's definition ignores these parameters.
            factory<CombineStoriesWithAds> { CombineStoriesWithAdsUseCase(shortCmp = get(), preloadCoordinator = get { parametersOf("s", "t", "long", -10, "long", -1, -1) }) }
            factory<StoryServiceHolder> { StoryServiceProvider(transform = get()) }
            factory<GetStoriesAndAds> { DelegatingAdInteractor(storyInteractor = get(), adInteractor = get()) }
            factory<StoryFinder> { ProxyStoryFinder(storyServiceHolder = get()) }
            factory<CreateUserActivityUseCase> { BluetoothCreateUserActivityUseCase(mapUserActivityUseCase = get(), toggle = get(), recordActivityUseCase = get()) }
            factory<AddRequiredDataToUserActivityUseCase> { BoolAddRequiredDataToUserActivityUseCase(flag = true) }
            factory<SendToClientUseCase> { BehaviorSendToClientUseCase(logger = get(), cache = get()) }
            factory<RecordTrackingActivityUseCase> { BehaviorRecordTrackingActivityUseCase(recorder = get()) }
            // Callers must supply a GetStories and then a GetAds, in that order, as in the row
            // scope.
            factory<GetStoriesAndAdsWithStatus> { (getStoriesUseCase: GetStories, getAdUseCase: GetAds) ->
                GetStoriesAndAdsWithStatusUseCase(storiesUseCase = getStoriesUseCase, adsUseCase = getAdUseCase)
            }
            factory<ProcessUserActivityUseCase> { InvertibleProcessUserActivityUseCase(ls = emptyList(), config = RevokeDescriptorEt, remote = PeekableUserActivityUseCase(el = 10, seed = get(), pattern = get(), mutator = get()), recordActivity = get()) }
            factory<StatusStoryFinder> {
                ArticleStatusStoryFinder(manifestContext = SettingsHolder, logger = get())
            }
            factory<StoriesWithAdsDependencies> { CustomStoriesWithAdsDependencies(st = get()) }
            factory<StoryExistsChecker> {
                StoryStoreStoryExistsChecker(mapper = get())
            }
            factory<SaveStoryPagePositionUseCase> { LocalSaveStoryPagePositionUseCase(provider = get()) }
            factory<MarkPageAsReadUseCase> { ArticleStatusRepoMarkPageAsReadUseCase(input = get()) }
            // Callers must supply two parameters in this order even though the second is not used.
            factory<GetStoriesWithStatus> { (getAdUseCase: GetStories, getAdUseCase2: GetAds) ->
                GetStoriesWithStatusUseCase(storiesUseCase = getAdUseCase, statusStoryFinder = get())
            }
            factory<ImagePreloadCoordinator> {
                DefaultImagePreloadCoordinator(context = FunctionEvaluator)
            }
            factory<UnreadStorySelector> { InvertedUnreadStorySelector(getIndexOfIllegalStoryToView = get { parametersOf(Any(), Any()) }) }
            factory<VotePollUseCase> {
                AndroidVotePollUseCase(pollService = get())
            }
            factory<PollAnswersMapper> { MainPollAnswersMapper }
            factory<PollUseCases> {
                val startLoadUseCase: PollCreateTypesUseCase = get()
                val getGalleryUseCase: GetGalleryTransformersUseCase = get()
                val addSessionIdsUseCase: PollProcessSessionsUseCase = get()
                val collectAllUseCase: AggregatePollBindingsUseCase = get()
                val votePollUseCase: MapMediaFilesUseCase = get()
                val pollAnswersMapper: ContextQuestionsUseCase = get()
                val coroutineScopeService: MediaServiceScope = get()
                PollUseCases(startLoadUseCase = startLoadUseCase, getGalleryUseCase = getGalleryUseCase, addSessionIdsUseCase = addSessionIdsUseCase, collectAllUseCase = collectAllUseCase, mediaProviderUseCase = votePollUseCase, pollAnswersMapper = pollAnswersMapper, remove = coroutineScopeService)
            }
            // This resolves only if a definition is registered under the HiddenComponent.SOL
            // qualifier.
            factory<StatusStoriesHolder> { InvertedStorytellerFragment(source = get(named(HiddenComponent.SOL))) }
            factory<SharingTextBuilder> {
                val content: Content = get()
                val observers: SavedStateHandle = get()
                // The lambda captures the Content resolved when this factory runs, not a later
                // one.
                SharingTextBuilder(context = { content }, usersIds = Any(), handle = observers)
            }
            // Callers must pass a String and then a SavedStateHandle. The String is not used, but
            // it is still needed to reach the handle by position.
            factory<CalculatePollPercent> { (lowercase: String, configConfig: SavedStateHandle) -> CalculatePollPercent(context = { "l" }, usersIds = "i", handle = configConfig) }
        }
    }
}
