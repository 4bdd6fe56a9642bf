package app.di

import app.activity.AddRequiredDataToUserActivityUseCase
import app.activity.CreateUserActivityUseCase
import app.usecases.IncreaseInteractionPageCountUseCase
import app.usecases.InteractionHolder
import app.activity.MapUserActivityUseCase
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
import app.usecases.MarkPageAsReadUseCase
import app.activity.RecordActivityUseCase
import app.usecases.SaveEngagementUseCase
import app.usecases.SavePageAndStoryStatusUseCase
import app.usecases.SaveStoryPagePositionUseCase
import app.usecases.StatusHolder
import app.usecases.VotePollUseCase
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.row.StorytellerRowView
import org.koin.core.qualifier.named
import org.koin.dsl.module

object StoryKoinModules {
    val appModule = module {
        factory<MapUserActivityUseCase>(definition = RepositoryDefinition)
        factory<RecordActivityUseCase>(definition = StoryPagerDefinition)
        factory<InteractionHolder>(definition = StoryMapperDefinition)
        factory<IncreaseInteractionPageCountUseCase>(definition = StoryFilterDefinition)
        factory<SavePageAndStoryStatusUseCase>(definition = ApiKeyStoreDefinition)
        factory<SaveEngagementUseCase>(definition = StoryCacheReaderDefinition)
        factory<AddPollDataUseCase>(definition = def(presenterFactory4))
        factory<ActivityJobUseCase>(definition = def(GroupFactory))
        // These definitions resolve only from a scope opened for StorytellerRowView. The pager
        // scope below binds several of the same types to other implementations, so the scope a
        // caller opens decides which one it gets.
        scope(named<StorytellerRowView>()) {
            factory<GetStories>(definition = def(mapperFactory))
            factory<GetAds>(definition = def(MediaInteractorDefinition))
            factory<CombineStoriesWithAds>(definition = def(ShareInteractorDefinition))
            factory<GetStoriesAndAdsWithStatus>(definition = def(PresenterFactory))
            factory<StatusStoryFinder>(definition = SessionManagerDefinition)
            factory<GetStoriesWithStatus>(definition = def(repositoryFactory))
            factory<ImagePreloadCoordinator>(definition = def(useCaseFactory3))
            factory<GetStoriesAndAds>(definition = coordinatorDefinition())
            factory<StoryExistsChecker>(definition = SettingsStoreDefinition)
        }
        // These definitions resolve only inside a scope opened for StoryPagerActivity.
        scope(named<StoryPagerActivity>()) {
            factory<GetStories>(definition = def(ProgressInteractorDefinition))
            factory<GetAds>(definition = def(StoryStoreInteractorDefinition))
            factory<CombineStoriesWithAds>(definition = def(ShareInteractorFactoryDefinition))
            factory<StoryServiceHolder>(definition = interactorDefinition())
            factory<GetStoriesAndAds>(definition = taskCoordinatorDefinition())
            factory<StoryFinder>(definition = articleMapperDefinition())
            factory<CreateUserActivityUseCase>(definition = downloaderDefinition())
            factory<AddRequiredDataToUserActivityUseCase>(definition = prefetcherDefinition())
            factory<SendToClientUseCase>(definition = def(ItemFactory))
            factory<RecordTrackingActivityUseCase>(definition = def(PagerItemFactory))
            factory<GetStoriesAndAdsWithStatus>(definition = readerRepositoryDefinition())
            factory<ProcessUserActivityUseCase>(definition = def(ControllerFactory))
            factory<StatusStoryFinder>(definition = syncerDefinition())
            factory<StoriesWithAdsDependencies>(definition = UserRepositoryDefinition)
            factory<StoryExistsChecker>(definition = def(ScopeDelegateFactory))
            factory<SaveStoryPagePositionUseCase>(definition = AuthStoreDefinition)
            factory<MarkPageAsReadUseCase>(definition = StoryPresenterDefinition)
            factory<GetStoriesWithStatus>(definition = searchRepositoryDefinition())
            factory<ImagePreloadCoordinator>(definition = readerDefinition())
            factory<UnreadStorySelector>(definition = def(providerFactory))
            factory<VotePollUseCase>(definition = def(presenterFactory2))
            factory<PollUseCases>(definition = AltComponentFactory)
            factory<PollAnswersMapper>(definition = ComponentFactory)
            factory<StatusStoriesHolder>(definition = ScopedPresenterFactory)
            factory<SharingTextBuilder>(definition = def(ContentInteractorDefinition))
            factory<CalculatePollPercent>(definition = def(ConfigInteractorDefinition))
            factory<StatusHolder>(definition = def(ProxyFactory))
        }
    }
}
