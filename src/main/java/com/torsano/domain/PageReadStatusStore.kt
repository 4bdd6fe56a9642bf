/*
 * Serializable map from integer page keys to each page's read status and ad flag.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class PageReadStatusStore(
    val pagesRead: Map<Int, PageStatus>
) {
    companion object {
        /**
         * Shared instance with no pages recorded.
         */
        val EMPTY = PageReadStatusStore(emptyMap())
    }

    @Serializable
    data class PageStatus(
        val pageReadStatus: ReadStatus,
        val isAd: Boolean
    )
}
