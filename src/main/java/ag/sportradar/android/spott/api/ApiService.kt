/*
 * Declares the Retrofit endpoints that Api calls, each returning an RxJava Single that runs the
 * request when subscribed. Paths are relative to Api's base URL; fixed query parts sit in the path
 * strings, and per-call values come from the @Query, @QueryMap, @Path, @Header and @Body
 * parameters.
 */
package ag.sportradar.android.spott.api

import ag.sportradar.android.spott.api.model.CategoriesResponse
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.CheckAccessResponse
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.ContentList
import ag.sportradar.android.spott.api.model.ContentPage
import ag.sportradar.android.spott.api.model.ModuleResponse
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.Notifications
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.SearchContent
import ag.sportradar.android.spott.api.model.SingleContent
import ag.sportradar.android.spott.api.model.TranslationsData

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Wrapped in Response so Api can read the headers as well as the body; a non-2xx reply then
     * arrives as a Response rather than as an error.
     */
    @GET("mobileapp-config")
    fun getConfig(): Single<Response<Config>>

    @GET("content")
    fun content(@QueryMap params: Map<String, String>): Single<ContentPage>

    @GET("page/{page-id}/content")
    fun getPage(
        @Path("page-id") pageId: Int,
        @Query("device_category_id") deviceId: Int,
        @Query("portal_id") portalId: Int,
        @Query("userCountry") country: String,
    ): Single<ModulesPage>

    /**
     * check_client_geo=true is fixed in the path and Retrofit appends userCountry after it, giving
     * content/5/related-content?check_client_geo=true&userCountry=DE for id 5 and country DE.
     */
    @GET("content/{id}/related-content?check_client_geo=true")
    fun getRelatedContent(@Path("id") id: Int, @Query("userCountry") country: String): Single<ContentList>

    @GET("content/{id}?check_client_geo=true")
    fun getSingleContent(@Path("id") id: Int, @Query("userCountry") country: String): Single<SingleContent>

    /**
     * The body must already be serialized JSON, since a raw RequestBody bypasses the Gson
     * converter.
     */
    @POST("checkaccess")
    fun checkAccess(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Single<CheckAccessResponse>

    @GET("epg/channels")
    fun getChannels(): Single<List<Channel>>

    @GET("epg/channel/{id}")
    fun getChannel(@Path("id") id: Int): Single<Channel>

    @GET("translations?group_id=12")
    fun getTranslations(): Single<TranslationsData>

    @GET("search?check_client_geo=true")
    fun search(
        @Query("q") text: String,
        @Query("language") language: String,
        @Query("userCountry") country: String
    ): Single<SearchContent>

    /**
     * Takes the ids as one pre-joined string rather than as a list.
     */
    @GET("inplayer/premiumfeatures")
    fun inplayerPremiumFeatures(
        @Query("purchased_access_fee_id") accessFeeId: String
    ): Single<PremiumFeatures>

    @GET("categories")
    fun categories(@Query("portal_id") portalId: Int): Single<CategoriesResponse>

    @GET("push-channels")
    fun notifications(): Single<Notifications>

    /**
     * Uses a Long id, unlike the Int ids elsewhere, and takes all query values from the map.
     */
    @GET("module/{id}/content")
    fun module(@Path("id") id: Long, @QueryMap params: Map<String, String>): Single<ModuleResponse>
}
