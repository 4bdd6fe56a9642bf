/*
 * Turns each validation response into a Boolean: acknowledged subscriptions yield true, failed
 * responses throw, otherwise the token is acknowledged (subscription) or consumed.
 */
package com.rennotec.ui.video

/** Acknowledges or consumes the purchase once validation succeeds. */
internal class PreAccessPageViewModelValidatePurchaseCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>,
    private val isSubscription: kotlin.Boolean,
    private val purchase: com.android.billingclient.api.Purchase,
    private val viewModel: PreAccessPageViewModel
) : kotlinx.coroutines.flow.FlowCollector<retrofit2.Response<*>> {

    override suspend fun emit(value: retrofit2.Response<*>) {
        // Checked first, so an acknowledged subscription yields true even on a failed response.
        downstream.emit(
            if (isSubscription && purchase.isAcknowledged) true
            else {
                if (!value.isSuccessful) {
                    // A 403 Forbidden response throws "403 Forbidden", ending the flow with an
                    // error.
                    throw Exception("${value.code()} ${value.message()}")
                }
                val purchaseToken = purchase.purchaseToken
                if (isSubscription) viewModel.billingProvider.acknowledge(purchaseToken)
                else viewModel.billingProvider.consume(purchaseToken)
            }
        )
    }
}
