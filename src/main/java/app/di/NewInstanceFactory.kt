/*
 * Koin definition that ignores its parameters and builds a new AnsweredIdsStore on each
 * invocation.
 */
package app.di

import app.reading.AnsweredIdsStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewInstanceFactory : (Scope, DefinitionParameters) -> AnsweredIdsStore {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = AnsweredIdsStore()
}
