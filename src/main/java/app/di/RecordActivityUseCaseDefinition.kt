/*
 * Builds RecordActivityUseCase for Koin from two dependencies each resolved by type from the
 * scope.
 */
package app.di

import app.activity.RecordActivityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RecordActivityUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> RecordActivityUseCase = {
    RecordActivityUseCase(
        get(),
        get(),
    )
}
