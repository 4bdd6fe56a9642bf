package com.torsano.domain

/**
 * A Client side representation of a story containing multiple pages.
 */
data class ClientStory(
    val id: String,
    val pageIds: List<String>,
    val categories: List<StoryCategory>
)
