/*
 * Builds a SharingTextBuilder whose two constructor arguments are both resolved from the Koin
 * scope by their parameter types. Each type must be registered, or the lookup fails.
 */
package app.di

import app.stories2.SharingTextBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContentInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = SharingTextBuilder(
        scope.get(),
        scope.get()
    )
}
