/*
 * Emits one empty entitlement list in place of the thrown error.
 */
package com.rennotec.ui.video

import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<MPPEntitlementDetails>>.emitEmptyEntitlements(e: Throwable) {
    emit(emptyList())
}
