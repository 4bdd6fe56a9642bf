/*
 * Forwards each activity callback to the current delegate, and does nothing while delegate is
 * null.
 */
package app.story.ui

import com.torsano.domain.UserActivity

class DelegatingActivityListener : ContentDelegate {
    var delegate: ContentDelegate? = null

    override fun onUserActivity(userActivity: UserActivity) = delegate?.onUserActivity(userActivity) ?: Unit

    override fun userSwipedUpToApp(userActivity: String) = delegate?.userSwipedUpToApp(userActivity) ?: Unit
}
