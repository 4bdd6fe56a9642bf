/*
 * Lists subscription products and runs their purchase through the Play Billing library.
 * onPostCreate wires the adapters and opens the billing connection; a successful setup turns the
 * SKU ids from userProvider into SkuDetails for the product adapter. Config loading filters groups
 * and products by the current portal id and the selected group. A product click launches the
 * billing flow, and both new purchases and restored ones go through validatePurchase, which
 * validates with the server, acknowledges if needed and finishes with a result code. bindProducts
 * reads the shared config, skus and selectedGroup, so it needs both config and skus to be set
 * first.
 */
package ag.sportradar.android.spott.ui.user.product

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.error.OnTryAgainListener
import ag.sportradar.android.spott.ui.user.product.group.ProductGroupsAdapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductsActivity :
    BaseActivity(),
    BillingClientStateListener,
    PurchasesUpdatedListener {

    /**
     * Built lazily on first use in onPostCreate. It registers this activity as the
     * PurchasesUpdatedListener, so purchase outcomes arrive in onPurchasesUpdated.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient
            .newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }
    /**
     * Throws if the app holds no user provider, because of the !! operator.
     */
    private val userProvider: UserProvider by lazy { app.userProvider!! }
    private lateinit var productsView: ProductsView
    private val adapter: ProductsAdapter by lazy { ProductsAdapter(app.productsUiDelegate) }
    private val groupsAdapter: ProductGroupsAdapter by lazy { ProductGroupsAdapter() }
    /**
     * Assigned only in onConfigLoaded's subscription; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skus: List<String>

    /**
     * Null means no group is chosen. When groups exist, bindProducts then keeps only products
     * whose group_id is null.
     */
    private var selectedGroup: Int? = null
    private lateinit var config: Config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before createToolbar runs, because the toolbar is looked up
        // inside that view.
        productsView = app.productsUiDelegate.create(this)
        setContentView(productsView)

        createToolbar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The adapter emits the clicked SkuDetails, which starts the purchase flow.
        disposables.add(adapter.clicks
            .subscribe(this::onProductClicked)
        )

        productsView.productsList().apply {
            adapter = this@ProductsActivity.adapter
            addItemDecoration(ProductsMargin())
        }

        // The delegate's view may have no groups list, in which case this is skipped.
        productsView.productGroupsList()?.apply {
            adapter = groupsAdapter
        }

        productsView.restoreButton().setOnClickListener {
            restoreProducts()
        }

        productsView.logoutButton()?.setOnClickListener {
            signOut()
        }

        // Stores the clicked group, moves the adapter's highlight to it and rebuilds the product
        // list for it.
        disposables.add(
            groupsAdapter.groupClickEvent.subscribe { group ->
                selectedGroup = group.id
                groupsAdapter.selectedGroup = selectedGroup
                bindProducts()
            }
        )

        // Stays visible until onBillingSetupFinished hides it.
        loading(true)

        billingClient.startConnection(this)
    }

    override fun onConfigLoaded(config: Config) {
        this.config = config

        val locationIds = PortalSettings.getPortalId(this)
        val products = config.data.products
        // Keeps a group only if some product belongs to it and lists this portal. For example,
        // with groups 1 and 2 and a single product of group 2 for this portal, only group 2 is
        // kept; a null product list drops every group.
        val groups =
            config.data.productGroups
                ?.filter { group ->
                    products?.any { it.group_id == group.id && it.portal_ids?.contains(locationIds) ?: false } ?: false
                }
        // With no productGroups in the config, the selection and the groups adapter are left
        // unchanged.
        if (groups != null) {
            selectedGroup = groups.firstOrNull()?.id
            groupsAdapter.groups = groups
            groupsAdapter.selectedGroup = selectedGroup
        }

        // Fetches the SKU ids again, separately from loadSubscriptions, and binds products once
        // they arrive.
        disposables.add(userProvider.getSubscriptionSkus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { skus, _ ->
               this.skus = skus
               bindProducts()
               loading(false)
            }
        )

    }

    /**
     * Keeps products whose Google id is in skus and whose portal_ids include this portal, then
     * narrows them to the selected group when groups exist. For example, skus [a, b] with products
     * a (group 1), b (group 2) and c leaves a and b; selecting group 2 shows only b.
     */
    private fun bindProducts() {
        val locationIds = PortalSettings.getPortalId(this)
        val groups = config.data.productGroups ?: listOf()
        val products = config.data.products
            ?.filter { skus.contains(it.id.google) }
            ?.filter { it.portal_ids?.contains(locationIds) ?: false }
            ?: listOf()
        // Without groups, all filtered products are shown.
        if (groups.isEmpty())
            adapter.products = products
        else
            adapter.products = products.filter { it.group_id == selectedGroup }
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
        adapter.translations = data
        // Only redraws the groups list; the translations are not passed to the groups adapter.
        groupsAdapter.notifyDataSetChanged()
        productsView.onTranslationsLoaded(data)
    }

    override fun loading(show: Boolean) {
        productsView.loadingProgress()?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Hides the spinner either way. An OK result loads the product details; any other result shows
     * an error whose retry restarts the connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        loading(false)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            loadSubscriptions()
        } else {
            displayError(Exception("Google Play connection failed"), object: OnTryAgainListener {
                override fun onTryAgain() {
                    billingClient.startConnection(this@ProductsActivity)
                }
            })
        }
    }

    /**
     * Only reports the disconnect and does not reconnect.
     */
    override fun onBillingServiceDisconnected() {
        displayError(Exception("Google Play disconnected"))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        // Non-OK results, including a cancel by the user, and a null list are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (p in purchases)
                handlePurchase(p)
        }

    }

    /**
     * Maps the SKU ids to subscription SkuDetails. The adapter uses them to build its items and
     * click events.
     */
    private fun loadSubscriptions() {
        loading(true)
        disposables.add(
            userProvider.getSubscriptionSkus()
                .flatMap { skuList ->
                    getSkuDetails(skuList)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list, throwable ->
                    loading(false)
                    // An error is shown only when no list arrived.
                    if (list != null) {
                        adapter.skuDetails = list
                    } else if (throwable != null)
                        displayError(throwable)
                }
        )
    }

    /**
     * Wraps the callback-based query in a Single. The disposal checks skip the query and the
     * emission once the subscriber is gone. The billing result is ignored, and null details become
     * an empty list.
     */
    private fun getSkuDetails(skuList: List<String>) = Single.create<List<SkuDetails>> { emitter ->
        if (emitter.isDisposed) return@create
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        billingClient.querySkuDetailsAsync(params) { _, details ->

            if (emitter.isDisposed) return@querySkuDetailsAsync
            emitter.onSuccess(details ?: listOf())
        }
    }

    private fun onProductClicked(product: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(product)
            .build()
        // Opens the Play purchase screen; the outcome comes back through onPurchasesUpdated.
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    private fun handlePurchase(p: Purchase) {
        // Pending purchases, allowed by enablePendingPurchases, are skipped; only purchased ones
        // are validated.
        if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
            validatePurchase(p)
        }
    }

    internal fun validatePurchase(p: Purchase) {
        // First validate with server.
        // If valid, then acknowledge.
        loading(true)
        // On error the server call is resubscribed up to 3 more times before the error is shown.
        disposables.add(userProvider.validatePurchase(p)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { success, throwable ->

                if (success == true) {
                    // A purchase that is already acknowledged needs no acknowledgement, as with
                    // restored purchases.
                    if (p.isAcknowledged) {
                        onPurchaseValidateSuccess()
                    } else {
                        val ack = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(p.purchaseToken)
                            .build()

                        billingClient.acknowledgePurchase(ack) {
                            // Only an OK acknowledgement finishes the screen.
                            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                onPurchaseValidateSuccess()
                            }
                        }
                    }
                } else if (throwable != null) {
                    loading(false)
                    // Try again reruns the whole validation, including the server call.
                    displayError(throwable, object : OnTryAgainListener {
                        override fun onTryAgain() {
                            validatePurchase(p)
                        }
                    })
                }
            }
        )
    }

    private fun restoreProducts() {
        // check subscriptions
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            for (p in purchases) {
                // Every returned subscription purchase is validated whatever its state, and the
                // first one that succeeds finishes the activity.
                validatePurchase(p)
            }
        }
    }

    private fun onPurchaseValidateSuccess() {
        // The activity that opened this screen through start receives this code.
        setResult(40004)
        finish()
    }

    private fun signOut() {
        loading(true)

        // The result is delivered on the main thread; the position of subscribeOn in the chain
        // does not affect where signOut runs.
        disposables.add(userProvider
            .signOut()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { _, throwable ->
                loading(false)
                if (throwable == null)
                    onSignOutSuccess()
                else
                    displayError(throwable)
            }
        )
    }

    private fun onSignOutSuccess() {
        // Reports a sign-out to the activity that opened this screen.
        setResult(40002)
        finish()
    }

    private fun createToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The layout may lack a toolbar. When present, it shows the up arrow with an empty title.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Because the client is lazy, this builds it first if it was never used.
        billingClient.endConnection()
        super.onDestroy()
    }

    companion object {
        fun start(host: Activity) {
            val intent = Intent(host, ProductsActivity::class.java)
            // Request code 3002 identifies this screen's results in the host's onActivityResult.
            host.startActivityForResult(intent, 3002)
        }
    }
}
