/*
 * Gson reads each constant from its SerializedName string, so "web_external" becomes Browser and
 * an unlisted string becomes null.
 */
package ag.sportradar.android.spott.api.model

import com.google.gson.annotations.SerializedName

enum class TargetType {
    @SerializedName("schedule_page")
    OTTSchedule,
    @SerializedName("content_page")
    ContentPage,
    @SerializedName("native_page")
    NativePage,
    @SerializedName("web_external")
    Browser,
    @SerializedName("web_internal")
    WebView,
    @SerializedName("search_page")
    SearchPage
}
