/*
 * Koin definition factory whose lambda builds CreateUserActivityUseCase, taking its one
 * constructor argument from the scope by type.
 */
package app.di

import app.activity.CreateUserActivityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun createUserActivityUseCaseDefinition(): Function2<Scope, DefinitionParameters, CreateUserActivityUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    CreateUserActivityUseCase(scope.get())
}
