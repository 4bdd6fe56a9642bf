/*
 * Builds MapUserActivityUseCase for Koin; its one constructor argument is resolved by type from
 * the scope.
 */
package app.di

import app.activity.MapUserActivityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MapUserActivityUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> MapUserActivityUseCase = {
    MapUserActivityUseCase(
        get(),
    )
}
