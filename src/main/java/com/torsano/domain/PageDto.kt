/*
 * Holds one page's settings as a kotlinx serializable value, with optional share method, swipe-up
 * and engagement details.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless id, url, showSwipeUpUi and skippable are present; other fields fall back
 * to their defaults.
 */
@Serializable
data class PageDto(
    val id: String,
    val type: PageType = PageType.EMPTY,
    val url: String,
    val shareMethod: ShareMethod? = null,
    val playcardUrl: String = "",
    val swipeUpUrl: String = "",
    val swipeUpText: String = "",
    val showSwipeUpUi: Boolean,
    val duration: Int = 0,
    val skippable: Boolean,
    val deepLink: String = "",
    val swipeUpType: SwipeUpType = SwipeUpType.NONE,
    val playStoreBundleId: String = "",
    val engagementUnit: EngagementUnit? = null,
)
