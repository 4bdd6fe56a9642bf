/*
 * Wraps the scope's StatusRepository in a new StatusHolder whenever Koin runs this definition;
 * definition parameters play no part.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.reading.StatusRepository
import app.usecases.StatusHolder

object ProxyFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return StatusHolder(
            scope.get<StatusRepository>()
        )
    }
}
