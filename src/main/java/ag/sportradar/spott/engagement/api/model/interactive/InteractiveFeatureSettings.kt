/*
 * Maps the server's feature settings so that each feature counts as enabled only when its numeric
 * flag is 1 and its feature object also reports enabled.
 */
package ag.sportradar.spott.engagement.api.model.interactive

import com.google.gson.annotations.SerializedName

data class InteractiveFeatureSettings(
    @SerializedName("feature_virtual_qa")
    private val sendVideoFlag: Int,
    @SerializedName("feature_virtual_audience")
    private val joinLiveFlag: Int,
    @SerializedName("virtualQa")
    val sendVideoFeature: InteractiveFeature,
    @SerializedName("virtualAudience")
    val joinLiveFeature: InteractiveFeature
) {
    /**
     * A flag of 0, 2 or any value other than 1 disables the feature regardless of
     * sendVideoFeature.isEnabled.
     */
    fun isSendVideoEnabled(): Boolean {
        return sendVideoFlag == 1 && sendVideoFeature.isEnabled
    }

    fun isJoinLiveEnabled(): Boolean {
        return joinLiveFlag == 1 && joinLiveFeature.isEnabled
    }
}
