/*
 * Callbacks for a video player screen: it supplies its views and receives lifecycle,
 * picture-in-picture, video, channel and config changes; nullable parameters mean the item may be
 * absent.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Video

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

interface PlayerView {
    /**
     * Nullable, unlike playerContainer, so an implementation may have no overlay.
     */
    fun playerOverlayContainer(): ViewGroup?
    fun playerContainer(): ViewGroup
    fun view(): View
    fun onPiPModeChanged(isInPiPMode: Boolean)
    fun onCreate(savedInstanceState: Bundle?)
    fun onDestroy()
    fun onVideoChanged(video: Video?)
    fun onChannelChanged(channel: Channel?)
    fun onConfigLoaded(config: Config?)
    fun toggleToolbarCloseVisibility(showToolbarClose: Boolean)
}
