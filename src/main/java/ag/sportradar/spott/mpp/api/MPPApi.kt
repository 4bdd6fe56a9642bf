/*
 * Exposes the account backend's HTTP endpoints as RxJava Singles, built on one Retrofit service
 * whose OkHttp client adds URL parameters, logging, a bearer token and error handling to every
 * call. The token is read from the shared settings object on each request, so a session set after
 * construction is still used. Most methods forward to the service unchanged, while the list and
 * token calls unwrap the response's data field and map a missing value to an empty list or empty
 * string.
 */
package ag.sportradar.spott.mpp.api

import ag.sportradar.android.spott.api.interceptor.UrlParamsInterceptor
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.api.error.MPPErrorInterceptor
import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import ag.sportradar.spott.mpp.api.pojo.MPPLoginResponse
import ag.sportradar.spott.mpp.api.pojo.MPPOrder
import ag.sportradar.spott.mpp.api.pojo.MPPRegisterResponse
import ag.sportradar.spott.mpp.api.pojo.MPPSubscription
import ag.sportradar.spott.mpp.api.pojo.MPPUserDataResponse
import ag.sportradar.spott.mpp.api.pojo.MPPValidateTokenResponse
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MPPApi(baseUrl: String, private val settings: MPPSettings) {

    /**
     * Level NONE makes this interceptor log nothing, although it stays in the chain.
     */
    private val httpLogging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    private val authorization = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // A null session token sends the request without an Authorization header rather than
            // failing.
            settings.sessionToken?.let { builder.addHeader("Authorization", "Bearer $it") }
            return chain.proceed(builder.build())
        }
    }

    /**
     * Application interceptors run in the order added, so the logging interceptor sees the request
     * before the Authorization header is attached.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(UrlParamsInterceptor())
        .addInterceptor(httpLogging)
        .addInterceptor(authorization)
        .addInterceptor(MPPErrorInterceptor())
        .build()

    private val apiService = Retrofit.Builder()
        .baseUrl("${MPPSettings.accountBaseUrl(baseUrl)}/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonParser.create()))
        .client(httpClient)
        .build()
        .create(MPPApiService::class.java)

    /**
     * The result is wrapped in a Retrofit Response so the caller can read the HTTP status and
     * headers along with the body.
     */
    fun validateToken(token: String): Single<retrofit2.Response<MPPValidateTokenResponse>> =
        apiService.validateToken(token)

    fun login(email: String, password: String): Single<MPPLoginResponse> =
        apiService.login(email, password)

    fun register(
        email: String,
        password: String,
        passwordConfirmation: String,
        firstName: String,
        lastName: String,
        termsOfUse: Boolean,
        mailProcess: Boolean,
        sharingData: Boolean,
        networkCountryCode: String
    ): Single<MPPRegisterResponse> {
        val body = JsonObject()
        body.addProperty("email", email)
        body.addProperty("password", password)
        body.addProperty("password_confirmation", passwordConfirmation)
        body.addProperty("firstname", firstName)
        body.addProperty("lastname", lastName)
        body.addProperty("termsOfUse", termsOfUse)
        body.addProperty("mailProcess", mailProcess)
        body.addProperty("sharingData", sharingData)

        val headers = mutableMapOf<String, String>()
        // Only the language part of the device locale is sent, for example "en" for an English
        // (US) locale.
        val language = Locale.getDefault().language
        headers["X-Locale"] = language
        headers["X-Country"] = networkCountryCode
        headers["X-Device"] = "androidapp"

        return apiService.register(headers, body)
    }

    fun userData(): Single<MPPUserDataResponse> =
        apiService.userData()

    /**
     * A response without data yields an empty string instead of an error.
     */
    fun jwtToken(videoId: Int): Single<String> =
        apiService.jwtToken(videoId).map { it.data ?: "" }

    fun subscriptions(): Single<List<MPPSubscription>> =
        apiService.subscriptions().map { it.data?.subscriptions ?: emptyList() }

    fun orders(): Single<List<MPPOrder>> =
        apiService.orders().map { it.data?.orders ?: emptyList() }

    fun entitlementDetails(videoId: Int): Single<List<MPPEntitlementDetails>> =
        apiService.entitlementDetails(videoId).map { it.data ?: emptyList() }

    /**
     * skus.first() throws NoSuchElementException when the purchase has no SKUs, and this happens
     * at call time, before any Single is returned. On error, retry(3) resubscribes to the Retrofit
     * call up to three more times, so up to four requests in total.
     */
    fun validateSubscription(purchase: Purchase): Single<retrofit2.Response<Any>> =
        apiService.validateSubscription(
            purchase.packageName,
            purchase.skus.first(),
            purchase.purchaseToken,
            "00000000-0000-0000-0000-000000000000"
        ).retry(3)

    /**
     * As with subscription validation, an error triggers up to three repeated requests before it
     * reaches the subscriber.
     */
    fun attachEntitlement(entitlement: String): Single<retrofit2.Response<Any>> =
        apiService.attachEntitlement(entitlement).retry(3)

    fun forgotPassword(email: String): Single<retrofit2.Response<Any>> =
        apiService.forgotPassword(email)

}
