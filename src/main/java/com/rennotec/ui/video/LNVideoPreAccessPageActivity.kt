/*
 * Shows a pre-access page for the video passed in the intent, with its image, title, categories,
 * start time, description, payment options and benefit blocks, and lets the user buy, restore or
 * play it. onPostCreate binds the static content, and bindPrice loads entitlement details for paid
 * videos, making one price row per entitlement whose price text Billing's SKU details fill in
 * later. Tapping a row checks login and starts a purchase, and validatePurchase reports it to
 * MPPApi before acknowledging a subscription or consuming a pay-per-view item. Every onResume runs
 * checkAccess, which opens the player and finishes once hasPreAccessPage reports false, so a
 * successful validation calls it again to leave the page. All Rx work is added to disposables and
 * its results are handled on the main thread.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.model.Video.Payment.EntitlementType
import ag.sportradar.android.spott.billing.Billing
import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.error.OnTryAgainListener
import ag.sportradar.android.spott.ui.player.PlayerActivity
import ag.sportradar.android.spott.ui.schedule.ScheduleCalendarProvider
import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.api.MPPApi
import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import com.rennotec.R
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.android.synthetic.main.ln_pre_access_page.*
import kotlinx.android.synthetic.main.ln_pre_access_page_benefits.view.*
import kotlinx.android.synthetic.main.ln_pre_access_page_price.view.*
import org.joda.time.DateTimeZone
import retrofit2.Response

class LNVideoPreAccessPageActivity : BaseActivity() {

    /**
     * Read lazily from the "video" extra, so it is only valid once the intent is set; the cast
     * throws if the extra is absent or of another type.
     */
    private val video: Video by lazy { intent.getSerializableExtra("video") as Video }


    companion object {
        /**
         * Stores the video under the same "video" key that the lazy video property reads back.
         */
        fun newIntent(context: Context, video: Video): Intent {
            return Intent(context, LNVideoPreAccessPageActivity::class.java)
                    .apply { putExtra("video", video) }
        }
    }

    private val billing by lazy { Billing(this) }
    /**
     * Lazy, so settings is created on first use here, whatever the declaration order.
     */
    private val api by lazy { MPPApi(app.baseUrl(), settings) }
    private val settings by lazy { MPPSettings(this) }

    /**
     * Filled only by bindPrice's successful load for paid videos; while it stays empty,
     * restorePurchases does nothing.
     */
    private var entitlementDetails: List<MPPEntitlementDetails> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ln_pre_access_page)

        // Both overlays start hidden; checkAccess in onResume shows pageLoadingScreen and
        // validatePurchase shows billingLoadingScreen.
        pageLoadingScreen.visibility = View.GONE
        billingLoadingScreen.visibility = View.GONE

        // Lets links inside the HTML description be tapped.
        videoDescription.movementMethod = LinkMovementMethod.getInstance()

        // The restore title is replaced only when translations are already loaded and hold this
        // key; otherwise the layout's text stays.
        TranslationManager.data?.get("app_iap_restore_button_title")?.let { restoreButton.text = it }

        restoreButton.setOnClickListener { restorePurchases() }

    }

    /**
     * Handles only request code 3001: result 40005 opens login and 40006 opens registration; any
     * other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            3001 -> when (resultCode) {
                40005 -> LoginActivity.start(this)
                40006 -> RegisterActivity.start(this)
            }
        }
    }

    /**
     * Binds the static video content here, after onCreate has set the layout that the synthetic
     * view references need.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        closeButton.setOnClickListener { finish() }

        // Tablets request the wider image size; nothing is loaded when the video has no editorial
        // or no image URL.
        val imageSize = if (isTablet()) Image.Size._1920x630 else Image.Size._400x225
        video.getEditorial()?.imageUrl(this, imageSize)?.let {
            Picasso.get()
                    .load(it)
                    .into(videoImage)
        }

        videoTitle.text = video.title().fromHtml()
        bindCategory()
        // Shows the start time in the device's default zone with English weekday and month names;
        // the device's 24-hour setting picks "HH:mm" (18:30) over "h:mma" (6:30PM).
        if (DateFormat.is24HourFormat(this)) {
            dateText.text = video.startTime.withZone(DateTimeZone.getDefault()).toString("EEEE d MMMM 'AT' HH:mm", Locale.ENGLISH)

        } else {
            dateText.text = video.startTime.withZone(DateTimeZone.getDefault()).toString("EEEE d MMMM 'AT' h:mma", Locale.ENGLISH)

        }

        // The schedule icon is shown only for videos that allow scheduling.
        iv_schedule.visibility = if (video.getAllowsToBeScheduled()) View.VISIBLE else View.GONE
        iv_schedule.setOnClickListener {
            ScheduleCalendarProvider.startSchedulingAppChooser(video, this)
        }
        bindDescription()
        bindPrice()

    }

    /**
     * Builds the category line from the event's category3 name followed by its client metadata
     * names; with no event the line is empty.
     */
    private fun bindCategory() {
        val categories = mutableListOf<String>()
        video.getEvent()?.let { event ->
            categories.add(event.getCategory3().getName())
            categories += event.getClientMetadata().map { it.getName() }
        }

        // Masks off the alpha byte so the colour formats as six hex digits, e.g. 0xFFFF4081
        // becomes "#FF4081" for the HTML span.
        val accentColor = ContextCompat.getColor(this, R.color.colorAccent) and 0xFFFFFF
        val accentColorHex = String.format("#%06X", accentColor)
        // Each joined category is separated by an accent-coloured bullet with non-breaking spaces,
        // rendered through fromHtml.
        val separator = "<span style=\"color: $accentColorHex\">&nbsp;&bull;&nbsp;</span>"

        videoCategory.text = categories.joinToString(separator = separator).fromHtml()
    }

    private fun bindDescription() {
        // An empty description hides the view, and the toggle button is then never configured.
        if (video.description().isEmpty()) {
            videoDescription.visibility = View.GONE
        } else {
            videoDescription.visibility = View.VISIBLE
            // The layout's collapsed line limit is captured once, before any toggle, and reused
            // both for the overflow check and to collapse again.
            val maxLines = videoDescription.maxLines
            // Runs once, after the text has been laid out, to show the more/less toggle only when
            // the text needs more lines than the collapsed limit; it removes itself so later draws
            // don't re-check.
            videoDescription.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    videoDescriptionToggleButton.visibility = if (videoDescription.lineCount > maxLines) View.VISIBLE else View.GONE
                    videoDescription.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
            // Raw newlines are turned into <br/> because HTML parsing treats them as plain
            // whitespace.
            videoDescription.text = video.description().replace("\n", "<br/>").fromHtml()

            videoDescriptionToggleButton.setText(R.string.more)
            videoDescriptionToggleButton.setOnClickListener {
                // Integer.MAX_VALUE marks the expanded state; any other value counts as collapsed.
                val isExpanded = videoDescription.maxLines == Integer.MAX_VALUE

                videoDescriptionToggleButton.setText(if (isExpanded) R.string.more else R.string.less)
                videoDescription.maxLines = if (isExpanded) maxLines else Integer.MAX_VALUE
            }
        }
    }

    private fun bindPrice() {
        // Cleared first so calling this again replaces the rows instead of appending to them.
        priceContainer.removeAllViews()

        val payment = video.getPayment()

        // Only Pay videos fetch entitlements; if that fetch fails the error is only printed and
        // the container stays empty.
        if (payment?.type() == Video.Payment.Type.Pay) {
            disposables.add(api.entitlementDetails(video.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { details ->
                                entitlementDetails = details
                                for (entitlement in details) {
                                    createEntitlementView(entitlement)
                                }
                            },
                            { it.printStackTrace() }
                    ))
        } else {
            // Any non-Pay video, including one with no payment, gets a single free-access row
            // without description or arrow.
            val priceLayout = LayoutInflater.from(this).inflate(R.layout.ln_pre_access_page_price, priceContainer, false)
            priceLayout.priceValue.text = TranslationManager.data?.get("mobile_app_app_preaccess_page_freeaccess_button_title")
            priceLayout.priceDescription.visibility = View.GONE
            priceLayout.priceArrow.visibility = View.GONE

            priceLayout.setOnClickListener {
                // The type is read again at click time: Free plays at once, any other case sends
                // the user to login.
                if (video.getPayment()?.type() == Video.Payment.Type.Free) {
                    PlayerActivity.start(this, video)
                } else {
                    LoginActivity.start(this)
                }
            }
            priceContainer.addView(priceLayout)
        }


    }

    /**
     * Adds one tappable price row for an entitlement, with a collapsible description, and fills in
     * its store price once the SKU details arrive.
     */
    private fun createEntitlementView(entitlement: MPPEntitlementDetails) {
        val priceLayout = LayoutInflater.from(this).inflate(R.layout.ln_pre_access_page_price, priceContainer, false)

        val entitlementTitle = entitlement.getEntitlementPackage().getTitle().get()
        val entitlementDescription = entitlement.getEntitlementPackage().getDescription().get()

        priceLayout.priceValue.text = entitlementTitle
        priceLayout.priceDescription.text = entitlementDescription

        // Without a description the arrow is INVISIBLE rather than GONE, so it keeps its space and
        // the rows stay aligned, and it has no click action.
        if (entitlementDescription.isNullOrEmpty()) {
            priceLayout.priceDescription.visibility = View.GONE
            priceLayout.priceArrow.visibility = View.INVISIBLE
            priceLayout.priceArrow.setOnClickListener(null)
        } else {
            // With a description the row starts collapsed; the arrow toggles it and turns 180
            // degrees while it is open.
            priceLayout.priceDescription.visibility = View.GONE
            priceLayout.priceArrow.visibility = View.VISIBLE
            priceLayout.priceArrow.rotation = 0F
            priceLayout.priceArrow.setOnClickListener {
                val isExpanded = priceLayout.priceDescription.visibility == View.VISIBLE
                priceLayout.priceDescription.visibility = if (isExpanded) View.GONE else View.VISIBLE
                priceLayout.priceArrow.rotation = if (isExpanded) 0F else 180F
            }
        }

        priceLayout.setOnClickListener { onEntitlementClick(entitlement) }

        // PPV maps to in-app products and SUBSCRIPTION to subscriptions; other types get no price
        // lookup, and purchase ignores them too.
        val skuType = when (entitlement.getEntitlementPackage().getType()) {
            EntitlementType.PPV -> Billing.SkuType.INAPP
            EntitlementType.SUBSCRIPTION -> Billing.SkuType.SUBS
            else -> null
        }

        // The SKU is the entitlement id in lower case; purchase and restorePurchases build it the
        // same way to match store purchases.
        val sku = entitlement.getEntitlementId().toLowerCase(Locale.ENGLISH)

        skuType?.let {
            disposables.add(billing.getSkuDetails(it, sku)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { skuDetailsList ->
                                if (skuDetailsList.isNotEmpty()) {
                                    // Only the first SKU detail is used; an empty list leaves the
                                    // title without a price.
                                    skuDetailsList.first().let { details ->
                                        val priceAmount = NumberFormat
                                                .getNumberInstance()
                                                .format(details.getPriceAmountMicros() / 1000F / 1000F)

                                        val currencySymbol = Currency.getInstance(details.getPriceCurrencyCode()).symbol

                                        // The title becomes "title symbol amount", the symbol
                                        // taken from the ISO currency code for the default locale.
                                        priceLayout.priceValue.text = "$entitlementTitle $currencySymbol $priceAmount"
                                    }
                                }
                            },
                            { it.printStackTrace() }
                    ))
        }

        // The row is added at once with the bare title; the price text is filled in later when the
        // lookup finishes.
        priceContainer.addView(priceLayout)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from login, registration or a purchase checks
        // access again.
        checkAccess()
    }

    private fun checkAccess() {
        // The loader covers the page until the check finishes; on error it is hidden and the page
        // stays.
        pageLoadingScreen.visibility = View.VISIBLE

        disposables.add(app.getVideoPreAccessPage().hasPreAccessPage(video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { hasPreAccess ->
                            pageLoadingScreen.visibility = View.GONE
                            // When no pre-access page is needed, the player opens and this page
                            // closes.
                            if (!hasPreAccess) {
                                PlayerActivity.start(this, video)
                                finish()
                            }
                        },
                        {
                            pageLoadingScreen.visibility = View.GONE
                            it.printStackTrace()
                        }
                ))
    }

    override fun onDestroy() {
        // Releases the billing helper before the activity is torn down.
        billing.destory()
        super.onDestroy()
    }

    override fun onConfigLoaded(config: Config) {

    }

    /**
     * Sets the payment list title and rebuilds the benefit blocks: one with the product_1 keys
     * when any entitlement is PPV and one with the product_2 keys when any is a subscription.
     */
    override fun onTranslationsLoaded(data: TranslationsData) {
        priceContainerTitle.text = data.get("mobile_app_app_paymentoptions_list_title")

        val payment = video.getPayment()

        val entitlements = payment?.getEntitlements()
        // A null payment or entitlement list counts as having neither type, so no benefit block is
        // shown.
        val hasPpv = entitlements?.any { it.getType() == EntitlementType.PPV } ?: false
        val hasSubscription = entitlements?.any { it.getType() == EntitlementType.SUBSCRIPTION } ?: false

        // Cleared so that repeated translation loads replace the blocks rather than add to them.
        benefitsContainer.removeAllViews()

        if (hasPpv) {
            val benefits = LayoutInflater.from(this).inflate(R.layout.ln_pre_access_page_benefits, benefitsContainer, false)
            benefits.benefitsTitle.text = data.get("mobile_app_app_product_1_title_label")
            benefits.benefitsItemTitle1.text = data.get("mobile_app_app_product_1_benefit_1_label")
            benefits.benefitsItemTitle2.text = data.get("mobile_app_app_product_1_benefit_2_label")
            benefits.benefitsItemTitle3.text = data.get("mobile_app_app_product_1_benefit_3_label")
            benefits.benefitsItemTitle4.text = data.get("mobile_app_app_product_1_benefit_4_label")
            benefits.benefitsItemTitle5.text = data.get("mobile_app_app_product_1_benefit_5_label")
            benefitsContainer.addView(benefits)
        }
        if (hasSubscription) {
            val benefits = LayoutInflater.from(this).inflate(R.layout.ln_pre_access_page_benefits, benefitsContainer, false)
            benefits.benefitsTitle.text = data.get("mobile_app_app_product_2_title_label")
            benefits.benefitsItemTitle1.text = data.get("mobile_app_app_product_2_benefit_1_label")
            benefits.benefitsItemTitle2.text = data.get("mobile_app_app_product_2_benefit_2_label")
            benefits.benefitsItemTitle3.text = data.get("mobile_app_app_product_2_benefit_3_label")
            benefits.benefitsItemTitle4.text = data.get("mobile_app_app_product_2_benefit_4_label")
            benefits.benefitsItemTitle5.text = data.get("mobile_app_app_product_2_benefit_5_label")
            benefitsContainer.addView(benefits)
        }
    }

    /**
     * Buys the entitlement for a logged-in user and otherwise opens login; nothing happens when
     * there is no user provider.
     */
    private fun onEntitlementClick(entitlementDetails: MPPEntitlementDetails) {
        app.getUserProvider()?.let { userProvider ->
            disposables.add(userProvider.isLoggedIn()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { loggedIn ->
                                if (loggedIn) {
                                    purchase(entitlementDetails)
                                } else {
                                    LoginActivity.start(this)
                                }
                            },
                            { it.printStackTrace() }
                    ))
        }
    }

    /**
     * Launches the store purchase flow for the entitlement's SKU; only PPV and SUBSCRIPTION types
     * are bought.
     */
    private fun purchase(entitlementDetails: MPPEntitlementDetails) {
        val skuType = when (entitlementDetails.getEntitlementPackage().getType()) {
            EntitlementType.PPV -> Billing.SkuType.INAPP
            EntitlementType.SUBSCRIPTION -> Billing.SkuType.SUBS
            else -> null
        }

        skuType?.let {
            val sku = entitlementDetails.getEntitlementId().toLowerCase(Locale.ENGLISH)
            disposables.add(billing.purchase(it, sku)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { purchases ->
                                val purchase = purchases.firstOrNull { it.getSku() == sku }
                                // Only the purchase whose SKU matches is validated; if none
                                // matches, nothing more happens.
                                purchase?.let { validatePurchase(it, entitlementDetails) }
                            },
                            { it.printStackTrace() }
                    ))
        }
    }

    /**
     * Only PURCHASED purchases are handled; any other state is ignored without feedback.
     */
    private fun validatePurchase(p: Purchase, entitlementDetails: MPPEntitlementDetails) {
        if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            billingLoadingScreen.visibility = View.VISIBLE

            val isSubscription = entitlementDetails.getEntitlementPackage().getType() == EntitlementType.SUBSCRIPTION

            // Subscriptions are validated by sending the whole purchase, while pay-per-view items
            // attach the entitlement by its id.
            val apiResult: Single<Response<Any>> = when (isSubscription) {
                true -> api.validateSubscription(p)
                false -> api.attachEntitlement(entitlementDetails.getEntitlementId())
            }

            disposables.add(apiResult
                    .flatMap {
                        // An already acknowledged subscription just passes the response's success
                        // flag through; a successful response is then acknowledged (subscription)
                        // or consumed (PPV); a failed one becomes an error like "403 Forbidden".
                        when {
                            isSubscription && p.isAcknowledged() -> Single.just(it.isSuccessful)
                            it.isSuccessful -> when (isSubscription) {
                                true -> billing.acknowledge(p.getPurchaseToken())
                                false -> billing.consume(p.getPurchaseToken())
                            }
                            else -> Single.error(Exception("${it.code()} ${it.message()}"))
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                billingLoadingScreen.visibility = View.GONE
                                // Only a true result runs checkAccess again, so the page can hand
                                // over to the player once access exists.
                                if (it) {
                                    checkAccess()
                                }
                            },
                            {
                                it.printStackTrace()
                                billingLoadingScreen.visibility = View.GONE
                                // The retry repeats the whole validation, API call included, with
                                // the same purchase and entitlement.
                                displayError(it, object : OnTryAgainListener {
                                    override fun onTryAgain() {
                                        validatePurchase(p, entitlementDetails)
                                    }
                                })
                            }
                    ))
        }
    }

    /**
     * Needs the loaded entitlement list, so it does nothing for free videos or before the Pay load
     * succeeds.
     */
    private fun restorePurchases() {
        if (entitlementDetails.isNotEmpty()) {
            val productPurchases = billing.queryPurchases(Billing.SkuType.INAPP)
            val subscriptionPurchases = billing.queryPurchases(Billing.SkuType.SUBS)

            // Merging the two queries delivers the in-app list and the subscription list
            // separately, so the callback runs once for each list.
            disposables.add(Single.merge(productPurchases, subscriptionPurchases)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { remainingPurchases ->
                                for (entitlement in entitlementDetails) {
                                    // Each entitlement is matched by lower-case SKU against the
                                    // owned purchases and validated when one matches.
                                    val sku = entitlement.getEntitlementId().toLowerCase(Locale.ENGLISH)
                                    val purchase = remainingPurchases.firstOrNull { it.getSku() == sku }
                                    if (purchase != null) {
                                        validatePurchase(purchase, entitlement)
                                    }
                                }
                            },
                            { it.printStackTrace() }
                    ))
        }
    }
}
