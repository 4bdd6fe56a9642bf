/*
 * Lists content service types; Gson reads each SerializedName string, such as ppv, as its
 * constant, and an unlisted string as null.
 */
package ag.sportradar.android.spott.api.model

import com.google.gson.annotations.SerializedName

enum class ContentServiceType {
    @SerializedName("free") FREE,
    @SerializedName("registration") REGISTRATION,
    @SerializedName("ppv") PPV,
    @SerializedName("recurring-subscription") SUBSCRIPTION_RECURRING,
    @SerializedName("non-recurring-subscription") SUBSCRIPTION_NONRECURRING,
}
