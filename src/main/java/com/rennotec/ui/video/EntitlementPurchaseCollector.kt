/*
 * Watches a stream of purchase results and tells the view model when a purchase for one fixed
 * entitlement completes.
 */
package com.rennotec.ui.video

import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import kotlinx.coroutines.flow.FlowCollector

class EntitlementPurchaseCollector(
    private val model: PreAccessPageViewModel,
    private val entitlement: MPPEntitlementDetails
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value is ignored; a true value needs model.video to hold a video, or the !!
        // throws.
        if (value) model.onPurchaseComplete(model.video.value!!, entitlement)
    }
}
