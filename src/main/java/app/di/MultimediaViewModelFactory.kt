/*
 * Builds a MultimediaViewModel for one content group, taking a page-pager Scope and the
 * ContentGroup as parameters. Four dependencies come from that passed scope and two from the
 * definition's own scope, and the dispatchers are fixed to IO and Main.
 */
package app.di

import com.torsano.ui.pager.content.MultimediaViewModel
import app.content.model.ContentGroup
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MultimediaViewModelFactory : Function2<Scope, DefinitionParameters, MultimediaViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MultimediaViewModel {
        // Parameters are read by position, so the caller must pass the Scope first and the
        // ContentGroup second.
        val pagePagerScopeProvider: Scope = params.elementAt(0, Scope::class)
        val contentGroup: ContentGroup = params.elementAt(1, ContentGroup::class)
        return MultimediaViewModel(
            contentGroup,
            pagePagerScopeProvider.get(),
            pagePagerScopeProvider.get(),
            scope.get(),
            pagePagerScopeProvider.get(),
            pagePagerScopeProvider.get(),
            scope.get(),
            Dispatchers.IO,
            Dispatchers.Main,
        )
    }
}
