/*
 * Engagement unit kinds, serialized as "none" or "poll".
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EngagementUnitType {
    @SerialName("none")
    NONE,

    @SerialName("poll")
    POLL
}
