package ag.sportradar.android.spott.ui.video

import ag.sportradar.android.spott.api.model.Video

/**
 * A screen that plays a video when one is clicked.
 */
interface OnVideoClickListener {
    fun onVideoClick(video: Video)
}
