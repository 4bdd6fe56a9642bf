/*
 * Builds SaveStoryPagePositionUseCase for Koin from one dependency resolved by type from the
 * scope; parameters go unused.
 */
package app.di

import app.usecases.SaveStoryPagePositionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SaveStoryPagePositionUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> SaveStoryPagePositionUseCase = {
    SaveStoryPagePositionUseCase(
        get(),
    )
}
