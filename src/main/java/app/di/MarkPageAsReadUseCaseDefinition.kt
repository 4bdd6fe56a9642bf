/*
 * Builds MarkPageAsReadUseCase for Koin; each of its six arguments is resolved from the scope by
 * its parameter's type.
 */
package app.di

import app.usecases.MarkPageAsReadUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MarkPageAsReadUseCaseDefinition: Scope.(parameters: DefinitionParameters) -> MarkPageAsReadUseCase = {
    MarkPageAsReadUseCase(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
