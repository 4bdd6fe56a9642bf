package com.torsano.domain

import kotlinx.serialization.Serializable

/**
 * A DTO representing a voting answers item
 */
@Serializable
data class AnswersItemDto(
    val imageUrl: String?,
    val voteCount: Int,
    val id: String,
    val title: String?
)
