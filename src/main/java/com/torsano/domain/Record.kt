/*
 * Internal value pair of a story id and a page id.
 */
package com.torsano.domain

internal data class Record(
    val storyId: String,
    val pageId: String,
)
