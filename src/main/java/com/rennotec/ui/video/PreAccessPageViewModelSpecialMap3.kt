/*
 * Cold flow: every collect call resubscribes to source, routing its values through a fresh
 * PreAccessPageViewModelSpecialMap3Collector.
 */
package com.rennotec.ui.video

/** Maps the source flow into a list of strings. */
internal class PreAccessPageViewModelSpecialMap3(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val viewModel: PreAccessPageViewModel
) : kotlinx.coroutines.flow.Flow<List<String>> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<List<String>>
    ) {
        // Suspends until source completes; upstream errors propagate to the caller.
        source.collect(
            PreAccessPageViewModelSpecialMap3Collector(collector, viewModel)
        )
    }
}
