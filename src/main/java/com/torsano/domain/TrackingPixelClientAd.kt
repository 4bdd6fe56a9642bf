/*
 * Pairs an ad tracking event type with its URL, carrying no id.
 */
package com.torsano.domain

data class TrackingPixelClientAd(
    val eventType: UserActivity.EventType,
    val url: String,
)
