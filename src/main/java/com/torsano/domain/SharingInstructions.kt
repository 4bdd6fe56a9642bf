package com.torsano.domain

import kotlinx.serialization.Serializable

// The share texts of the settings; [STORYTITLE], [LINK], [POLLQUESTION] and [POLLANSWER] are placeholders.
@Serializable
data class SharingInstructions(
    val storyText: String = "[STORYTITLE]\n\n[LINK]",
    val adStoryText: String = "[STORYTITLE]\n\n[LINK]",
    val poll: Poll = Poll()
) {
    @Serializable
    data class Poll(
        val answeredText: String = "[POLLQUESTION] [POLLANSWER]\n\n[LINK]",
        val unansweredText: String = "[POLLQUESTION]\n\n[LINK]",
        val adAnsweredText: String = "[POLLQUESTION] [POLLANSWER]\n\n[LINK]",
        val adUnansweredText: String = "[POLLQUESTION]\n\n[LINK]"
    )
}
