/*
 * Cold Boolean flow: each collect resubscribes to the response flow, converting values through a
 * collector bound to this purchase and subscription flag.
 */
package com.rennotec.ui.video

/** Picks the right billing-provider call based on subscription vs consumable. */
internal class PreAccessPageViewModelValidatePurchaseMap(
    private val source: kotlinx.coroutines.flow.Flow<retrofit2.Response<*>>,
    private val isSubscription: kotlin.Boolean,
    private val purchase: com.android.billingclient.api.Purchase,
    private val viewModel: PreAccessPageViewModel
) : kotlinx.coroutines.flow.Flow<kotlin.Boolean> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>
    ) {
        // Purchase and flag are fixed at construction, so every collection handles the same token.
        source.collect(
            PreAccessPageViewModelValidatePurchaseCollector(
                collector, isSubscription, purchase, viewModel
            )
        )
    }
}
