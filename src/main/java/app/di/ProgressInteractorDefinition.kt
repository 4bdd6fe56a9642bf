/*
 * Builds a GetStories from a single dependency that Koin resolves from the current scope by the
 * constructor parameter's type.
 */
package app.di

import app.stories2.GetStories
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgressInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GetStories(
        scope.get(),
    )
}
