/*
 * Koin definition factory whose lambda builds AddRequiredDataToUserActivityUseCase, resolving both
 * constructor arguments from the given scope by their expected types.
 */
package app.di

import app.activity.AddRequiredDataToUserActivityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun addRequiredDataToUserActivityUseCaseDefinition(): Function2<Scope, DefinitionParameters, AddRequiredDataToUserActivityUseCase> =
    { scope: Scope, parameters: DefinitionParameters ->
        AddRequiredDataToUserActivityUseCase(scope.get(), scope.get())
    }
