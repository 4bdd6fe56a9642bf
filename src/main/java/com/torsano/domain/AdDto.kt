/*
 * Describes one ad as a kotlinx.serialization data class, mapping JSON keys such as sponsor,
 * callToAction, creativeUrl and logoUrl onto differently named properties. Properties with
 * defaults may be missing from the input. The companion holds a fixed placeholder instance whose
 * id and title are DO_NOT_RENDER.
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AdDto
    /**
     * With default Json settings, every property without a default must appear on decode,
     * including the nullable swipeUpText.
     */
    constructor(
        val id: String,
        @SerialName("sponsor") val title: String,
        val type: PageType = PageType.EMPTY,
        val swipeUpUrl: String = "",
        @SerialName("callToAction") val swipeUpText: String?,
        val duration: Int,
        @SerialName("creativeUrl")
        val url: String,
        @SerialName("logoUrl") val profilePictureUrl: String,
        val trackingPixels: List<TrackingPixel>,
        val swipeUpType: SwipeUpType = SwipeUpType.NONE,
        val playStoreBundleId: String = "",
        val playcardUrl: String = "",
        val showSwipeUpUi: Boolean,
        // Not part of the serialized form; always null after decoding
        @Transient
        val adId: String? = null,
    ) {
        companion object {
            /**
             * Exposes placeholder to Java as a static field on AdDto rather than through a
             * companion getter.
             */
            @JvmField
            val placeholder =
                AdDto(
                    id = "DO_NOT_RENDER",
                    title = "DO_NOT_RENDER",
                    type = PageType.IMAGE,
                    swipeUpUrl = "",
                    swipeUpText = null,
                    duration = 5,
                    url = "",
                    profilePictureUrl = "",
                    trackingPixels = emptyList(),
                    swipeUpType = SwipeUpType.WEB,
                    playStoreBundleId = "",
                    playcardUrl = "",
                    showSwipeUpUi = false,
                    adId = null,
                )
        }
    }
