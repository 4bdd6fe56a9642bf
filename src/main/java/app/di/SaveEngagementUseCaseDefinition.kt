/*
 * Builds SaveEngagementUseCase for Koin from one dependency resolved by type;
 * votePollUseCaseDefinition requests it in turn.
 */
package app.di

import app.usecases.SaveEngagementUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SaveEngagementUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> SaveEngagementUseCase = {
    SaveEngagementUseCase(
        get(),
    )
}
