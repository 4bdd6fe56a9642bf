package app.di

import app.activity.ActivityJobUseCase
import app.activity.ProcessUserActivityUseCase
import app.reading.PageIndexStore
import app.stories.StoriesLoader
import app.stories.filter.UnreadStorySelector
import app.stories2.StoriesWithAdsDependencies
import app.stories2.StoryServiceHolder
import app.story.ui.StoryState
import app.usecases.MarkPageAsReadUseCase
import app.usecases.StatusHolder
import com.torsano.ui.pager.StoryPagerViewModel
import org.koin.core.scope.Scope

// Parameters: story scope, start story id, branding, user triggered.
// All dependencies are resolved from the passed story scope.
val storyPagerViewModelDefinition : ScopeDefinition = { _, parameters ->
    val storyScope = parameters.elementAt<Scope>(0, Scope::class)
    StoryPagerViewModel(
        parameters.elementAt<String>(1, String::class),
        parameters.elementAt<Int>(2, Int::class),
        parameters.elementAt<Boolean>(3, Boolean::class),
        storyScope.get<StoryState>(),
        storyScope.get<MarkPageAsReadUseCase>(),
        storyScope.get<ProcessUserActivityUseCase>(),
        storyScope.get<ActivityJobUseCase>(),
        storyScope.get<PageIndexStore>(),
        storyScope.get<StoriesWithAdsDependencies>(),
        storyScope.get<StoryServiceHolder>(),
        storyScope.get<StatusHolder>(),
        storyScope.get<StoriesLoader>(),
        storyScope.get<UnreadStorySelector>()
    )
}
