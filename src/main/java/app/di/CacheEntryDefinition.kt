/*
 * Supplies Koin with a new InteractionState that needs no dependencies, so neither the scope nor
 * the parameters are read.
 */
package app.di

import interaction.InteractionState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheEntryDefinition : Function2<Scope, DefinitionParameters, InteractionState> {
    override fun invoke(scope: Scope, params: DefinitionParameters): InteractionState {
        return InteractionState()
    }
}
