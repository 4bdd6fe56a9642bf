/*
 * Cold flow: nothing runs until collect, and each call resubscribes to source, passing every
 * emitted list through a filtering collector.
 */
package com.rennotec.ui.video

/** Filters out pairs whose string is empty. */
internal class PreAccessPageViewModelSpecialMap4(
    private val source: kotlinx.coroutines.flow.Flow<List<kotlin.Pair<
            ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails,
            String
        >>
    >
) : kotlinx.coroutines.flow.Flow<List<kotlin.Pair<
        ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails,
        String
    >>> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<List<kotlin.Pair<
                ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails,
                String
            >>>
    ) {
        // Each collect builds a new collector, so no state is shared between collections.
        source.collect(
            PreAccessPageViewModelSpecialMap4Collector(collector)
        )
    }
}
