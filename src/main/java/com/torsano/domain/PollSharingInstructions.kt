/*
 * Serializable holder of four share texts for answered and unanswered polls, in plain and email
 * form.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class PollSharingInstructions(
    val unanswered: String = "",
    val answered: String = "",
    val emailUnanswered: String = "",
    val emailAnswered: String = ""
)
