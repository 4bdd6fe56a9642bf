/*
 * Builds a StoryViewModel for Koin from a page-pager Scope, a story id and a page id to open. Four
 * dependencies are resolved from the passed scope and one from the definition's own scope.
 */
package app.di

import com.torsano.ui.pager.StoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StoryViewModelFactory2 : Function2<Scope, DefinitionParameters, StoryViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StoryViewModel {
        // Positions are fixed: the Scope at 0, the story id at 1 and the page id at 2.
        val pagePagerScopeProvider: Scope = params.elementAt(0, Scope::class)
        val storyId: String = params.elementAt(1, String::class)
        val pageIdToOpen: String? = params.elementAt(2, String::class)

        return StoryViewModel(
            storyId,
            pageIdToOpen,
            pagePagerScopeProvider.get(),
            pagePagerScopeProvider.get(),
            scope.get(),
            pagePagerScopeProvider.get(),
            pagePagerScopeProvider.get()
        )
    }
}
