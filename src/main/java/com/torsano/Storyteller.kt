package com.torsano

import android.content.Context
import android.content.Intent

import app.di.categoryQualifier
import app.di.getKoin

import app.reading.PrefsService
import app.reading.SettingsService

import app.stories.StoryRepository

import app.storyteller.upload.ImagePreloadService

import app.usecases.StorageServices

import storyteller.StorytellerInterceptor

import com.torsano.domain.Environment
import com.torsano.domain.UiTheme
import com.torsano.domain.UserInput

import interaction.InteractionService

import app.logging.LoggingService

import com.torsano.services.Error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.scope.Scope

/**
 * The entry point into the [Storyteller] Stories SDK.
 *
 * ### Initialize your SDK first before use
 * ```kotlin
 * Storyteller.initialize("YOUR_API_KEY")
 * ```
 */
class Storyteller {

    companion object {
        /**
         * Whether the SDK is properly initialized
         */
        var isInitialized: Boolean = false
            private set

        /**
         * Whether the SDK has a currently presented story
         */
        var isPresentingStory: Boolean = false
            internal set

        /**
         * The internal default Coroutine dispatcher
         */
        private val storyTellerScope = CoroutineScope(Dispatchers.IO)

        /**
         * Current version of the SDK
         */
        val version: String
            get() = "4.5.7"

        /**
         * Custom instance host, also handed to the API key interceptor
         */
        var customInstanceHost: String? = null
            set(value) {
                field = value
                // The stored value is also pushed to the interceptor, which is looked up on each
                // access rather than cached.
                apiKeyInterceptor.hostSuffix = value
            }

        /**
         * Enable Storyteller logging
         */
        var enableLogging: Boolean = false
            set(value) {
                field = value
                // Mirrored into the logging service on every set.
                loggingService.setEnabled(value)
            }

        /**
         * The Stories Theme to be used
         */
        var theme: UiTheme = UiTheme()

        /**
         * Initialize the SDK
         *
         * @param apiKey Your API Key
         * @param preloadRowData Whether to preload stories once the settings are loaded
         * @param onFailure Called for any error during initialization
         * @param onSuccess Callback after successful initialization of the SDK
         */
        fun initialize(
            apiKey: String,
            preloadRowData: Boolean = true,
            onSuccess: () -> Unit = { },
            onFailure: (Error) -> Unit = { },
        ) {
            // clear the interceptor's api key before loading settings
            apiKeyInterceptor.apiKey = null
            // Saved before the asynchronous load is launched, so currentApiKey already returns the
            // new key when initialize returns.
            prefsService.apiKey = apiKey

            // initialize returns at once. The load runs in a coroutine on Dispatchers.IO and later
            // calls one of these callbacks.
            loadSettings(
                {
                    // Set before preloading and onSuccess run, so both already see the SDK as
                    // initialized.
                    isInitialized = true
                    preloadData(preloadRowData)
                    onSuccess()
                },
                {
                    // A failed load marks the SDK uninitialized even if an earlier initialize
                    // succeeded.
                    isInitialized = false
                    onFailure(it)
                },
            )
        }

        /**
         * Sets the user "scope"
         *
         * Whenever the user changes, the SDK clears the cache and any user scoped data used by it.
         *
         * @param userInput [UserInput] - The user scope details
         */
        fun setUserDetails(
            userInput: UserInput
        ) {
            setUser(userInput)
        }

        /**
         * Gets the stored API key used in initialization
         */
        var currentApiKey: String
            get() = prefsService.apiKey
            internal set(value) {
                prefsService.apiKey = value
            }

        /**
         * Gets the current Environment
         */
        var currentEnvironment: Environment
            get() = prefsService.environment
            /**
             * Internal setter. Reads fall back to getDefaultEnvironment when nothing has been
             * saved.
             */
            internal set(value) {
                prefsService.environment = value
            }

        /**
         * Gets the current User input
         */
        val currentUser: UserInput?
            get() = prefsService.user

        fun isStorytellerDeepLink(deepLink :String):Boolean {
            // The whole string must match: any prefix, then /open or /go, then exactly two UUID
            // segments (8-4-4-4-12 hex), optionally followed by a third. A trailing slash or query
            // makes it fail.
            val regexPattern =
                ".*/(open|go)(/([0-9a-fA-F]{8})-(([0-9a-fA-F]{4}-){3})([0-9a-fA-F]{12})){2}(/([0-9a-fA-F]{8})-(([0-9a-fA-F]{4}-){3})([0-9a-fA-F]{12})|)"
            return regexPattern.toRegex().matches(deepLink)
        }

        fun dismissStoryView(reason: String? = null) {
            val context: Context = getKoin().get()
            // The reason extra is null when no reason is given.
            Intent("finish_story_pager_activity").also { intent ->
                intent.putExtra("EXTRA_REASON", reason)
                context.sendBroadcast(intent)
            }
        }

        /**
         * FOR SWITCHING ACCOUNTS
         */
        internal fun clearLocalData() {
            prefsService.resetEnvironment()
            interactionService.clearSession()
            interactionService.clearActivities()
            apiKeyInterceptor.apiKey = null
        }

        /**
         * Koin scope for category data
         */
        private val categoryScope: Scope
            get() = getKoin().getOrCreateScope("defaultCategoryScope", categoryQualifier)

        /**
         * [StorytellerInterceptor] singleton instance
         */
        private val apiKeyInterceptor: StorytellerInterceptor
            get() = getKoin().get<StorytellerInterceptor>()

        /**
         * [StorageServices] singleton instance
         */
        private val clearStatusStoresUseCase: StorageServices
            get() = getKoin().get<StorageServices>()

        /**
         * [InteractionService] singleton instance
         */
        private val interactionService: InteractionService
            get() = getKoin().get<InteractionService>()

        /**
         * [LoggingService] singleton instance
         */
        private val loggingService: LoggingService
            get() = getKoin().get<LoggingService>()

        /**
         * [PrefsService] singleton instance
         */
        private val prefsService: PrefsService
            get() = getKoin().get<PrefsService>()


        /**
         * [SettingsService] singleton instance
         */
        private val settingsService: SettingsService
            get() = getKoin().get<SettingsService>()

        /**
         * Load SDK Settings
         */
        private fun loadSettings(onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
            storyTellerScope.launch {
                settingsService.loadSettings(onSuccess, onFailure)
            }
        }

        internal fun loadLocalSettings(onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
            settingsService.loadLocalSettings(onSuccess, onFailure)
        }

        /**
         * Preload prefetched data
         */
        private fun preloadData(preload: Boolean) {
            if (preload) {
                storyTellerScope.launch {
                    val storyRepository = categoryScope.get<StoryRepository>()
                    val imagePreloadService = categoryScope.get<ImagePreloadService>()

                    try {
                        storyRepository.fetchStories()
                    } catch (e: Exception) {
                        loggingService.log("Problem during preloading", e)
                    }

                    // With no stories, preload is still called, with an empty list.
                    storyRepository.stories?.let { imagePreloadService.preloadStories(it) }
                        ?: imagePreloadService.preloadStories(listOf())
                }
            }
        }

        private fun setUser(userInput: UserInput) {
            val existingUser = prefsService.user

            // Same externalId: only the stored details are replaced, and cached interactions and
            // status stores are kept.
            if (existingUser?.externalId == userInput.externalId) {
                prefsService.user = userInput
            } else {
                // Otherwise interactions, the user-data-loaded flag and all three status stores
                // are cleared before the new user is saved.
                interactionService.clearSession()
                interactionService.clearActivities()
                prefsService.setUserDataLoaded(false)

                val useCase = clearStatusStoresUseCase
                useCase.preferenceService.resetStores()
                useCase.statusRepo.clearAll()
                useCase.inMemoryStoreService.clear()

                // Saved last, so the new user is stored only after the previous user's data is
                // gone.
                prefsService.user = userInput
            }
        }
    }
}
