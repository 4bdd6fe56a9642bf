/*
 * Creates a CombineStoriesWithAds with no dependencies, a new instance on each call.
 * ShareInteractorFactoryDefinition builds the same type in the same way.
 */
package app.di

import app.stories2.CombineStoriesWithAds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = CombineStoriesWithAds()
}
