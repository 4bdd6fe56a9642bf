/*
 * Holds optional details of one user interaction with a story, its pages, ads, polls, shares and
 * buffering in a single immutable value; every field defaults to null, so callers set only the
 * fields that apply.
 */
package com.torsano.domain

import android.view.View

data class UserActivityData(
    val openedReason: String? = null,
    val dismissedReason: String? = null,
    val storyId: String? = null,
    val storyIndex: Int? = null,
    val storyTitle: String? = null,
    val storyReadStatus: String? = null,
    val storyPageCount: Int? = null,
    val pageId: String? = null,
    val pageType: String? = null,
    val pageIndex: Int? = null,
    val pageHasSwipeUp: Boolean? = null,
    val pageSwipeUpText: String? = null,
    val pageSwipeUpUrl: String? = null,
    val durationViewed: Float? = null,
    val pagesViewedCount: Int? = null,
    val adId: String? = null,
    val shareMethod: String? = null,
    val adView: View? = null,
    val advertiserName: String? = null,
    val pollAnswerId: String? = null,
    val bufferingDuration: Long? = null,
    val isFirstBuffering: Boolean? = null,
    val categories: List<String>? = null
) {
    /**
     * Empty, but it gives other code a target for extension functions called on UserActivityData
     * itself.
     */
    companion object
}
