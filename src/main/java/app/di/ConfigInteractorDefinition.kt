/*
 * Creates a new CalculatePollPercent with no dependencies on every invocation. The declared result
 * type of the definition is Any.
 */
package app.di

import app.stories2.CalculatePollPercent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigInteractorDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = CalculatePollPercent()
}
