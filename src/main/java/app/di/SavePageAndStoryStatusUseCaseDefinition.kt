/*
 * Builds SavePageAndStoryStatusUseCase for Koin from one dependency resolved by type from the
 * scope; parameters go unused.
 */
package app.di

import app.usecases.SavePageAndStoryStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SavePageAndStoryStatusUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> SavePageAndStoryStatusUseCase = {
    SavePageAndStoryStatusUseCase(
        get(),
    )
}
