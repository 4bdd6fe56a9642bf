/*
 * Pairs by index; 3 entitlements with 2 strings yield 2 pairs, extras dropped.
 */
package com.rennotec.ui.video

import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import kotlin.Pair

internal suspend fun zipEntitlements(
    list1: List<MPPEntitlementDetails>, list2: List<String>
): List<Pair<MPPEntitlementDetails, String>> {
    return list1.zip(list2)
}
