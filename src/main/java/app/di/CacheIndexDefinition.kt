/*
 * Creates an InteractionRepository for Koin, resolving its single dependency from the scope by
 * type, so that type must be registered there.
 */
package app.di

import interaction.InteractionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheIndexDefinition : Function2<Scope, DefinitionParameters, InteractionRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): InteractionRepository {
        return InteractionRepository(scope.get())
    }
}
