package app.story.ui

import com.torsano.domain.UserActivity

// The user activities handed to the app (DelegatingActivityListener).
interface ContentDelegate {
    fun onUserActivity(userActivity: UserActivity)
    fun userSwipedUpToApp(userActivity: String)
}
