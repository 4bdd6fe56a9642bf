/*
 * Wraps the Retrofit ApiService in calls that build the query parameters for schedules, pages,
 * search, access checks and other endpoints, each returned as an RxJava Single. One OkHttp client
 * with 30-second timeouts backs every request. getConfig stores the server-reported country in
 * networkCountryCode, which several later calls send as userCountry, so calling it first makes
 * them use the network country instead of the device locale.
 */
package ag.sportradar.android.spott.api

import ag.sportradar.android.spott.api.interceptor.UrlParamsInterceptor
import ag.sportradar.android.spott.api.model.Category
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
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings

import android.content.Context

import io.reactivex.Single

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.joda.time.LocalDate
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Api(private val context: Context, baseUrl: String) {
    /**
     * Level NONE keeps this interceptor from logging anything; a higher level would log what
     * UrlParamsInterceptor passes on, since that interceptor runs earlier in the chain.
     */
    private val httpLogging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(30, TimeUnit.SECONDS) // call timeout
        .readTimeout(30, TimeUnit.SECONDS)    // socket timeout
        .writeTimeout(30, TimeUnit.SECONDS)    // socket timeout

        .addInterceptor(UrlParamsInterceptor())
        .addInterceptor(httpLogging)
        .build()
    /**
     * Retrofit needs a base URL ending in a slash; with a base of .../v1 the relative path content
     * resolves to .../v1/content, while without the slash the v1 segment would be replaced.
     */
    private val apiService: ApiService = Retrofit.Builder()
        .baseUrl("$baseUrl/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonParser.create()))
        .client(httpClient)
        .build()
        .create(ApiService::class.java)

    // country code of current network
    var networkCountryCode = Locale.getDefault().country

    /**
     * Reads the headers before the body so networkCountryCode is updated as a side effect, falling
     * back to the device locale's country when x-country-code is absent; OkHttp lowercases names
     * in toMultimap, so the lowercase key matches any casing.
     */
    fun getConfig(): Single<Config> = apiService.getConfig().map {
        val headers = it.headers().toMultimap()
        it.body()?.apply {
            responeHeaders = headers
            networkCountryCode = headers["x-country-code"]?.firstOrNull() ?: Locale.getDefault().country
        }
    }

    /**
     * Distribution type 1 and device category 2 match LIVE and MOBILE in Content; results are
     * sorted ascending and capped at 100.
     */
    fun getSchedule(): Single<ContentPage> {
        val params = mutableMapOf<String, String>()
        params["distribution_type_id"] = "1"
        params["limit"] = "100"
        params["sort_direction"] = "asc"
        params["check_client_geo"] = "true"
        params["device_category_id"] = "2"
        params["userCountry"] = networkCountryCode

        return apiService.content(params)
    }

    /**
     * VOD listing (distribution type 2) sorted descending, with status 3 and live2vod on. A given
     * date is formatted as yyyy-MM-dd for both date_from and date_to, limiting the result to that
     * one day; null leaves the range open.
     */
    fun getSchedulePast(date: LocalDate? = null): Single<ContentPage> {
        val params = mutableMapOf<String, String>()
        params["distribution_type_id"] = "2"
        params["limit"] = "100"
        params["sort_direction"] = "desc"
        params["check_client_geo"] = "true"
        params["device_category_id"] = "2"
        params["status_id"] = "3"
        params["live2vod"] = "true"
        params["userCountry"] = networkCountryCode
        date?.let {
            params["date_from"] = date.toString("yyyy-MM-dd")
            params["date_to"] = date.toString("yyyy-MM-dd")
        }

        return apiService.content(params)
    }

    /**
     * Same as getSchedule but filtered to statuses 2 and 3, sent as one comma-separated value,
     * with the same optional one-day range as getSchedulePast.
     */
    fun getScheduleUpcoming(date: LocalDate? = null): Single<ContentPage> {
        val params = mutableMapOf<String, String>()
        params["distribution_type_id"] = "1"
        params["limit"] = "100"
        params["sort_direction"] = "asc"
        params["check_client_geo"] = "true"
        params["device_category_id"] = "2"
        params["status_id"] = "2,3"
        params["userCountry"] = networkCountryCode
        date?.let {
            params["date_from"] = date.toString("yyyy-MM-dd")
            params["date_to"] = date.toString("yyyy-MM-dd")
        }

        return apiService.content(params)
    }

    /**
     * The literal 2 is the device category, matching MOBILE in Content.ContentDeviceCategory; the
     * portal id is read from settings on each call.
     */
    fun getPage(pageId: Int): Single<ModulesPage> = apiService.getPage(
        pageId,
        2,
        PortalSettings.getPortalId(context),
        networkCountryCode
    )

    fun getRelatedContent(id: Int): Single<ContentList> = apiService.getRelatedContent(id, networkCountryCode)

    fun getSingleContent(id: Int): Single<SingleContent> = apiService.getSingleContent(id, networkCountryCode)

    /**
     * Sends a JSON object with type and contentId as the body; auth goes verbatim into the
     * Authorization header.
     */
    fun checkAccess(auth: String, type: String, assetId: Int): Single<CheckAccessResponse> {
        val postAccess = JSONObject()
        postAccess.put("type", type)
        postAccess.put("contentId", assetId)
        val body = postAccess.toString().toRequestBody("application/json".toMediaType())

        return apiService.checkAccess(auth, body)
    }

    fun getChannels(): Single<List<Channel>> = apiService.getChannels()

    fun getChannel(id: Int): Single<Channel> = apiService.getChannel(id)

    fun getTranslations(): Single<TranslationsData> = apiService.getTranslations()

    fun search(text: String): Single<SearchContent> =
        apiService.search(text, LanguageSettings.getLanguage(context), networkCountryCode)

    /**
     * The ids travel as one comma-separated parameter, e.g. [3, 7] becomes "3,7".
     */
    fun inplayerPremiumFeatures(accessFeeIds: List<Int>): Single<PremiumFeatures> =
        apiService.inplayerPremiumFeatures(accessFeeIds.joinToString(","))

    /**
     * A response whose data is null yields an empty list rather than null.
     */
    fun categories(): Single<List<Category>> =
        apiService.categories(PortalSettings.getPortalId(context))
            .map {
                it.data ?: listOf()
            }


    fun notifications(): Single<Notifications> = apiService.notifications()

    fun module(id: Long, params: Map<String, String>): Single<ModuleResponse> =
        apiService.module(id, params)
}
