/*
 * Koin definition function that builds an ActivityJobUseCase from the scope's FileStore and
 * ignores the definition parameters.
 */
package app.di

import app.activity.ActivityJobUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import scheduling.FileStore

object GroupFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {

        return ActivityJobUseCase(
            scope.get<FileStore>()
        )
    }
}
