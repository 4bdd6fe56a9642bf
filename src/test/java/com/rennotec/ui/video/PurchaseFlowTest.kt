/*
 * Runs the pay-per-view purchase and restore flows of the pre-access page against the harness
 * server, with PaidStore answering in place of Google Play Billing. A Robolectric shadow of
 * BillingClient.Builder hands the app a PaidStore built around the app's own purchases listener,
 * read from the builder by reflection. The store answers the calls it supports at once with OK and
 * records purchases, consumptions and acknowledgements in companion lists shared by every
 * instance. Each test signs in a fresh account and counts POSTs to the entitlement route. It then
 * opens the locked page for content 103 and taps pay or restore, and whether the video unlocks
 * depends on whether the test first gave the account the entitlement.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.App
import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.rennotec.R
import com.rennotec.start.HarnessTest
import com.rennotec.start.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import server.AccountRoutes
import server.Call

/**
 * The store as a test sets it, paid (the billing library answers unpaid on this machine): it sells
 * whatever it is asked for and keeps what was bought, acknowledged and consumed.
 */
class PaidStore(private val listener: PurchasesUpdatedListener) : BillingClient() {
    companion object {
        val owned = mutableListOf<Purchase>()
        val consumed = mutableListOf<String>()
        val acknowledged = mutableListOf<String>()

        /**
         * The token is "token-" plus the sku, so buying "ppv-cup-final" yields the
         * "token-ppv-cup-final" the asserts expect; the purchase starts unacknowledged.
         */
        fun purchase(sku: String) = Purchase(
            """{"packageName":"com.rennotec","productId":"$sku","purchaseToken":"token-$sku","purchaseState":1,"acknowledged":false}""", "signature"
        )
    }

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    /**
     * Keeps the first sku of the last details query so that launchBillingFlow knows what is being
     * bought; it must be set by querySkuDetailsAsync first.
     */
    private var offered: String? = null

    /**
     * Setup is reported finished synchronously, inside startConnection.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
    override fun isReady() = true
    override fun endConnection() = Unit
    override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED

    /**
     * Every sku asked for gets the same details, priced at 4990000 micros in EUR, but only the
     * first sku is kept as offered.
     */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        offered = params.skusList.first()
        listener.onSkuDetailsResponse(ok, params.skusList.map {
            SkuDetails("""{"productId":"$it","type":"${params.skuType}","price":"4,99 €","price_amount_micros":4990000,"price_currency_code":"EUR"}""")
        })
    }

    /**
     * The purchase is added to owned and reported to the app's listener before this returns, so
     * the app sees the update within the same call.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = purchase(offered!!).also { owned += it }
        listener.onPurchasesUpdated(ok, mutableListOf(bought))
        return ok
    }

    /**
     * Hands out a copy of owned, so a test adding to owned later does not change a list the app
     * already holds.
     */
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, owned.toMutableList())

    /**
     * The asserts read consumed to tell whether the app consumed a purchase.
     */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        consumed += params.purchaseToken
        listener.onConsumeResponse(ok, params.purchaseToken)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(ok)
    }

    /**
     * Billing features the flows do not use throw, so a flow that reached one would fail its test.
     */
    override fun isFeatureSupported(feature: String) = throw UnsupportedOperationException()
    override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener) = throw UnsupportedOperationException()
    override fun launchPriceChangeConfirmationFlow(a: Activity, p: com.android.billingclient.api.PriceChangeFlowParams, l: com.android.billingclient.api.PriceChangeConfirmationListener) = throw UnsupportedOperationException()
    override fun queryProductDetailsAsync(p: com.android.billingclient.api.QueryProductDetailsParams, l: com.android.billingclient.api.ProductDetailsResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchasesAsync(p: com.android.billingclient.api.QueryPurchasesParams, l: PurchasesResponseListener) = throw UnsupportedOperationException()
}

/** Hands the app's billing the paid store in place of the library's client. */
@Implements(BillingClient.Builder::class)
class ShadowPaidStoreBuilder {
    /**
     * Robolectric sets this to the builder the app is configuring.
     */
    @RealObject
    private lateinit var real: BillingClient.Builder

    /**
     * Takes the builder's only field of type PurchasesUpdatedListener, so PaidStore reports
     * purchases to the listener the app gave the builder.
     */
    @Implementation
    fun build(): BillingClient = PaidStore(
        BillingClient.Builder::class.java.declaredFields.first { it.type == PurchasesUpdatedListener::class.java }
            .apply { isAccessible = true }.get(real) as PurchasesUpdatedListener
    )
}

/**
 * instrumentedPackages lets Robolectric apply the shadow to the billing library's classes.
 */
@Config(shadows = [ShadowPaidStoreBuilder::class], instrumentedPackages = ["com.android.billingclient"])
class PurchaseFlowTest : HarnessTest() {

    /**
     * A getter, so every use reads the harness server's current state.
     */
    private val state get() = StartHarness.server.state
    private lateinit var account: server.State.Account
    /**
     * POSTs to the entitlement route; the refused-purchase test expects 4.
     */
    private var attachCalls = 0

    @Before
    fun signIn() {
        PaidStore.owned.clear()
        PaidStore.consumed.clear()
        // nanoTime keeps each test's email unique, so createAccount never meets an account left on
        // the shared server by an earlier test.
        val email = "buyer${System.nanoTime()}@example.org"
        account = state.createAccount(email, "Bea", "Buyer", null, "secret1")
        val app = ApplicationProvider.getApplicationContext<App>()
        // The sign-in must succeed before the page is opened.
        assertTrue(app.userProvider.signIn(email, "secret1").blockingGet())
        // Counts the entitlement attach calls; the server's own account routes answer them.
        val prefix = "/account/api/v2/mpp/"
        // Removing first lets each test replace the handler an earlier test registered;
        // runCatching covers the first run, when none is registered and removeContext throws.
        runCatching { StartHarness.server.http.removeContext(prefix + "account/entitlement") }
        // AccountRoutes gets the path after the prefix, split on '/', for example account and
        // entitlement; exchange.use closes the exchange once it has answered.
        StartHarness.server.http.createContext(prefix + "account/entitlement") { exchange ->
            if (exchange.requestMethod == "POST") attachCalls++
            exchange.use { AccountRoutes(state).serve(Call(it, it.requestURI.path.removePrefix(prefix).split('/'))) }
        }
    }

    /** The pre-access page of the cup final (pay per view), locked: no entitlement yet, its option offered. */
    private fun lockedPage(): Pair<Activity, PreAccessPageViewModel> {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Content 103 is fetched from the server and passed to the page's intent.
        val video = app.api.getSingleContent(103).blockingGet().data
        val page = StartHarness.launch(PreAccessPageActivity.newIntent(app, video))
        val viewModel = ViewModelProvider(page as PreAccessPageActivity)[PreAccessPageViewModel::class.java]
        // Precondition for every test: the page starts locked, with the first pay option visible.
        assertEquals(true, viewModel.videoRequiresPayment.value)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_pay_option1).visibility)
        return page to viewModel
    }

    @Test
    fun aPurchaseTheServerValidatesIsConsumedSavedAndUnlocksTheVideo() {
        val (page, viewModel) = lockedPage()
        // With the entitlement in place, the server accepts the app's attach call.
        account.entitlements += "ppv-cup-final" // the back end has verified the store's purchase
        StartHarness.click(page.findViewById(R.id.btn_pay_option1), 4000)
        // The purchase is consumed only after the server has validated it.
        assertEquals(listOf("token-ppv-cup-final"), PaidStore.consumed)
        // The unlocked video 103 is now the only entry in the account's myList.
        assertEquals(listOf(103), account.myList.keys.toList())
        assertEquals(false, viewModel.videoRequiresPayment.value)
    }

    @Test
    fun aPurchaseTheServerRefusesIsTriedFourTimesAndLeavesTheVideoLocked() {
        val (page, viewModel) = lockedPage()
        // Without the entitlement the server refuses each attach call.
        StartHarness.click(page.findViewById(R.id.btn_pay_option1), 4000)
        // Four attach POSTs: the first try and three more, all refused.
        assertEquals(4, attachCalls)
        // A refused purchase is never consumed.
        assertEquals(emptyList<String>(), PaidStore.consumed)
        assertTrue(viewModel.errorState.value != null)
        assertEquals(true, viewModel.videoRequiresPayment.value)
    }

    @Test
    fun restoringFindsTheStoresPurchaseAndUnlocksTheVideoOnceTheServerValidatesIt() {
        val (page, viewModel) = lockedPage()
        // The store already owns the purchase, so restore finds it through queryPurchasesAsync
        // without a new billing flow.
        PaidStore.owned += PaidStore.purchase("ppv-cup-final")
        account.entitlements += "ppv-cup-final"
        StartHarness.click(page.findViewById(R.id.tv_pay_restore), 4000)
        assertEquals(listOf("token-ppv-cup-final"), PaidStore.consumed)
        assertEquals(false, viewModel.videoRequiresPayment.value)
    }
}
