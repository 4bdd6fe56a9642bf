/*
 * Calls the same StoriesLoader constructor as ScopedPresenterFactory2, but Kotlin infers the types
 * of all twelve lookups from its parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.stories.StoriesLoader

object ScopedPresenterFactoryAlt : (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): Any {
        // Definition parameters are not forwarded, so every argument must come from this scope or
        // its linked scopes.
        return StoriesLoader(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
