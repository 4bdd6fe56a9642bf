/*
 * Declares the Retrofit endpoints for content engagement data and the MelmeTix token stored on the
 * user profile. Content calls take only the content id in the path, while the MelmeTix calls pass
 * caller-built headers, which the repository fills from the settings token header.
 */
package ag.sportradar.spott.engagement.api

import ag.sportradar.spott.engagement.api.model.ContentEngagement
import ag.sportradar.spott.engagement.api.model.MelmeTixTokenHandlerResponse
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeatureSettings
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface EngagementApi {

    /**
     * The content id is put into the path, so each id is a separate request and response.
     */
    @GET("content/{contentId}/engagement")
    suspend fun getEngagementContent(@Path("contentId") contentId: Int): ContentEngagement

    @GET("content/{contentId}/interactive-features-settings")
    suspend fun getInteractiveFeatures(@Path("contentId") contentId: Int): InteractiveFeatureSettings

    /**
     * Reads and writes the same profile path; only the HTTP method differs.
     */
    @GET("user/melmetix/profile")
    suspend fun getMelmeTixProfile(@HeaderMap headers: Map<String, String>): MelmeTixTokenHandlerResponse

    /**
     * The token is sent as a form field rather than as JSON, which is why the form encoding
     * annotation is required.
     */
    @FormUrlEncoded
    @POST("user/melmetix/profile")
    suspend fun setMelmeTixProfile(
        @HeaderMap headers: Map<String, String>,
        @Field("access_token") melmeTixToken: String
    ): Response<Unit>

}
