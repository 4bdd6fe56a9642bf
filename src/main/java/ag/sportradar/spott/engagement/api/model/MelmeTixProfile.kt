/*
 * Profile update body. Both fields default to null, so either can be left unset.
 */
package ag.sportradar.spott.engagement.api.model

import com.google.gson.annotations.SerializedName

data class MelmeTixProfile(
    @SerializedName("nickname")
    val nickName: String? = null,
    @SerializedName("custom_data")
    val custom: String? = null
)
