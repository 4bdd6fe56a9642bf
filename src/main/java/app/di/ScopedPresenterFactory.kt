/*
 * Koin definition that ignores call parameters and wraps, in a StatusStoriesHolder, the
 * GetStoriesAndAdsWithStatus resolved from the requesting scope without qualifier or parameters.
 */
package app.di

import app.stories2.GetStoriesAndAdsWithStatus
import app.stories2.StatusStoriesHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScopedPresenterFactory : (Scope, DefinitionParameters) -> StatusStoriesHolder {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
    StatusStoriesHolder(scope.get<GetStoriesAndAdsWithStatus>(GetStoriesAndAdsWithStatus::class, null, null))
}
