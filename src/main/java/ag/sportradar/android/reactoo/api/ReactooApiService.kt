/*
 * Declares the Retrofit endpoints that ReactooApi calls. Paths resolve against the client's base
 * URL, except uploadVideo, whose full target comes from its @Url argument. Calls that return a
 * model throw on an unsuccessful status, while those returning Response<Unit> hand the status back
 * for the caller to check.
 */
package ag.sportradar.android.reactoo.api

import ag.sportradar.android.reactoo.api.model.AuthResult
import ag.sportradar.android.reactoo.api.model.Classroom
import ag.sportradar.android.reactoo.api.model.InitialUploadResult
import ag.sportradar.android.reactoo.api.model.SignInRequest
import ag.sportradar.android.reactoo.api.model.VideoUploadConfirmationRequest
import java.util.UUID
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ReactooApiService {


    @POST("auth/providerSignIn")
    suspend fun signIn(@Body signInRequest: SignInRequest): AuthResult

    @GET("wt/room/classroom")
    suspend fun getRoom(@Query("contentId") contentId: Int): Classroom

    @POST("video/initiateUpload")
    suspend fun initiateUpload(@Query("id") uuid: UUID, @Query("segmentCount") segments: Int = 1): InitialUploadResult

    @Headers("$HEADER_AUTH_SKIP: true")
    @PUT
    suspend fun uploadVideo(@Url url: String, @Body video: RequestBody): Response<Unit>

    @POST("video")
    suspend fun confirmVideoUpload(@Body videoUploadConfirmationRequest: VideoUploadConfirmationRequest): Response<Unit>

    companion object {
       // This is a const because annotation arguments must be compile-time constants, as in the
       // @Headers template above.
       const val HEADER_AUTH_SKIP = "skipAuth"
    }
}
