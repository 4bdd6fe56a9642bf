/*
 * Builds InteractionHolder for Koin, resolving interactionService by type from the scope;
 * parameters go unused.
 */
package app.di

import app.usecases.InteractionHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val InteractionHolderDefinition: Scope.(parameters: DefinitionParameters) -> InteractionHolder = {
    InteractionHolder(interactionService = get())
}
