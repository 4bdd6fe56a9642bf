/*
 * Gson maps the numeric status strings "1" to "5" onto named content states.
 */
package ag.sportradar.android.spott.api.model

import com.google.gson.annotations.SerializedName

enum class ContentStatus {
    @SerializedName("1") CREATED,
    @SerializedName("2") ANNOUNCED,
    @SerializedName("3") LIVE,
    @SerializedName("4") DELIVERED,
    @SerializedName("5") ERROR,
}
