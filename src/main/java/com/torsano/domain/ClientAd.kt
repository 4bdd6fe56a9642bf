/*
 * Models an ad shown on the client as either an image or a video, with an optional advertiser,
 * tracking pixels, a swipe-up and a display duration. The two factory methods each fill one media
 * field and set the other to null. The derived type then reads only the video field to decide
 * which kind of page the ad is.
 */
package com.torsano.domain

/**
 * A Client side representation of an ad.
 */
data class ClientAd(
    val id: String,
    val advertiserName: String? = null,
    val trackingPixels: List<TrackingPixelClientAd> = emptyList(),
    val image: String? = null,
    val video: String? = null,
    val duration: Int = DEFAULT_DURATION,
    val playcardUrl: String? = null,
    val swipeUp: ClientSwipeUp?
) {
    /**
     * Computed on every read, not stored: the result is VIDEO only when video is neither null nor
     * empty, so an empty video string yields IMAGE even if image is null.
     */
    internal val type: PageType
        get() = if (video.isNullOrEmpty()) PageType.IMAGE else PageType.VIDEO

    companion object {
        const val DEFAULT_DURATION = 5

        fun createImageAd(
            id: String,
            advertiserName: String? = null,
            trackingPixels: List<TrackingPixelClientAd> = emptyList(),
            image: String,
            duration: Int = DEFAULT_DURATION,
            swipeUp: ClientSwipeUp? = null
        ): ClientAd {
            // Image ads always get a null playcardUrl.
            return ClientAd(
                id = id,
                trackingPixels = trackingPixels,
                advertiserName = advertiserName,
                image = image,
                video = null,
                duration = duration,
                playcardUrl = null,
                swipeUp = swipeUp,
            )
        }

        /**
         * Only this factory accepts a playcardUrl.
         */
        fun createVideoAd(
            id: String,
            advertiserName: String? = null,
            trackingPixels: List<TrackingPixelClientAd> = emptyList(),
            video: String,
            duration: Int = DEFAULT_DURATION,
            playcardUrl: String? = null,
            swipeUp: ClientSwipeUp? = null
        ): ClientAd {
            return ClientAd(
                id = id,
                trackingPixels = trackingPixels,
                advertiserName = advertiserName,
                image = null,
                video = video,
                duration = duration,
                playcardUrl = playcardUrl,
                swipeUp = swipeUp,
            )
        }
    }
}
