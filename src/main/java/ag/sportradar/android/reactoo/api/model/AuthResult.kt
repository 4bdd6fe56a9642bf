/*
 * Carries the tokens and user identity that Gson reads from an authentication response, each field
 * bound to the JSON key of the same name.
 */
package ag.sportradar.android.reactoo.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so callers read the tokens without null checks.
 */
data class AuthResult(
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("expiresIn")
    val expiresIn: Int,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("idToken")
    val idToken: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("domain")
    val domain: String
)
