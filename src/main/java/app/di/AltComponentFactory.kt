/*
 * Builds a PollUseCases for Koin, resolving all three constructor arguments from the calling scope
 * by type and ignoring definition parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.stories2.PollUseCases

object AltComponentFactory : Function2<Scope, DefinitionParameters, PollUseCases> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PollUseCases {
        return PollUseCases(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
