/*
 * Decodes tracking-pixel event names from a plain string into UserActivity event types, mapping
 * each known name to one event and every other name to UNSUPPORTED; encoding writes nothing.
 */
package com.torsano.services.api

import com.torsano.domain.UserActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TrackingPixelSerializer : KSerializer<UserActivity.EventType> {

    /**
     * Declared as a primitive string, so the format hands over one bare string value, which
     * deserialize then matches.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("pixelEventSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UserActivity.EventType {
        // Matching is exact and case-sensitive, so "Midpoint" or "video_start" becomes UNSUPPORTED
        // and decoding does not fail.
        return when (decoder.decodeString()) {
            "firstQuartile" -> UserActivity.EventType.AD_PAGE_FIRST_QUARTER
            "impression" -> UserActivity.EventType.OPENED_AD
            "videoComplete" -> UserActivity.EventType.AD_PAGE_COMPLETE
            "videoResume" -> UserActivity.EventType.RESUMED_AD_PAGE
            "videoPause" -> UserActivity.EventType.PAUSED_AD_PAGE
            "videoStart" -> UserActivity.EventType.AD_PAGE_START
            "midpoint" -> UserActivity.EventType.AD_PAGE_MID
            "thirdQuartile" -> UserActivity.EventType.AD_PAGE_THIRD
            else -> UserActivity.EventType.UNSUPPORTED
        }
    }

    // Only decoding is supported; nothing is written.
    override fun serialize(encoder: Encoder, value: UserActivity.EventType) {}
}
