/*
 * Backs a page shown before a video can be watched. It derives from the saved video whether
 * payment is needed, whether the video can play now, related content and the entitlements that can
 * be bought. A purchase runs through billingProvider, is validated with the MPP repository, and is
 * then acknowledged or consumed; writing a new value to paymentRefresh re-runs the payment check.
 * Paid playback and purchases need a login, and onUserSignedIn resumes the pending step
 * afterwards. For a video that is not ready yet and starts within the hour, a delayed job
 * refetches it and writes it back to saved state.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.model.ContentPage.Companion.toVideoModules
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.billing.Billing
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieveTranslations
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.toSuspended
import ag.sportradar.android.spott.ui.video.VideoClickDelegate
import ag.sportradar.android.spott.util.NavigationProvider
import ag.sportradar.android.spott.util.NavigationProvider.Companion.isBrowsable
import ag.sportradar.android.spott.util.SharingProvider
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import ag.sportradar.spott.mpp.mylist.MyListProvider
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.rennotec.R
import com.rennotec.ui.base.viewmodel.BaseLoginViewModel
import com.rennotec.ui.secondscreen.SecondScreenActivity
import com.rennotec.util.BillingProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class PreAccessPageViewModel @Inject constructor(
    private val repository: ApiRepository,
    private val mppRepository: MPPApiRepository,
    translations: VideoPageTranslations,
    translationsManager: TranslationsManager,
    private val videoClickDelegate: VideoClickDelegate,
    private val navProvider: NavigationProvider,
    private val sharingProvider: SharingProvider,
    private val savedStateHandle: SavedStateHandle,
    myListProvider: MyListProvider,
    private val userProvider: UserProvider,
) : BaseLoginViewModel(),
    VideoPageTranslations by translations,
    MyListProvider by myListProvider {

    companion object {
        /**
         * Window before the video's start time in which the refresh job is scheduled.
         */
        private const val BEFORE_START_TIME_MINUTES = 60
        /**
         * Delay before each refetch of an upcoming video.
         */
        private const val UPDATE_INTERVAL_MINUTES = 3L
    }

    /**
     * Must be assigned before purchaseEntitlement or restorePurchases run; reading it unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var billingProvider: BillingProvider

    /**
     * Remembers the entitlement picked in proceedEntitlement, so onUserSignedIn can continue that
     * purchase after a login.
     */
    private var selectedEntitlement: MPPEntitlementDetails? = null

    /**
     * Holds the single pending refetch; startUpcomingEventWorker cancels it before replacing it.
     */
    private var upcomingEventJob: Job? = null

    /**
     * The getter builds a new LiveData on each access; it is true while any of the three loading
     * sources is true.
     */
    override val loadingState: LiveData<Boolean>
        get() =
            combine(listOf(_loadingState, videoClickDelegate.loadingState, myListLoadingState)) { states ->
                states.any { it }
            }
                .asLiveData()

    /**
     * startUpcomingEventWorker writes updated videos to this same key, so every value derived from
     * video is recomputed.
     */
    val video: LiveData<Video> = savedStateHandle.getLiveData("key_extra_video_")
    val videoSupportsEngagement = video.map { it.enableEngagementPanel }
    /**
     * Recomputed only when myList emits, using whatever video is current at that moment; a change
     * of video alone does not update it.
     */
    val isVideoSaved = myList.map { it.contains(video.value) }

    /**
     * Reloads related content for each new video id, with a translated section title that falls
     * back to the local string.
     */
    val relatedContent = video.switchMap {
        repository.getRelatedContent(it.id)
            .observeStates()
            .map { page ->
                page.toVideoModules(
                    translationsManager.retrieveTranslations(
                        "mobile_app_app_more_like_this",
                        translationsManager.getString(R.string.content_related)
                    )
                )
            }.asLiveData()
    }

    /**
     * The timestamp itself is never read; writing a new value only makes the combine below run
     * again.
     */
    private val paymentRefresh = MutableStateFlow(0L)
    /**
     * A Pay video needs payment when no player authorization token can be obtained; an exception
     * counts as a missing token. Non-Pay videos never need payment. The loader is shown for the
     * length of each check.
     */
    val videoRequiresPayment = combine(paymentRefresh, video.asFlow()) { _, video ->
        showLoader()
        val payment = video.payment?.type() == Video.Payment.Type.Pay
        if (payment) {
            val token = try {
                userProvider.playerAuthorizationToken(video.id).toSuspended()
            } catch (e: Exception) {
                null
            }
            token.isNullOrEmpty()
        } else {
            false
        }.also { hideLoader() }
    }.asLiveData()

    /**
     * Starts as true until the login state is read in the init block below.
     */
    private val _allowMyList = MutableStateFlow(true)
    val allowMyList get() = _allowMyList.asLiveData()

    /**
     * True only when no payment is needed and the video is ready; a free but not-ready video also
     * triggers the start-time check as a side effect.
     */
    val videoAvailableNow =
        combine(
            video.asFlow(),
            videoRequiresPayment.asFlow(),
            {
                    video, requiresPayment ->
                if (!requiresPayment && !video.isReadyToBeShown) {
                    checkUpcomingEventStartTime()
                }
                !requiresPayment && video.isReadyToBeShown
            }
        ).asLiveData()

    private val _hasEventStarted = MutableStateFlow(false)
    val hasEventStarted get() = _hasEventStarted.asLiveData()

    init {
        refresh()
    }

    /**
     * Loading errors are replaced with an empty list, so the page then offers no buy options.
     */
    private val videoEntitlementDetails = video.switchMap {
        mppRepository.getEntitlementDetails(it)
            .catch { emit(emptyList()) }
            .observeStates().asLiveData()
    }

    /**
     * Each description is the package statement with the package name text removed; for statement
     * "Gold Pass gives access" and name "Gold Pass" the result is " gives access". A missing
     * statement yields "".
     */
    private val videoEntitlementDescriptions =
        videoEntitlementDetails.asFlow().map { entitlements ->
            entitlements.map { buyOption ->
                buyOption.entitlementPackage.statement?.get().orEmpty().replace(
                    buyOption.entitlementPackage.name,
                    ""
                )
            }
        }

    /**
     * Pairs entitlements with descriptions by index, then drops pairs whose description is empty.
     * An error is published through _errorState and replaced by an empty list; the loader is shown
     * when details arrive and hidden after each result.
     */
    val videoEntitlements: LiveData<List<Pair<MPPEntitlementDetails, String>>> =
        combine(
            videoEntitlementDetails.asFlow().onEach { showLoader() },
            videoEntitlementDescriptions,
            { entitlements, descriptions ->
                entitlements.zip(
                    descriptions
                )
            }
        ).catch {
            _errorState.value = it
            emit(listOf())
        }.onEach { hideLoader() }
            .map { pairs -> pairs.filter { (_, description) -> description.isNotEmpty() } }
            .asLiveData()

    init {
        // The login state is read asynchronously, so allowMyList can briefly show the default.
        viewModelScope.launch {
            _allowMyList.value = userProvider.isLoggedIn().toSuspended()
        }
    }

    /**
     * Only a browsable navigation item opens, as a view intent on its target URL; an unknown id
     * does nothing.
     */
    private fun processNavigationIds(id: Int) {
        navProvider.navigateId(id)?.let { navItem ->
            if (navItem.isBrowsable())
                requireAction {
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navItem.target?.url)))
                }
        }
    }

    /**
     * PPV maps to INAPP and SUBSCRIPTION to SUBS; any other type starts no purchase. The SKU is
     * the lowercased entitlement id, e.g. "GOLD_PPV" becomes "gold_ppv", and only the first
     * returned purchase holding that SKU is validated.
     */
    private fun purchaseEntitlement(entitlementDetails: MPPEntitlementDetails) {
        when (entitlementDetails.entitlementPackage.type) {
            Video.Payment.EntitlementType.PPV -> Billing.SkuType.INAPP
            Video.Payment.EntitlementType.SUBSCRIPTION -> Billing.SkuType.SUBS
            else -> null
        }?.let { skuType ->
            val skuId = entitlementDetails.entitlementId.lowercase()
            viewModelScope.launch(coroutineExceptionHandler) {
                val purchases = billingProvider.purchase(skuType, skuId)
                purchases.firstOrNull { it.skus.contains(skuId) }?.let { purchase ->
                    validatePurchase(purchase, entitlementDetails).observeStates().collect { isValid ->
                        if (isValid) {
                            onPurchaseComplete(video.value!!, entitlementDetails)
                        }
                    }
                }
            }
        }
    }

    private fun validatePurchase(
        purchase: Purchase,
        entitlementDetails: MPPEntitlementDetails
    ): Flow<Boolean> {
        // A purchase not in the PURCHASED state, such as a pending one, yields a single false
        // without a server call.
        return if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            flow { emit(false) }
        } else {
            // Subscriptions are checked with the subscription endpoint; other entitlements are
            // attached by id.
            val isSubscription =
                entitlementDetails.entitlementPackage.type == Video.Payment.EntitlementType.SUBSCRIPTION
            (if (isSubscription) mppRepository.validateSubscription(purchase) else mppRepository.attachEntitlementString(
                entitlementDetails.entitlementId
            ))
                .map { response ->
                    if (response.isSuccessful) {
                        // Runs only after the server accepts: subscriptions are acknowledged,
                        // one-time purchases consumed.
                        if (isSubscription) billingProvider.acknowledge(purchase.purchaseToken)
                        else billingProvider.consume(purchase.purchaseToken)
                    }
                    response.isSuccessful
                }
        }
    }

    private fun onPurchaseComplete(
        currentVideo: Video,
        entitlementDetails: MPPEntitlementDetails
    ) {
        // A contract is used only for a Pay video with a non-auto-renewing subscription
        // entitlement matching the bought id; otherwise the video itself is added to My List.
        val newContract =
            currentVideo.payment?.takeIf { it.type() == Video.Payment.Type.Pay }?.let { pay ->
                pay.entitlements?.firstOrNull {
                    !it.autoRenew && it.type == Video.Payment.EntitlementType.SUBSCRIPTION && it.entitlement == entitlementDetails.entitlementId
                }?.contract
            }

        if (newContract != null) {
            addContractToMyList(newContract)
        } else {
            addToMyList(currentVideo)
        }
        // Makes videoRequiresPayment re-check the token after the purchase.
        paymentRefresh.value = System.currentTimeMillis()
    }

    fun openPrivacyPolicy() {
        // Navigation id of the privacy policy page
        processNavigationIds(1988)
    }

    fun openTermsConditions() {
        // Navigation id of the terms and conditions page
        processNavigationIds(1989)
    }

    /**
     * After login, My List is allowed and data refreshed; a paid video resumes the stored purchase
     * if one was picked, otherwise the video opens.
     */
    override fun onUserSignedIn() {
        _allowMyList.value = true
        refresh()
        if (videoRequiresPayment.value!!) {
            selectedEntitlement?.let { purchaseEntitlement(it) }
        } else {
            openVideo()
        }
    }

    fun openRelatedContent(video: Video) {
        viewModelScope.launch {
            requireAction(videoClickDelegate.onVideoClick(video))
        }
    }

    fun openVideo() {
        val video = video.value!!
        val payment = video.payment?.type()
        viewModelScope.launch {
            // Only Pay videos demand a login here; everything else opens straight into the
            // engagement screen with the player.
            if (payment == Video.Payment.Type.Pay && !userProvider.isLoggedIn().toSuspended()) {
                requestLogin()
            } else {
                launchEngagement(true)
            }
        }
    }

    private fun startUpcomingEventWorker(vid: Video) {
        upcomingEventJob?.cancel()
        // While videoAvailableNow is observed, writing the refetched video back re-runs the
        // start-time check, so a still-unready video is polled again every three minutes.
        upcomingEventJob = viewModelScope.launch {
            delay(TimeUnit.MINUTES.toMillis(UPDATE_INTERVAL_MINUTES))

            // On a fetch error the old video is emitted again, so hasEventStarted keeps its
            // previous readiness.
            repository.getContentById(vid.id)
                .observeStates()
                .catch { emit(vid) }
                .collect { updatedVideo ->
                    savedStateHandle.set("key_extra_video_", updatedVideo)
                    _hasEventStarted.value = updatedVideo.isReadyToBeShown
                }
        }
    }

    private fun checkUpcomingEventStartTime() {
        video.value?.let { video ->
            val startTime = DateTime.now().plusMinutes(BEFORE_START_TIME_MINUTES)
            // Schedules the job when the start is at most 60 minutes away or already past: for a
            // start at 14:30, now 13:45 gives 14:45, which is after it, so the job runs; now 13:00
            // gives 14:00, so it does not.
            if (startTime.isEqual(video.startTime) || startTime.isAfter(video.startTime)) {
                startUpcomingEventWorker(video)
            }
        }
    }

    fun shareVideo() {
        requireAction {
            val video = video.value!!
            sharingProvider.shareVideo(video, it)
        }
    }

    fun proceedEntitlement(entitlement: MPPEntitlementDetails) {
        // Stored before the login check so the purchase can resume in onUserSignedIn.
        selectedEntitlement = entitlement
        viewModelScope.launch {
            if (!userProvider.isLoggedIn().toSuspended()) {
                requestLogin()
            } else {
                purchaseEntitlement(entitlement)
            }
        }
    }

    fun manageMyList() {
        // Toggles the saved state; a not-yet-known saved state counts as not saved.
        if (isVideoSaved.value == true) {
            removeFromMyList(video.value!!)
        } else {
            addToMyList(video.value!!)
        }
    }

    fun restorePurchases() {
        // Does nothing until entitlement details have loaded.
        videoEntitlementDetails.value?.let { entitlements ->
            viewModelScope.launch {
                showLoader()
                // Gathers purchases of every SKU type into one list before matching.
                val allPurchases =
                    Billing.SkuType.values().map { type -> billingProvider.queryPurchases(type) }
                        .flatten()

                entitlements.forEach {
                    val sku = it.entitlementId.lowercase()
                    // Matches by lowercased entitlement id; each validation is collected in turn,
                    // so the loader is hidden only after all have finished.
                    allPurchases.firstOrNull { purchase -> purchase.skus.contains(sku) }?.let { purchase ->
                        validatePurchase(purchase, it).observeStates()
                            .collect { isValid ->
                                if (isValid) {
                                    // Any valid restored purchase triggers the payment re-check.
                                    paymentRefresh.value = System.currentTimeMillis()
                                }
                            }
                    }
                        ?: Timber.i("No purchase found for $sku")
                }

                hideLoader()
            }
        }
    }

    /**
     * With hasPlayer the full video is passed along; otherwise only its id.
     */
    fun launchEngagement(hasPlayer: Boolean = false) {
        requireAction {
            SecondScreenActivity.start(
                it,
                video.value!!.id,
                if (hasPlayer) video.value!! else null
            )
        }
    }
}
