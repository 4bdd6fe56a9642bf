/*
 * Maps a video to its enableEngagementPanel flag, as a one-argument transform.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Video
import androidx.arch.core.util.Function

class EngagementPanelMapper : Function<Video, Boolean> {
    override fun apply(video: Video): Boolean = video.enableEngagementPanel
}
