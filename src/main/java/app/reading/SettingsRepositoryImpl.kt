/*
 * Links a remote settings source with a local store on StoryEventBus that holds the last known
 * settings and a failure flag. refreshSettings fetches and records success or failure, and
 * loadSettings chains it with getSettings. getSettings converts the fetched settings, saves them
 * locally and falls back to the saved copy when nothing was fetched.
 */
package app.reading

import app.storyteller.settings.SettingsRepository
import com.torsano.services.Error
import com.torsano.services.storage.Settings
import kotlin.coroutines.cancellation.CancellationException

internal class SettingsRepositoryImpl(
    private val settingsRepo: SettingsRepository,
    private val settingsPreferenceService: StoryEventBus,
) : app.reading.SettingsService {
    // Fetches the settings and saves them (getSettings copies them into the preference store).
    override suspend fun loadSettings(onSuccess: () -> Unit, onFailure: (error: com.torsano.services.Error) -> Unit) {
        refreshSettings({
            getSettings()
            onSuccess()
        }, onFailure)
    }

    override fun loadLocalSettings(onSuccess: () -> Unit, onFailure: (error: com.torsano.services.Error) -> Unit) {
        // Only checks for a saved copy; no fetch is attempted.
        if (hasSavedSettings()) onSuccess() else onFailure(Error.LocalSettingsNotFoundError(null))
    }

    // Settings are fetched again while none came from the API in this process.
    override fun shouldRefresh(): Boolean = settingsRepo.settings == null

    override fun getSettings(): Settings? {
        // When fetched settings exist, they are converted and overwrite the saved copy; otherwise
        // the previously saved settings, possibly null, are returned.
        return settingsRepo.settings?.let { settingsDto ->
           val settings = Settings(
               shareMethod = settingsDto.shareMethod,
               adConfig = settingsDto.adConfig,
               sharingInstructions = settingsDto.sharingInstructions
            )

            settingsPreferenceService.settings = settings

            settings
        } ?: settingsPreferenceService.settings
    }

    override suspend fun refreshSettings(onSuccess: () -> Unit, onFailure: (error: com.torsano.services.Error) -> Unit) {
        try {
            settingsRepo.fetchSettings()

            settingsPreferenceService.isSettingsFailure = false
            onSuccess()
        } catch (exception: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // reported as a settings failure.
            if (exception is CancellationException) throw exception
            settingsPreferenceService.isSettingsFailure = true

            // Errors that are already of the services Error type pass through unchanged; any other
            // exception is wrapped in SettingsError.
            val error: com.torsano.services.Error = if (exception is com.torsano.services.Error) {
                exception
            } else {
                Error.SettingsError(exception)
            }

            onFailure(error)
        }
    }

    override fun hasSavedSettings(): Boolean {
        return settingsPreferenceService.settings != null
    }
}
