/*
 * Turns the billing library's purchase callback into an RxJava Single. A caller passes a
 * SingleEmitter to setPurchaseEmitter before a purchase flow starts. The next onPurchasesUpdated
 * then completes that emitter with the purchases, or fails it with the result's debug message.
 * Only the most recent emitter is held.
 */
package ag.sportradar.android.spott.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PurchaseListener : PurchasesUpdatedListener {

    /**
     * One CompositeDisposable is attached to every emitter handed in, rather than a fresh one per
     * emitter.
     */
    private val disposable: Disposable = CompositeDisposable()
    private var emitter: SingleEmitter<List<Purchase>>? = null

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        emitter?.let {
            // A disposed emitter means nobody is listening, so the callback is dropped.
            if (!it.isDisposed) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An OK result with null purchases becomes an empty list, so subscribers never
                    // receive null.
                    emitter?.onSuccess(purchases ?: emptyList())
                } else {
                    emitter?.onError(Exception(result.debugMessage))
                }
            }
        }
    }

    fun setPurchaseEmitter(newEmitter: SingleEmitter<List<Purchase>>) {
        // If the previous emitter is still live, the shared disposable is disposed before the new
        // emitter replaces it.
        if (emitter != null && emitter?.isDisposed != true) {
            disposable.dispose()
        }

        emitter = newEmitter
        newEmitter.setDisposable(disposable)
    }
}
