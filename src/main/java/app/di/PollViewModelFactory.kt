/*
 * Builds a PollViewModel for one content group, taking a page-pager Scope and the ContentGroup as
 * parameters. The link managers, poll use cases, deep-link builder and delegate come from that
 * passed scope, while the download service and Picasso come from the definition's own scope.
 * Because the Picasso lookup has no qualifier, it gets the default Picasso rather than the "fast"
 * one.
 */
package app.di

import com.torsano.ui.pager.content.PollViewModel
import app.content.model.ContentGroup
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PollViewModelFactory : Function2<Scope, DefinitionParameters, PollViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PollViewModel {
        // Values are read by position rather than type, so callers must pass the Scope first and
        // the ContentGroup second.
        val pagePagerScopeProvider: Scope = params.elementAt(0, Scope::class)
        val contentGroup: ContentGroup = params.elementAt(1, ContentGroup::class)
        return PollViewModel(
            contentGroup = contentGroup,
            downloadService = scope.get(),
            deepLinkManager = pagePagerScopeProvider.get(),
            webLinkManager = pagePagerScopeProvider.get(),
            getStoryOrAdWithStatusUseCase = pagePagerScopeProvider.get(),
            sendPollVoteUseCase = pagePagerScopeProvider.get(),
            getCurrentPollItemsUseCase = pagePagerScopeProvider.get(),
            getPollItemsWithSelectedAnswerUseCase = pagePagerScopeProvider.get(),
            createPollDeepLinkWithAnswer = pagePagerScopeProvider.get(),
            delegate = pagePagerScopeProvider.get(),
            IO = Dispatchers.IO,
            MAIN = Dispatchers.Main,
            picasso = scope.get(),
        )
    }
}
