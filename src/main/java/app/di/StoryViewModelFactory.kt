package app.di

import app.reading.PrefsService
import app.start.StartPagerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a String at parameter index 0; PrefsService is resolved from the scope without a
 * qualifier.
 */
internal object StoryViewModelFactory : (Scope, DefinitionParameters) -> StartPagerViewModel {
  // The first parameter is the id of the story to start with.
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
    StartPagerViewModel(parameters.elementAt<String>(0, String::class), scope.get<PrefsService>(PrefsService::class, null, null))
}
