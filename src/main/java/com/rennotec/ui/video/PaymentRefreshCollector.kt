/*
 * Writes the current time into paymentRefresh on each true value, so observers get a new value
 * every time.
 */
package com.rennotec.ui.video

import kotlinx.coroutines.flow.FlowCollector

class PaymentRefreshCollector(private val model: PreAccessPageViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) model.paymentRefresh.value = System.currentTimeMillis()
    }
}
