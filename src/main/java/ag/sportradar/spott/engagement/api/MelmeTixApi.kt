/*
 * Declares the profile update request sent to MelmeTix, authorized with a header token.
 */
package ag.sportradar.spott.engagement.api

import ag.sportradar.spott.engagement.api.model.MelmeTixProfile
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface MelmeTixApi {

    /**
     * Nothing is returned, so any response body is discarded.
     */
    @PATCH("profiles/{profile_id}/")
    suspend fun updateUserProfile(
        @Header("Authorization") token: String,
        @Path("profile_id") profileId: String,
        @Body profile: MelmeTixProfile
    )

}
