/*
 * Creates a new CombineStoriesWithAds with no dependencies on each invocation, exactly as
 * ShareInteractorDefinition does, with the result typed as Any.
 */
package app.di

import app.stories2.CombineStoriesWithAds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareInteractorFactoryDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = CombineStoriesWithAds()
}
