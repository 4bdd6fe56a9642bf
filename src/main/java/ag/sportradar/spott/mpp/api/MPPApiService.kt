/*
 * Declares the MPP account endpoints as Retrofit calls that return RxJava Singles, with paths
 * resolved against the Retrofit base URL. Each request runs when its Single is subscribed. Methods
 * typed Single<Response<...>> emit the raw response for any HTTP status, while the others emit
 * only the parsed body and fail on a non-2xx status.
 */
package ag.sportradar.spott.mpp.api

import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetailsResponse
import ag.sportradar.spott.mpp.api.pojo.MPPJWTResponse
import ag.sportradar.spott.mpp.api.pojo.MPPLoginResponse
import ag.sportradar.spott.mpp.api.pojo.MPPOrderResponse
import ag.sportradar.spott.mpp.api.pojo.MPPRegisterResponse
import ag.sportradar.spott.mpp.api.pojo.MPPResponse
import ag.sportradar.spott.mpp.api.pojo.MPPSubscriptionResponse
import ag.sportradar.spott.mpp.api.pojo.MPPUserDataResponse
import ag.sportradar.spott.mpp.api.pojo.MPPValidateTokenResponse
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface MPPApiService {

    @GET("api/v2/mpp/account")
    fun userData(): Single<MPPUserDataResponse>

    @GET("api/v2/mpp/account/orders")
    fun orders(): Single<MPPOrderResponse>

    @GET("api/v2/mpp/account/subscriptions")
    fun subscriptions(): Single<MPPSubscriptionResponse>

    /**
     * videoId is substituted into the path, so video 42 requests api/v2/mpp/entitlement/42;
     * jwtToken below uses the account-scoped path with the same id.
     */
    @GET("api/v2/mpp/entitlement/{videoId}")
    fun entitlementDetails(@Path("videoId") videoId: Int): Single<MPPEntitlementDetailsResponse>

    @GET("api/v2/mpp/account/entitlement/{videoId}")
    fun jwtToken(@Path("videoId") videoId: Int): Single<MPPJWTResponse>

    @GET("api/v2/mpp/account/session")
    fun session(): Single<MPPResponse<Any>>

    /**
     * Each entry in the header map becomes a request header, and the configured converter
     * serializes the JsonObject as the request body.
     */
    @POST("api/v2/mpp/account/register")
    fun register(
        @HeaderMap headerMap: Map<String, String>,
        @Body jsonBody: JsonObject,
    ): Single<MPPRegisterResponse>

    @FormUrlEncoded
    @POST("api/v2/mpp/account/forgot-password")
    fun forgotPassword(@Field("email") email: String): Single<Response<Any>>

    @FormUrlEncoded
    @POST("api/v2/mpp/account/validate-google-purchase")
    fun validateSubscription(
        @Field("packageName") packageName: String,
        @Field("googlePlaySubscriptionId") googlePlaySubscriptionId: String,
        @Field("token") token: String,
        @Field("applicationIdentifier") applicationIdentifier: String
    ): Single<Response<Any>>

    @FormUrlEncoded
    @POST("api/v2/mpp/account/validate-token")
    fun validateToken(@Field("mpp_token") token: String): Single<Response<MPPValidateTokenResponse>>

    @FormUrlEncoded
    @POST("api/v2/mpp/account/entitlement")
    fun attachEntitlement(@Field("entitlement") entitlement: String): Single<Response<Any>>

    @FormUrlEncoded
    @POST("api/v2/mpp/account/login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
    ): Single<MPPLoginResponse>
}
