/*
 * Wraps a Billing client tied to one activity and exposes its SKU lookup, purchase, query, consume
 * and acknowledge requests as suspend functions that await each result through toSuspended. The
 * provider registers itself on the activity's lifecycle when constructed. The client is built
 * lazily on first use, and the activity's ON_DESTROY event tears it down.
 */
package com.rennotec.util

import ag.sportradar.android.spott.billing.Billing
import ag.sportradar.android.spott.toSuspended
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject

class BillingProvider @Inject constructor(activity: AppCompatActivity) :
    LifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    private val billing: Billing by lazy {
        Billing(activity)
    }

    /**
     * The SKU array is spread into the client's vararg parameter.
     */
    suspend fun getSkuDetails(skuType: Billing.SkuType, sku: Array<String>): List<SkuDetails> =
        billing.getSkuDetails(skuType, *sku).toSuspended()

    suspend fun purchase(type: Billing.SkuType, entId: String): List<Purchase> =
        billing.purchase(type, entId).toSuspended()

    suspend fun queryPurchases(skuType: Billing.SkuType): List<Purchase> =
        billing.queryPurchases(skuType).toSuspended()

    suspend fun consume(purchaseToken: String): Boolean =
        billing.consume(purchaseToken).toSuspended()

    suspend fun acknowledge(purchaseToken: String): Boolean =
        billing.acknowledge(purchaseToken).toSuspended()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy(){
        this.billing.destory()
    }

}
