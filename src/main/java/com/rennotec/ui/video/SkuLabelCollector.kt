/*
 * Turns each list of entitlements into a list of display labels, one per entitlement and in the
 * same order. It queries the billing provider for each entitlement's product details and then
 * forwards the finished list to the wrapped collector.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.billing.Billing
import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class SkuLabelCollector(
    private val collector: FlowCollector<List<String>>,
    private val model: PreAccessPageViewModel
) : FlowCollector<List<MPPEntitlementDetails>> {

    // Builds a "title symbol price" label per entitlement; empty when no SKU details are found.
    override suspend fun emit(value: List<MPPEntitlementDetails>) {
        val result = value.map {
            var name = ""
            // A missing or unrecognised entitlement type gives an empty label, and no billing
            // query is made.
            val sku = when (it.entitlementPackage.type ?: return@map name) {
                Video.Payment.EntitlementType.CONSUMABLE -> Billing.SkuType.INAPP
                Video.Payment.EntitlementType.DURABLE -> Billing.SkuType.SUBS
                else -> return@map name
            }
            val skuDetails = model.billingProvider.getSkuDetails(
                sku,
                arrayOf(
                    it.entitlementId.lowercase(Locale.ROOT)
                )
            )
            if (skuDetails.isNotEmpty()) {
                val details = skuDetails.first()
                val price =
                    NumberFormat.getNumberInstance().format(details.priceAmountMicros / 1000f / 1000f)
                val cs = Currency.getInstance(details.priceCurrencyCode).symbol
                // trim removes the leading space when the title is null, so " $ 4.99" becomes "$
                // 4.99".
                name = "${it.entitlementPackage.title.get() ?: ""} $cs $price".trim()
            }
            name
        }
        // The list is emitted once, only after every entitlement has been queried in turn.
        collector.emit(result)
    }

}
