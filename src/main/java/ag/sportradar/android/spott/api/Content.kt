/*
 * Collects content query parameter names and a default result limit, plus enums whose Gson names
 * are the wire values for distribution type, sort direction and device category.
 */
package ag.sportradar.android.spott.api

import com.google.gson.annotations.SerializedName

internal object Content {
    const val DEFAULT_RESULT_LIMIT = 100

    const val PAGE = "page"
    const val RESULT_LIMIT = "limit"
    const val SORT_DIRECTION = "sort_direction"
    const val CLIENT_GEO = "check_client_geo"
    const val DISTRIBUTION_TYPE = "distribution_type_id"
    const val DEVICE = "device_category_id"
    const val STATUS = "status_id"
    const val LIVE2VOD = "live2vod"
    const val CATEGORY = "cat1_id"
    const val SERVICE = "service_type"
    const val COUNTRY = "userCountry"
    /**
     * These names differ from the date_from and date_to keys that Api sends.
     */
    const val DATE_FROM = "date_time_from"
    const val DATE_TO = "date_time_to"
    const val PORTAL = "portal_id"
    const val LANGUAGE = "language"
    const val METADATA = "metadata_id"
    const val TYPE_W_STATUS = "type_with_status"

    enum class ContentDistributionType {@SerializedName("1") LIVE, @SerializedName("2") VOD }
    enum class ContentSortDirection { @SerializedName("asc") ASCENDING, @SerializedName("desc") DESCENDING }
    enum class ContentDeviceCategory {
        @SerializedName("1") DESKTOP,
        @SerializedName("2") MOBILE,
        @SerializedName("3") SMARTTV
    }
}
