/*
 * Models the entitlement details the API returns. Gson maps the JSON keys entitlement_identifier
 * and package onto the renamed properties, and the nested package carries prices and translated
 * texts.
 */
package ag.sportradar.spott.mpp.api.pojo

import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.android.spott.api.model.Video

import com.google.gson.annotations.SerializedName

data class MPPEntitlementDetails(
    @SerializedName("entitlement_identifier")
    val entitlementId: String,
    @SerializedName("package")
    val entitlementPackage: EntitlementPackage
) {

    /**
     * Only type and statement are declared nullable. Gson sets fields without Kotlin null checks,
     * so a missing key can still leave another property null.
     */
    data class EntitlementPackage(
        val name: String,
        val type: Video.Payment.EntitlementType?,
        val prices: List<EntitlementPrice>,
        val description: Translations<String>,
        val title: Translations<String>,
        val statement: Translations<String>?,
        val image: String,
        val autoRenew: Boolean
    )

    data class EntitlementPrice(
        val price: String,
        val currency: String,
        val iso_code: String
    )
}
