/*
 * Loads report through onSuccess or onFailure callbacks, not return values, and getSettings is
 * nullable, so callers must handle having no settings.
 */
package app.reading

import com.torsano.services.Error
import com.torsano.services.storage.Settings

interface SettingsService {
    suspend fun loadSettings(onSuccess: () -> Unit, onFailure: (error: Error) -> Unit)
    /**
     * It does not suspend, so it can be called outside a coroutine.
     */
    fun loadLocalSettings(onSuccess: () -> Unit, onFailure: (error: Error) -> Unit)
    fun getSettings(): Settings?
    suspend fun refreshSettings(onSuccess: () -> Unit, onFailure: (error: Error) -> Unit)
    fun shouldRefresh(): Boolean
    fun hasSavedSettings(): Boolean
}
