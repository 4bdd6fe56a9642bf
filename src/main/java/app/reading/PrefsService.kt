package app.reading

import com.torsano.domain.Environment
import com.torsano.domain.UserInput

// The SDK's saved API key, user and environment (StorytellerPrefsStore).
interface PrefsService {
    var user: UserInput?
    var apiKey: String
    var environment: Environment
    var isOnboarding: Boolean
    val environmentOverride: Environment?
    fun resetEnvironment()
    fun setUserDataLoaded(loaded: Boolean)
    fun resetStores()
}
