/*
 * Constructs a StoriesLoader from twelve scope lookups and names the types of only the first four.
 */
package app.di

import app.logging.LoggingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.reading.StatusRepository
import app.stories.ImageLoader
import app.stories.SettingsStore
import app.stories.StoriesLoader

object ScopedPresenterFactory2 : (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): Any {
        // The eight untyped gets take their types from the matching StoriesLoader constructor
        // parameters, so they follow those types automatically. The first four must still match
        // the named types.
        return StoriesLoader(
            scope.get<LoggingService>(),
            scope.get<ImageLoader>(),
            scope.get<SettingsStore>(),
            scope.get<StatusRepository>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
