package app.di

import com.torsano.ui.pager.content.PollViewModel
import app.content.model.ContentGroup
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PollViewModelFactory : Function2<Scope, DefinitionParameters, PollViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PollViewModel {
        // Positional parameters: 0 is the pager scope and 1 the content group, in that order.
        val pagePagerScopeProvider: Scope = params.elementAt(0, Scope::class)
        val contentGroup: ContentGroup = params.elementAt(1, ContentGroup::class)
        return PollViewModel(
            contentGroup = contentGroup,
            shareLauncher = pagePagerScopeProvider.get(),
            webLinkManager = pagePagerScopeProvider.get(),
            contentDownloader = scope.get(),
            storyFinder = pagePagerScopeProvider.get(),
            votePollUseCase = pagePagerScopeProvider.get(),
            pollAnswersMapper = pagePagerScopeProvider.get(),
            pollUseCases = pagePagerScopeProvider.get(),
            contentDelegate = pagePagerScopeProvider.get(),
            statusStoriesHolder = pagePagerScopeProvider.get(),
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main,
            imagePreloadService = pagePagerScopeProvider.get(),
        )
    }
}
