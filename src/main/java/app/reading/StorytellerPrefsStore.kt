/*
 * Persists SDK configuration and reading state in a private SharedPreferences file, exposing each
 * value as a property that reads straight from the preferences on every get and writes through one
 * shared editor with apply(). The user, settings and three status stores are kept as JSON strings
 * through the injected Json, and blank or undecodable strings read back as null or an EMPTY store.
 * resetEnvironment wipes every key but carries the environment and its override across the wipe,
 * while resetStores only empties the three status stores.
 */
package app.reading

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.torsano.domain.EngagementStatusStore
import com.torsano.domain.Environment
import com.torsano.domain.PageReadStatusStore
import com.torsano.domain.StoryReadStatusStore
import com.torsano.domain.UserInput
import com.torsano.services.storage.Settings
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class StorytellerPrefsStore(context: Context, private val json: Json) : ConfigStore, StoryEventBus, PrefsService {
    private val sharedPrefs = context.getSharedPreferences(
        "StorytellerPrefs",
        Context.MODE_PRIVATE
    )
    /**
     * One editor is reused for every write; each setter calls apply(), which makes the change
     * visible to later reads at once and writes to disk asynchronously.
     */
    private val prefsEditor = sharedPrefs.edit()

    /**
     * Built over the same key as user, with UserInput.ANON_USER passed as its default.
     */
    val userLiveData: LiveData<UserInput> = UserInputPreference(sharedPrefs, PREFS_KEY_USER, UserInput.ANON_USER, json)

    override var user: UserInput?
        get() {
            val value = sharedPrefs.getString(PREFS_KEY_USER, "")
            return try {
                // A missing key and a blank string both read as null, and any decode exception is
                // swallowed to null as well, so a corrupt entry behaves like no user.
                if (value.isNullOrBlank()) null else json.decodeFromString(value)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // A null user is stored as the JSON text null rather than removed, and the getter
            // decodes that back to null.
            prefsEditor.putString(PREFS_KEY_USER, json.encodeToString(value)).apply()
        }

    override var apiKey: String
        get() = sharedPrefs.getString(PREFS_KEY_API_KEY, "") ?: ""
        set(value) {
            prefsEditor.putString(PREFS_KEY_API_KEY, value).apply()
        }

    override var environment: Environment
        get() = when (sharedPrefs.getString(PREFS_KEY_ENVIRONMENT, "")) {
            "dev" -> Environment.DEV
            "staging" -> Environment.STAGING
            else -> Environment.PRODUCTION
        }
        set(value) {
            // Stores value.value, which the getter maps back; a value string other than "dev" or
            // "staging" reads back as PRODUCTION.
            prefsEditor.putString(PREFS_KEY_ENVIRONMENT, value.value).apply()
        }

    override var isOnboarding: Boolean
        get() = sharedPrefs.getBoolean(PREFS_KEY_ONBOARDING, false)
        set(value) {
            prefsEditor.putBoolean(PREFS_KEY_ONBOARDING, value).apply()
        }

    override var isSettingsFailure: Boolean
        get() = sharedPrefs.getBoolean(PREFS_KEY_SETTINGS_FAILURE, false)
        set(value) { prefsEditor.putBoolean(PREFS_KEY_SETTINGS_FAILURE, value).apply() }

    override val environmentOverride: Environment?
        get() = when (sharedPrefs.getString(PREFS_KEY_ENVIRONMENT_OVERRIDE, null)) {
            "dev" -> Environment.DEV
            "staging" -> Environment.STAGING
            "" -> Environment.PRODUCTION
            else -> null
        }

    override fun resetEnvironment() {
        val env = environment
        val envOverride = environmentOverride
        // Both values are read before clear() wipes every key in this file, including the user,
        // API key and status stores, and are then written back.
        prefsEditor.clear().apply()
        environment = env
        // A null override goes through putString with null, which removes the key, so
        // environmentOverride stays null after the reset.
        prefsEditor.putString(PREFS_KEY_ENVIRONMENT_OVERRIDE, envOverride?.value).apply()
    }

    override var engagementStatusStore: EngagementStatusStore
        get() {
            val value = sharedPrefs.getString(PREFS_ENGAGEMENT_STATUS_STORE, null)
            return try {
                // Null, blank and undecodable strings all fall back to
                // EngagementStatusStore.EMPTY, so callers never get null.
                if (value.isNullOrBlank()) EngagementStatusStore.EMPTY else json.decodeFromString(value)
            } catch (e: Exception) {
                EngagementStatusStore.EMPTY
            }
        }
        set(value) {
            prefsEditor.putString(PREFS_ENGAGEMENT_STATUS_STORE, json.encodeToString(value)).apply()
        }

    override fun setUserDataLoaded(loaded: Boolean) {
        prefsEditor.putBoolean(PREFS_KEY_USER_DATA_LOADED, loaded).apply()
    }

    override fun resetStores() {
        // Each assignment goes through its setter, so the JSON of EMPTY is stored rather than the
        // key being removed.
        pageReadStatusStore = PageReadStatusStore.EMPTY
        storyReadStatusStore = StoryReadStatusStore.EMPTY
        engagementStatusStore = EngagementStatusStore.EMPTY
    }

    override var pageReadStatusStore: PageReadStatusStore
        get() {
            val value = sharedPrefs.getString(PREFS_KEY_NEW_PAGE_READ_STATUS_STORE, null)
            return try {
                if (value.isNullOrBlank()) {
                    PageReadStatusStore.EMPTY
                } else {
                    // Same fallback rule as engagementStatusStore: missing, blank or corrupt data
                    // yields PageReadStatusStore.EMPTY.
                    json.decodeFromString<PageReadStatusStore>(value)
                }
            } catch (e: Exception) {
                PageReadStatusStore.EMPTY
            }
        }
        set(value) {
            prefsEditor.putString(PREFS_KEY_NEW_PAGE_READ_STATUS_STORE, json.encodeToString(value)).apply()
        }

    override var storyReadStatusStore: StoryReadStatusStore
        get() {
            val value = sharedPrefs.getString(PREFS_KEY_NEW_STORY_READ_STATUS_STORE, null)
            return try {
                if (value.isNullOrBlank()) {
                    StoryReadStatusStore.EMPTY
                } else {
                    json.decodeFromString<StoryReadStatusStore>(value)
                }
            } catch (e: Exception) {
                StoryReadStatusStore.EMPTY
            }

        }
        set(value) {
            prefsEditor.putString(PREFS_KEY_NEW_STORY_READ_STATUS_STORE, json.encodeToString(value)).apply()
        }

    override var settings: Settings?
        get() {
            // The default here is "" rather than null, but both pass isNullOrBlank and give null.
            val value = sharedPrefs.getString(PREFS_KEY_SETTINGS, "")
            return try {
                if (value.isNullOrBlank()) null else json.decodeFromString(value)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            prefsEditor.putString(PREFS_KEY_SETTINGS, json.encodeToString(value)).apply()
        }

    /**
     * All keys share the "StorytellerPrefs." prefix inside the "StorytellerPrefs" file; renaming
     * one leaves data stored under the old key unread.
     */
    companion object {
        private const val PREFS_ENGAGEMENT_STATUS_STORE = "StorytellerPrefs.PREFS_ENGAGEMENT_STATUS_STORE"
        private const val PREFS_KEY_ENVIRONMENT = "StorytellerPrefs.PREFS_KEY_ENVIRONMENT"
        private const val PREFS_KEY_ENVIRONMENT_OVERRIDE = "StorytellerPrefs.PREFS_KEY_ENVIRONMENT_OVERRIDE"
        private const val PREFS_KEY_ONBOARDING = "StorytellerPrefs.PREFS_KEY_ONBOARDING"
        private const val PREFS_KEY_SETTINGS_FAILURE = "StorytellerPrefs.PREFS_KEY_SETTINGS_FAILURE"
        private const val PREFS_KEY_SETTINGS = "StorytellerPrefs.PREFS_KEY_SETTINGS"
        private const val PREFS_KEY_NEW_PAGE_READ_STATUS_STORE = "StorytellerPrefs.PREFS_KEY_NEW_PAGE_READ_STATUS_STORE"
        private const val PREFS_KEY_NEW_STORY_READ_STATUS_STORE = "StorytellerPrefs.PREFS_KEY_NEW_STORY_READ_STATUS_STORE"
        private const val PREFS_KEY_API_KEY = "StorytellerPrefs.PREFS_KEY_API_KEY"
        private const val PREFS_KEY_USER = "StorytellerPrefs.PREFS_KEY_USER"
        private const val PREFS_KEY_USER_DATA_LOADED = "StorytellerPrefs.PREFS_KEY_USER_DATA_LOADED"
    }
}
