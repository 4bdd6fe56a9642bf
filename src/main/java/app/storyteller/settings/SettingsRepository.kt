/*
 * fetchSettings suspends until the enqueued call's callback resumes it, then stores the body; a
 * failure is thrown from fetchSettings and leaves settings unchanged.
 */
package app.storyteller.settings

import api.ApiService
import com.torsano.domain.SettingsDto
import kotlin.coroutines.suspendCoroutine

/**
 * Internal class for fetching settings from server
 */
internal class SettingsRepository(private val authorizedApiService: ApiService) {

    var settings: SettingsDto? = null
        private set

    suspend fun fetchSettings() {
        this.settings = suspendCoroutine { cont ->
            authorizedApiService.settingsCall().enqueue(SettingsCallback(cont))
        }
    }
}
