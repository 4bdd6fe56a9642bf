/*
 * Serializable poll with a question, answers, background media URLs and ids; only sideBySideLayout
 * may be missing from input, and it then defaults to false.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class PollDto(
    val sideBySideLayout: Boolean = false,
    val backgroundUrl: String,
    val backgroundVideoUrl: String,
    val engagementUnitId: String,
    val question: String,
    val answers: List<AnswersItemDto>,
    val id: String
) {

}
