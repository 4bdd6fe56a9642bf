/*
 * Creates a new AndroidLogger, which stays silent until setEnabled(true) is called on it.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoggerDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = AndroidLogger()
}
