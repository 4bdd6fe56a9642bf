/*
 * Holds one purchase-history order and turns its loosely typed title into display text.
 */
package ag.sportradar.spott.mpp.api.pojo

import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.android.spott.io.UserProvider
import org.joda.time.DateTime

data class MPPOrder(val id: Long, val date: DateTime, val status: String, val description: String, val currency: String, val price: Float, val paymentMethod: String, val contentId: Long?, val publisher: String?, val title: Any?) : UserProvider.PurchaseHistoryItem {
    /**
     * A String title is returned as is; a map title keeps only its String-to-String entries in a
     * Translations, and the result of its get() is returned. An empty string is returned when
     * get() yields null, when the title is null, or when it is any other type.
     */
    fun titleString(): String {
        if (title is String) {
            return title
        } else if (title is Map<*, *>) {
            return Translations<String>().apply {
                title.forEach { key, value ->
                    if (key is String && value is String) {
                        put(key, value)
                    }
                }
            }.get() ?: ""
        }
        return ""
    }
}
