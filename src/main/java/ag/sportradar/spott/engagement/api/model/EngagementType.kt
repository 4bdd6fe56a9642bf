package ag.sportradar.spott.engagement.api.model

import com.google.gson.annotations.SerializedName

enum class EngagementType {
    @SerializedName("1")
    WIDGET,

    @SerializedName("0")
    CHAT,

    @SerializedName("4")
    WEBPAGE,

    @SerializedName("3")
    SHOP;

    /**
     * The when is exhaustive, so any new constant needs its own sign-in rule.
     */
    companion object {

        /**
         * Returns whether or not sign-in is required if intending to use this custom engagement.
         */
        val EngagementType.requireSignIn: Boolean
            get() = when (this) {
                WEBPAGE -> false
                CHAT -> true
                SHOP -> false
                WIDGET -> true
            }
    }
}
