/*
 * Filtering stage that forwards one list per upstream list, dropping pairs with an empty string
 * and keeping the order of the rest.
 */
package com.rennotec.ui.video

/** Keeps only the pairs that have a non-empty string. */
internal class PreAccessPageViewModelSpecialMap4Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<kotlin.Pair<
            ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails,
            String
        >>>
) : kotlinx.coroutines.flow.FlowCollector<List<
        kotlin.Pair<
            ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails,
            String
            >
        >
    > {

    override suspend fun emit(value: List<kotlin.Pair<
            ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails,
            String
        >>
    ) {
        // An input with only empty strings still forwards an empty list; e.g. [(a, empty), (b,
        // "x")] becomes [(b, "x")].
        downstream.emit(
            value
                .filter { it.second.isNotEmpty() }
        )
    }
}
