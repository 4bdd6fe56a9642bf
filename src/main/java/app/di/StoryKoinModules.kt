/*
 * Registers the story feature's dependency bindings with Koin as one module of factory
 * definitions, so each lookup builds a new instance. Activity and engagement use cases sit at the
 * root and resolve from any scope. The story-loading interfaces (GetStories, GetAds,
 * CombineStoriesWithAds, GetStoriesAndAds and related finders) are bound twice: once in a scope
 * named for StorytellerRowView and once in a scope named for StoryPagerActivity, each with its own
 * definition. Which implementation a caller gets therefore depends on the scope it resolves from.
 * The module must be loaded into Koin before anything here can be injected.
 */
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
    /**
     * Built once, when StoryKoinModules is first accessed; the definition lambdas it holds run
     * again on every lookup, since every binding uses factory rather than single.
     */
    val appModule = module {
        // Root-level factories: these types resolve from either story scope as well as outside
        // them, and none of them is redeclared in a scope below.
        factory<MapUserActivityUseCase>(definition = MapUserActivityUseCaseDefinition)
        factory<RecordActivityUseCase>(definition = RecordActivityUseCaseDefinition)
        factory<InteractionHolder>(definition = InteractionHolderDefinition)
        factory<IncreaseInteractionPageCountUseCase>(definition = IncreaseInteractionPageCountUseCaseDefinition)
        factory<SavePageAndStoryStatusUseCase>(definition = SavePageAndStoryStatusUseCaseDefinition)
        factory<SaveEngagementUseCase>(definition = SaveEngagementUseCaseDefinition)
        // Some entries wrap their definition in def(...) while others pass it straight to the
        // definition parameter, so both forms must yield a value of Koin's definition type.
        factory<AddPollDataUseCase>(definition = def(addPollDataUseCaseDefinition))
        factory<ActivityJobUseCase>(definition = def(GroupFactory))
        // Bindings here resolve only from a Koin scope created with the StorytellerRowView
        // qualifier; asking for, say, StoryFinder from this scope finds no binding here, because
        // that type is declared only in the pager scope.
        scope(named<StorytellerRowView>()) {
            factory<GetStories>(definition = def(rowGetStoriesDefinition))
            factory<GetAds>(definition = def(MediaInteractorDefinition))
            factory<CombineStoriesWithAds>(definition = def(ShareInteractorDefinition))
            factory<GetStoriesAndAdsWithStatus>(definition = def(PresenterFactory))
            factory<StatusStoryFinder>(definition = RowStatusStoryFinderDefinition)
            factory<GetStoriesWithStatus>(definition = def(rowGetStoriesWithStatusDefinition))
            factory<ImagePreloadCoordinator>(definition = def(rowImagePreloadCoordinatorDefinition))
            // rowGetStoriesAndAdsDefinition() is called when the module is built, so the
            // definition it returns is created once and reused for every resolution of
            // GetStoriesAndAds in this scope.
            factory<GetStoriesAndAds>(definition = rowGetStoriesAndAdsDefinition())
            factory<StoryExistsChecker>(definition = RowStoryExistsCheckerDefinition)
        }
        // The pager scope rebinds every interface from the row scope with different definitions
        // and adds the story lookup, user-activity pipeline, poll and sharing types, which exist
        // only for lookups from a StoryPagerActivity-qualified scope.
        scope(named<StoryPagerActivity>()) {
            factory<GetStories>(definition = def(ProgressInteractorDefinition))
            factory<GetAds>(definition = def(StoryStoreInteractorDefinition))
            factory<CombineStoriesWithAds>(definition = def(ShareInteractorFactoryDefinition))
            factory<StoryServiceHolder>(definition = storyServiceHolderDefinition())
            factory<GetStoriesAndAds>(definition = pagerGetStoriesAndAdsDefinition())
            factory<StoryFinder>(definition = storyFinderDefinition())
            // CreateUserActivityUseCase, AddRequiredDataToUserActivityUseCase,
            // SendToClientUseCase, RecordTrackingActivityUseCase and ProcessUserActivityUseCase
            // are declared only in this scope; the root activity use cases can still be injected
            // into them.
            factory<CreateUserActivityUseCase>(definition = createUserActivityUseCaseDefinition())
            factory<AddRequiredDataToUserActivityUseCase>(definition = addRequiredDataToUserActivityUseCaseDefinition())
            factory<SendToClientUseCase>(definition = def(ItemFactory))
            factory<RecordTrackingActivityUseCase>(definition = def(PagerItemFactory))
            factory<GetStoriesAndAdsWithStatus>(definition = pagerGetStoriesAndAdsWithStatusDefinition())
            factory<ProcessUserActivityUseCase>(definition = def(ControllerFactory))
            factory<StatusStoryFinder>(definition = pagerStatusStoryFinderDefinition())
            factory<StoriesWithAdsDependencies>(definition = StoriesWithAdsDependenciesDefinition)
            factory<StoryExistsChecker>(definition = def(ScopeDelegateFactory))
            factory<SaveStoryPagePositionUseCase>(definition = SaveStoryPagePositionUseCaseDefinition)
            factory<MarkPageAsReadUseCase>(definition = MarkPageAsReadUseCaseDefinition)
            factory<GetStoriesWithStatus>(definition = pagerGetStoriesWithStatusDefinition())
            factory<ImagePreloadCoordinator>(definition = pagerImagePreloadCoordinatorDefinition())
            factory<UnreadStorySelector>(definition = def(unreadStorySelectorDefinition))
            // The poll types VotePollUseCase, PollUseCases, PollAnswersMapper and
            // CalculatePollPercent resolve only from the pager scope.
            factory<VotePollUseCase>(definition = def(votePollUseCaseDefinition))
            factory<PollUseCases>(definition = AltComponentFactory)
            factory<PollAnswersMapper>(definition = ComponentFactory)
            factory<StatusStoriesHolder>(definition = ScopedPresenterFactory)
            factory<SharingTextBuilder>(definition = def(ContentInteractorDefinition))
            factory<CalculatePollPercent>(definition = def(ConfigInteractorDefinition))
            // StatusHolder is bound only here, so it cannot be resolved from the row scope or the
            // root.
            factory<StatusHolder>(definition = def(ProxyFactory))
        }
    }
}
