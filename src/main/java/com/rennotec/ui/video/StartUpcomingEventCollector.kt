package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Video
import kotlinx.coroutines.flow.FlowCollector

/** Writes each video into SavedState and flips `_hasEventStarted` once the video is ready. */
internal class StartUpcomingEventCollector(
    private val viewModel: PreAccessPageViewModel
) : FlowCollector<Video> {
    override suspend fun emit(value: Video) {
        // Stored before the readiness check, so every video is saved even while not yet ready.
        viewModel.savedStateHandle.set("key_extra_video_", value)
        if (value.isReadyToBeShown()) {
            viewModel._hasEventStarted.setValue(true)
        }
    }
}
