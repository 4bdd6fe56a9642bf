/*
 * Builds a GetAds from one scope-resolved dependency, the same construction that
 * MediaInteractorDefinition performs.
 */
package app.di

import app.stories2.GetAds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoryStoreInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GetAds(scope.get())
}
