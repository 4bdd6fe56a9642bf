/*
 * Builds query maps for the content API and wraps remote calls in flows. Each query method fills a
 * string map through applyParam, which joins several values into one comma-separated value. The
 * map is built when the method is called, but the request runs only when the returned cold flow is
 * collected, and again on every collection. The suspend helpers call the service directly and
 * unwrap its data field.
 */
package ag.sportradar.android.spott.api

import ag.sportradar.android.spott.DateTimeUtils
import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata
import ag.sportradar.android.spott.api.model.ContentPage
import ag.sportradar.android.spott.api.model.ContentServiceType
import ag.sportradar.android.spott.api.model.ContentStatus
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.SearchContent
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting

import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The default networkCountryCode is read from the JVM locale once, at construction, and is then
 * sent as userCountry by every map-building method below.
 */
class ApiRepository @Inject constructor(
    val api: ApiServiceCor,
    val gson: Gson,
    val portalSetting: PortalSetting,
    val languageSetting: LanguageSetting,
    private val networkCountryCode: String = Locale.getDefault().country,
) : ApiServiceCor by api {

    // Joins the values into one comma separated query value
    private fun MutableMap<String, String>.applyParam(key: String, vararg value: Any) {
        // Numbers use toString and strings pass through unchanged. Anything else goes through
        // Gson, so a value that Gson writes as a JSON string loses its quotes. The result replaces
        // any earlier value under the same key.
        this[key] = value.joinToString(",") {
            when (it) {
                is Number, Boolean -> it.toString()
                is String -> it
                else -> gson.toJson(it).removeSurrounding("\"")
            }
        }
    }

    fun getPage(id: Int): Flow<ModulesPage> {
        val params = mutableMapOf<String, String>()

        // portal_id is read from the setting when getPage is called, not when the flow is
        // collected.
        with(params) {
            applyParam("portal_id", portalSetting.retrievePortalId())

            applyParam("device_category_id", Content.ContentDeviceCategory.MOBILE)

            applyParam("userCountry", networkCountryCode)
        }
        return flow {
            emit(api.getPage(id, params))
        }
    }

    fun getContent(
        page: Int = 1,
        service: Array<ContentServiceType> = emptyArray(),
        category: Category? = null,
        language: ClientMetadata? = null,
        dateRange: Pair<DateTime, DateTime>? = null,
        status: Array<ContentStatus> = emptyArray(),
    ): Flow<ContentPage> {
        val params = mutableMapOf<String, String>()

        with(params) {
            applyParam("page", page)

            applyParam("limit", 100)

            applyParam("sort_direction", Content.ContentSortDirection.ASCENDING)

            applyParam("check_client_geo", true)

            applyParam("device_category_id", Content.ContentDeviceCategory.MOBILE)

            applyParam("userCountry", networkCountryCode)

            // An empty service array adds no service_type key instead of an empty one.
            service.takeIf { it.isNotEmpty() }?.let {
                applyParam("service_type", *it)
            }

            category?.run {
                // If categoryIds returns null, return@run leaves the map without cat1_id.
                // Otherwise the spread passes every id, for example ids 3 and 7 give "3,7".
                applyParam("cat1_id", *Category.categoryIds(this) ?: return@run)
            }

            language?.run {
                applyParam("metadata_id", id)
            }

            // Only one branch applies. With no status and a date range, both distribution types
            // and the date window are sent. With statuses, only LIVE plus the status ids are sent,
            // and any dateRange is ignored. With neither, no filter of this kind is added.
            if (status.isEmpty() && dateRange != null) {
                applyParam("type_with_status",
                    Content.ContentDistributionType.LIVE, Content.ContentDistributionType.VOD)

                applyParam("live2vod", true)

                val (first, second) = dateRange

                // The with block brings DateTimeUtils members such as forApi into scope.
                // ISODateTimeFormat.dateTime() then prints each end as a full ISO-8601 timestamp
                // with milliseconds and offset.
                with(DateTimeUtils) {
                    ISODateTimeFormat.dateTime().run {
                        applyParam("date_time_from", first.forApi().toString(this))
                        applyParam("date_time_to", second.forApi().toString(this))
                    }
                }
            } else if (status.isNotEmpty()) {
                applyParam("distribution_type_id", Content.ContentDistributionType.LIVE)

                applyParam("status_id", *status)
            }
        }

        return flow {
            emit(api.getContent(params))
        }
    }

    fun getContentById(id: Int): Flow<Video> = flow {
        emit(api.getSingleContent(id, networkCountryCode).data)
    }

    fun getRelatedContent(id: Int): Flow<ContentPage> {
        val params = mutableMapOf<String, String>().apply {
            applyParam("check_client_geo", true)

            applyParam("device_category_id", Content.ContentDeviceCategory.MOBILE)

            applyParam("userCountry", networkCountryCode)
        }

        return flow {
            emit(api.getRelatedContent(id, params))
        }
    }

    suspend fun getLanguagesMetaData() =
        api.getClientMetadata(ClientMetaData.LANGUAGE.id).data

    /**
     * A null data field from the service becomes an empty list, so callers never get null.
     */
    suspend fun getCategories() =
        api.getCategories(portalSetting.retrievePortalId()).data ?: emptyList()

    suspend fun getTranslations() =
        api.getTranslations(12)

    fun search(query: String, restrictGEO: Boolean = true): Flow<SearchContent> {
        val params = mutableMapOf<String, String>().apply {
            // The restrictGEO flag lets callers turn off the geo check that the other queries
            // always request.
            applyParam("check_client_geo", restrictGEO)

            applyParam("language", languageSetting.language)

            applyParam("userCountry", networkCountryCode)
        }

        return flow {
            emit(api.search(query, params))
        }
    }
}
