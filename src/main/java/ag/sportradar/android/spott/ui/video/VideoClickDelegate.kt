/*
 * Decides what a click on a video opens, and reports through loadingState while that check runs.
 */
package ag.sportradar.android.spott.ui.video

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.ui.player.PlayerActivity
import android.app.Activity
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoClickDelegate @Inject constructor(
    private val context: Context
) {
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean>
        get() = _loadingState

    /**
     * Sets loading to true, suspends on the pre-access check, then sets it back to false. It
     * returns a lambda that the caller runs with an Activity to start either the pre-access page
     * or the player for the video.
     */
    suspend fun onVideoClick(video: Video): ((Activity) -> Unit) {
        _loadingState.emit(true)
        val preAccessPage = context.app.videoPreAccessPage
        val shouldStartPreAccessPage = preAccessPage.hasPreAccessPageAsync(video)
        _loadingState.emit(false)
        return if (shouldStartPreAccessPage) {
            { activity: Activity -> preAccessPage.startPreAccessPage(activity, video) }
        } else {
            { activity: Activity -> PlayerActivity.start(activity, video) }
        }
    }
}
