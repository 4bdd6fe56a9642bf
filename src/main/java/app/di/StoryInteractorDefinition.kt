/*
 * Builds StorageServices from three dependencies resolved from the Koin scope. Each get infers its
 * type from the matching constructor parameter, so each type must be registered.
 */
package app.di

import app.usecases.StorageServices
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoryInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = StorageServices(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
