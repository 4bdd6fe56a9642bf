/*
 * Koin definition that creates a new ImageLoader with no dependencies on every call, declared with
 * an Any result type.
 */
package app.di

import app.stories.ImageLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClockHelperDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = ImageLoader()
}
