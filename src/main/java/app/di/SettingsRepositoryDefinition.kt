/*
 * Builds a SettingsRepository around the scope's ApiService, ignoring the parameters.
 */
package app.di

import api.ApiService
import app.storyteller.settings.SettingsRepository

val settingsRepositoryDefinition: ScopeDefinition = { scope, _ ->
    SettingsRepository(scope.get<ApiService>())
}
