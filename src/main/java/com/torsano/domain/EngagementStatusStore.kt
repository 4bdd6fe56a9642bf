/*
 * Serializable map from Int keys to the selected answer id, possibly null; EMPTY is a shared
 * instance with no entries.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class EngagementStatusStore(
    val engagementUnitStatus: Map<Int, EngagementStatus>,
) {

    @Serializable
    data class EngagementStatus(
        val selectedAnswerId: String?,
    )

    companion object {
        @JvmField
        val EMPTY = EngagementStatusStore(
            engagementUnitStatus = emptyMap(),
        )
    }
}
