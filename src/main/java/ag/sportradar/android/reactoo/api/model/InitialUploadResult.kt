/*
 * Holds the signed upload URLs that Gson parses from the reply, and joins the segment URLs into
 * one path.
 */
package ag.sportradar.android.reactoo.api.model

import com.google.gson.annotations.SerializedName

data class InitialUploadResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("signedUrl")
    val signedUrl: String?,
    @SerializedName("signedUrlSegments")
    val signedUrlSegments: List<String>,
    @SerializedName("urlType")
    val urlType: String,
    @SerializedName("expires")
    val expires: Int,
    @SerializedName("httpMethod")
    val httpMethod: String
) {
    /**
     * joinToString uses its default ", " separator, so segments a and b give "a, b".
     */
    val uploadPath: String get() = signedUrlSegments.joinToString()
}
