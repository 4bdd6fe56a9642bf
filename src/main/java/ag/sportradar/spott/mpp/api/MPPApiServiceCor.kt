/*
 * Declares a Retrofit coroutine interface for account, entitlement, personal list and Google
 * purchase validation calls. Retrofit generates the implementation, and each suspend method makes
 * one HTTP request against the base URL set where the Retrofit instance is built. Methods that
 * return a parsed type hand back the deserialized body. Methods that return Response let the
 * caller inspect the status and body wrapper. Form-encoded methods send their arguments as named
 * fields, and the path methods put their argument into the URL.
 */
package ag.sportradar.spott.mpp.api

import ag.sportradar.spott.mpp.UserAuthDataHolder
import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetailsResponse
import ag.sportradar.spott.mpp.api.pojo.MPPLoginResponse
import ag.sportradar.spott.mpp.api.pojo.MPPMyListResponse
import ag.sportradar.spott.mpp.api.pojo.MPPRegisterResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface MPPApiServiceCor {

    /**
     * The map's entries are added as headers on this request only. The holder is serialized as the
     * request body by whatever converter the Retrofit instance is configured with.
     */
    @POST("account/register")
    @Suppress("LongParameterList")
    suspend fun register(
        @HeaderMap headerMap: Map<String, String>,
        @Body userData: UserAuthDataHolder
    ): MPPRegisterResponse

    @FormUrlEncoded
    @POST("account/forgot-password")
    suspend fun requestPasswordReset(
        @Field("email") email: String
    ): Response<Any>

    @FormUrlEncoded
    @POST("account/entitlement")
    suspend fun attachEntitlement(
        @Field("entitlement") entitlement: String
    ): Response<Any>

    @FormUrlEncoded
    @POST("account/login")
    @Suppress("LongParameterList")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String
    ): MPPLoginResponse

    /**
     * The id is written into the path, so 42 requests entitlement/42.
     */
    @GET("entitlement/{videoId}")
    suspend fun getEntitlementDetails(
        @Path("videoId") videoId: Int
    ): MPPEntitlementDetailsResponse

    @GET("user/my-list")
    suspend fun getMyList(): MPPMyListResponse

    @FormUrlEncoded
    @POST("user/my-list")
    suspend fun addToMyList(@Field("contentId") id: Int): Response<Unit>

    @DELETE("user/my-list/{contentId}")
    suspend fun removeFromMyList(@Path("contentId") id: Int): Response<Unit>

    @FormUrlEncoded
    @POST("user/my-list/package")
    suspend fun addContractToMyList(@Field("contractReference") ref: String): Response<Unit>

    @FormUrlEncoded
    @POST("account/validate-google-purchase")
    suspend fun validateSubscription(
        @Field(value = "packageName") packageName: String,
        @Field(value = "googlePlaySubscriptionId") googlePlaySubscriptionId: String,
        @Field(value = "token") token: String,
        @Field(value = "applicationIdentifier") applicationIdentifier: String
    ): Response<Any>
}
