/*
 * Builds a GetAds whose single constructor argument is resolved from the Koin scope by its type.
 */
package app.di

import app.stories2.GetAds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MediaInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GetAds(scope.get())
}
