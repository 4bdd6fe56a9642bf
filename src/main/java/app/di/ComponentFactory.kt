/*
 * Builds a PollAnswersMapper for Koin from three dependencies resolved from the scope by
 * constructor parameter type; the definition parameters go unused.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.stories2.PollAnswersMapper

object ComponentFactory : Function2<Scope, DefinitionParameters, PollAnswersMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PollAnswersMapper {
        return PollAnswersMapper(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
