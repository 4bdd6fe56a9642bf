package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Video
import kotlinx.coroutines.flow.FlowCollector

/** Emits the given video in place of the failure. */
internal suspend fun FlowCollector<Video>.emitUpcomingVideo(video: Video, e: Throwable) {
    // e is not used; collectors receive video as if nothing failed.
    emit(video)
}
