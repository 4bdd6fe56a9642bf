// Stand-in for the vendor chat/widget SDK (not served by any registry): a widget as the chat back
// end sends it (programs/{id}/widgets/), and one of its options.
package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName

data class MelmeTixWidget(
    val id: String,
    val kind: String?,
    val title: String? = null,
    val text: String? = null,
    val prompt: String? = null,
    val question: String? = null,
    @SerializedName("published_at") val publishedAt: String? = null,
    val timeout: String? = null,
    val options: List<OptionsItem>? = null,
    @SerializedName("average_magnitude") val averageMagnitude: Float? = null,
    @SerializedName("link_url") val linkUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
)

data class OptionsItem(
    val id: String? = null,
    val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("vote_count") val voteCount: Int? = null
)
