/*
 * Serializable map from integer keys to read state, page ids and an ad flag.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class StoryReadStatusStore(
    val storiesRead: Map<Int, StoryStatus>
) {
    @Serializable
    data class StoryStatus(
        val storyReadStatus: ReadStatus,
        val initialPageId: String,
        val pageIds: List<String>,
        val isAd: Boolean
    )

    companion object {
        /**
         * Shared instance with no entries.
         */
        val EMPTY = StoryReadStatusStore(emptyMap())
    }
}
