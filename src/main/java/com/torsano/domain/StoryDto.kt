/*
 * Holds one story as decoded from JSON, with its categories and pages.
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing categories or pages keys decode to empty lists, and the JSON key "pages" fills pageDtos.
 */
@Serializable
data class StoryDto(
    val id: String,
    val title: String,
    val profilePictureUrl: String,
    val initialPage: Int,
    val timestamp: String,
    val thumbnailUrl: String,
    val categories: List<StoryCategory> = emptyList(),
    @SerialName("pages")
    val pageDtos: List<PageDto> = emptyList()
)
