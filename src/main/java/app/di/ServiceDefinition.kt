/*
 * Wraps the scope's SettingsRepository and StoryEventBus in a SettingsRepositoryImpl; both must be
 * resolvable.
 */
package app.di

import app.reading.SettingsRepositoryImpl
import app.reading.StoryEventBus
import app.storyteller.settings.SettingsRepository

val serviceDefinition : ScopeDefinition = { scope, parameters ->
    SettingsRepositoryImpl(
        scope.get<SettingsRepository>(),
        scope.get<StoryEventBus>()
    )
}
