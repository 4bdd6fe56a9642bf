/*
 * Builds IncreaseInteractionPageCountUseCase for Koin, resolving its interactionService by type
 * from the current scope; definition parameters are ignored.
 */
package app.di

import app.usecases.IncreaseInteractionPageCountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val IncreaseInteractionPageCountUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> IncreaseInteractionPageCountUseCase = {
    IncreaseInteractionPageCountUseCase(
        interactionService = get(),
    )
}
