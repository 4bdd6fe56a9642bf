/*
 * Merges several boolean flows into one boolean flow, whose values the view model computes from
 * the latest value of each source.
 */
package com.rennotec.ui.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class LoadingCombineFlow(
    private val flowArray: Array<Flow<Boolean>>,
    private val model: PreAccessPageViewModel
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every source has emitted once; after that, any new source value
        // produces a new combined value.
        combine(*flowArray) { os ->
            model.combineLoading(os)
        }.collect(collector)
    }
}
