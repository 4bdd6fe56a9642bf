/*
 * Gson model that pairs a program ID with the engagement tabs read from the "engagements" field.
 */
package ag.sportradar.spott.engagement.api.model

import com.google.gson.annotations.SerializedName

data class ContentEngagement(
    @SerializedName("live_like_program_id")
    val programId: String,
    @SerializedName("engagements")
    val tabs: List<MelmeTixTab>
)
