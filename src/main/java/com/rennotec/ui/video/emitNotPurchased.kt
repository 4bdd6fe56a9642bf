/*
 * Emits a single false to the receiving Boolean collector.
 */
package com.rennotec.ui.video

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitNotPurchased() {
    emit(false)
}
