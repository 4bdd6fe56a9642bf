/*
 * Wraps the Play Billing client's callback calls in RxJava types so callers can chain them.
 * connect() runs before every call except destory(), and a client that is already ready is reused.
 * purchase() first looks up the product details. It then hands its emitter to the shared purchase
 * listener before launching the store flow. consume and acknowledge report failure as false rather
 * than as an error.
 */
package ag.sportradar.android.spott.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Play billing for one activity, each call as a Single that first connects the client. Purchase
 * results arrive through PurchaseListener. Call destory() when the activity goes away.
 */
class Billing(private val activity: Activity) {

    /**
     * Maps each kind to the billing library's type string, which the query methods send.
     */
    enum class SkuType(val value: String) {
        INAPP(BillingClient.SkuType.INAPP),
        SUBS(BillingClient.SkuType.SUBS)
    }

    /**
     * The client's one listener for purchase updates. purchase() gives it the emitter of each flow
     * it starts.
     */
    private val purchaseListener = PurchaseListener()

    /**
     * Built once per Billing with pending purchases enabled. destory() ends its connection.
     */
    private val client: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchaseListener)
        .enablePendingPurchases()
        .build()

    /**
     * Completes once the client is ready; a failed setup or a lost connection is an error.
     */
    private fun connect(): Completable = Completable.create { emitter ->
        if (client.isReady) {
            // A ready client skips startConnection, so chained calls do not reconnect each time.
            emitter.onComplete()
            return@create
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // The subscriber may have gone before setup finished, and then nothing is emitted.
                if (emitter.isDisposed) return
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onComplete()
                else emitter.onError(Exception(result.debugMessage))
            }

            // A lost connection is reported as an error unless the subscriber is already gone.
            override fun onBillingServiceDisconnected() {
                if (!emitter.isDisposed) emitter.onError(Exception("Billing service disconnected"))
            }
        })
    }

    /**
     * Fetches details for the given SKUs of one type.
     */
    fun getSkuDetails(type: SkuType, vararg sku: String): Single<List<SkuDetails>> =
        connect().andThen(Single.create { emitter ->
            val params = SkuDetailsParams.newBuilder().setType(type.value).setSkusList(sku.toList()).build()
            // A null details list becomes an empty one, and any non-OK response code becomes an
            // error carrying the debug message.
            client.querySkuDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(details ?: emptyList())
                else emitter.onError(Exception(result.debugMessage))
            }
        })

    /**
     * Starts the store's purchase flow for sku; emits the purchases the store reports back.
     */
    fun purchase(type: SkuType, sku: String): Single<List<Purchase>> =
        getSkuDetails(type, sku).flatMap { details ->
            Single.create<List<Purchase>> { emitter ->
                val skuDetails = details.firstOrNull { it.sku == sku }
                // The store returned no details for this SKU, so no flow is launched.
                if (skuDetails == null) {
                    emitter.onError(Exception("Unknown product $sku"))
                    return@create
                }
                // Set before launching so the listener holds this flow's emitter by the time the
                // store reports back.
                purchaseListener.setPurchaseEmitter(emitter)
                val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                val result = client.launchBillingFlow(activity, params)
                // Only a failed launch is reported here. An OK launch emits nothing, which leaves
                // the outcome to purchaseListener.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) emitter.onError(Exception(result.debugMessage))
            }
        }

    /**
     * Purchases the client reports for one type. A non-OK code becomes an error.
     */
    fun queryPurchases(type: SkuType): Single<List<Purchase>> =
        connect().andThen(Single.create { emitter ->
            client.queryPurchasesAsync(type.value) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(purchases)
                else emitter.onError(Exception(result.debugMessage))
            }
        })

    /**
     * A failed consume emits false instead of an error. Only a failed connect makes this Single
     * error.
     */
    fun consume(purchaseToken: String): Single<Boolean> =
        connect().andThen(Single.create { emitter ->
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { result, _ ->
                emitter.onSuccess(result.responseCode == BillingClient.BillingResponseCode.OK)
            }
        })

    /**
     * Like consume: a non-OK acknowledgement emits false, and only connect can fail the Single.
     */
    fun acknowledge(purchaseToken: String): Single<Boolean> =
        connect().andThen(Single.create { emitter ->
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()) { result ->
                emitter.onSuccess(result.responseCode == BillingClient.BillingResponseCode.OK)
            }
        })

    fun destory() {
        client.endConnection()
    }
}
