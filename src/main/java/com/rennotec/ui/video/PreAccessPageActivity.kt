/*
 * Shows a pre-access page for a single video: title, category and time line, description, preview
 * with countdown, duration and live progress, related content, and optional payment and engagement
 * panels. The view model drives everything through LiveData; the activity observes it and writes
 * into view bindings, and sends clicks back as view model calls. The payment and engagement panels
 * live in ViewStubs that are inflated on first need. Their bindings are kept in nullable fields
 * that later calls dereference with !!, so a stub's inflate listener must be registered before its
 * stub is inflated. A tooltip layout is shown once the engagement panel appears, and the page
 * scrolls towards it after payment or entitlement updates.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.DateTimeUtils
import ag.sportradar.android.spott.DateTimeUtils.minutes
import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toElapsedTime
import ag.sportradar.android.spott.DateTimeUtils.toShortDateTime
import ag.sportradar.android.spott.DateTimeUtils.toShortTime
import ag.sportradar.android.spott.UI.setTintedDrawable
import ag.sportradar.android.spott.UI
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.ModulesPageAdapter
import ag.sportradar.android.spott.underline
import ag.sportradar.android.spott.util.CustomLinkMovementMethod
import ag.sportradar.android.spott.util.DeeplinkUtils
import ag.sportradar.android.spott.util.ScheduleCalendarProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.rennotec.R
import com.rennotec.databinding.ActivityPreAccessBinding
import com.rennotec.databinding.StubTooltipBinding
import com.rennotec.databinding.ViewContentEngagementBinding
import com.rennotec.databinding.ViewContentPaymentBinding
import com.rennotec.util.BillingProvider
import com.rennotec.util.Utils.openInCustomTab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * Hilt injects billingProvider into this activity before onCreate runs, and onCreate then hands it
 * to the view model.
 */
@AndroidEntryPoint
class PreAccessPageActivity : Hilt_PreAccessPageActivity() {

    /**
     * Shows the included loader overlay while loadingState is true and removes it from layout
     * otherwise.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.inclLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val viewModel: PreAccessPageViewModel by viewModels()

    /**
     * Stays null until stubPayment is inflated; the inflate listener registered in observeStates
     * sets it.
     */
    private var paymentBinding: ViewContentPaymentBinding? = null
    /**
     * Set in the stubEngagement inflate listener; it also tells prepareEngagement whether the stub
     * still has to be inflated.
     */
    private var engagementBinding: ViewContentEngagementBinding? = null

    /**
     * Set once the engagement tooltip has been shown; scrollToToolTip does nothing while it is
     * false.
     */
    private var hasEngagementNotification = false

    @Inject
    lateinit var billingProvider: BillingProvider

    /**
     * Forwards every result to the view model, which decides by requestCode what to do.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.processActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window.requestFeature must be called before any content is added to the window, so this
        // runs ahead of super.onCreate.
        prepareAnimations()
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.inclToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // A cast button is added to the toolbar only when a cast id is configured.
        if (app.playerCastId.isNotEmpty()) {
            val mediaRouteButton = MediaRouteButton(this)
            binding.inclToolbar.llToolbarArea.addView(mediaRouteButton)
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton)
        }

        // The provider is assigned before any observer is attached, so state updates can already
        // use it.
        viewModel.billingProvider = billingProvider
        observeStates()

        prepareView()
    }

    private fun prepareAnimations() {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // Turns a relative gravity into an absolute one for the current layout direction; with a
        // left-to-right layout END becomes RIGHT and START becomes LEFT, and right-to-left swaps
        // them.
        val slide = { gravity: Int ->
            Slide(GravityCompat.getAbsoluteGravity(gravity, resources.configuration.layoutDirection))
        }
        window.enterTransition = slide(GravityCompat.END)
        window.exitTransition = slide(GravityCompat.START)
    }

    private fun observeStates() {
        // Registered before videoRequiresPayment is observed, so inflating the stub in
        // preparePayment fills paymentBinding before it is dereferenced.
        binding.stubPayment.setOnInflateListener { _, inflated ->
            paymentBinding = ViewContentPaymentBinding.bind(inflated)
        }
        viewModel.errorState.observe(this) {
            it?.let(::handleError)
        }
        viewModel.loadingState.observe(this) {
            setLoading(it)
        }
        viewModel.video.observe(this) {
            prepareContent(it)
        }

        viewModel.videoSupportsEngagement.observe(this) {
            prepareEngagement(it)
        }

        viewModel.videoRequiresPayment.observe(this) {
            preparePayment(it)
        }
    }

    private fun prepareView() {
        prepareRelatedContentList()
        prepareTranslations()

        binding.tvContentAddMylist.setOnClickListener {
            viewModel.manageMyList()
        }
        viewModel.allowMyList.observe(this) {
            binding.tvContentAddMylist.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.isVideoSaved.observe(this) { isVideoSaved ->
            if (isVideoSaved) binding.tvContentAddMylist.setTintedDrawable(R.color.white, null, R.drawable.ic_check_black_24dp)
            else binding.tvContentAddMylist.setTintedDrawable(R.color.white, null, R.drawable.ic_plus)
        }

        // One lambda feeds two sources, so the button's visibility follows whichever of
        // hasEventStarted or videoAvailableNow emitted last.
        val watchButtonObservable = { visible: Boolean ->
            binding.btnContentWatch.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.hasEventStarted.observe(this, watchButtonObservable)
        viewModel.videoAvailableNow.observe(this, watchButtonObservable)

        binding.btnContentWatch.setOnClickListener {
            viewModel.openVideo()
        }
    }

    private fun prepareTranslations() {
        // Rebuilds the countdown text when the translated label changes, using the video already
        // loaded; with no video yet nothing happens.
        viewModel.videoAvailable.observe(this) { available ->
            viewModel.video.value?.apply {
                binding.inclPreview.tvEventPrice.apply {
                    // Milliseconds until the start; a start 90 seconds ahead gives 90000, so the
                    // label shows and reads the label followed by the elapsed-time form of 90000.
                    val availableIn = startTime.millis - DateTime.now(DateTimeZone.UTC).millis
                    visibility = if (availableIn > 0) View.VISIBLE else View.GONE

                    val timeLeft = android.text.format.DateUtils.formatElapsedTime(22L)
                    if (availableIn > 0) {
                        text = "$available ${availableIn.toElapsedTime()}"
                    }
                }
            }
        }
        viewModel.videoWatch.observe(this) {
            binding.btnContentWatch.text = it
        }
        viewModel.videoMyList.observe(this) {
            binding.tvContentAddMylist.text = it
        }
        viewModel.videoSchedule.observe(this) {
            binding.tvContentSchedule.text = it
        }
        viewModel.videoShare.observe(this) {
            binding.tvContentShare.text = it
        }
        // The expand and collapse suffixes of the description view come from translated strings.
        viewModel.showMore.observe(this) {
            binding.tvContentDescription.suffixExpand = it
        }
        viewModel.showLess.observe(this) {
            binding.tvContentDescription.suffixCollapse = it
        }
    }

    private fun prepareRelatedContentList() {
        val adapterRelated = ModulesPageAdapter()
        // Only mixed module actions whose item is a Video open related content; other click types
        // are ignored.
        adapterRelated.onItemClickListener = {
            when (it) {
                is ModuleActionMixed<*> -> {
                    (it.item as? Video)?.run {
                        viewModel.openRelatedContent(this)
                    }
                }
            }
        }
        // The view model emits actions that take the activity as argument, and each is run as it
        // arrives.
        viewModel.activityAction.observe(this) { action -> action(this) }
        binding.rvContentRelated.adapter = adapterRelated
        viewModel.relatedContent.observe(this) { adapterRelated.modules = it }
    }

    companion object {
        fun newIntent(context: Context, video: Video) =
            Intent(context, PreAccessPageActivity::class.java).apply {
                putExtra(KEY_EXTRA_VIDEO, video)
            }

        /**
         * The extra key under which newIntent stores the video; putExtra needs Video to be
         * Parcelable or Serializable.
         */
        const val KEY_EXTRA_VIDEO = "key_extra_video_"
    }

    private fun prepareContent(video: Video) {
        val itemBinder = VideoItemUIBinder
        binding.tvContentTitle.text = video.title

        with(binding.tvContentCatAndTime) {
            val category = video.event?.category1?.name
            // A live video with an end time shows the remaining delta with " left" appended, or
            // null if timeDelta gives none; a past non-live start gives an empty string; a future
            // start gives the short date and time.
            val timeOrState = if (video.isLive) video.endTime?.let {
                it.timeDelta(DateTime.now())?.let { left -> "$left left" }
            } else if (video.startTime.isBeforeNow) {
                ""
            } else {
                video.startTime.toShortDateTime(this@PreAccessPageActivity)
            }
            // Only non-empty parts are joined: category C and time T give "C • T", category alone
            // gives "C", and otherwise the time text is used, even when empty or null.
            if (!category.isNullOrEmpty() && !timeOrState.isNullOrEmpty()) {
                text = "$category • $timeOrState"
            } else if (!category.isNullOrEmpty()) {
                text = "$category"
            } else {
                text = timeOrState
            }
        }
        // Newlines are turned into line-break tags first, because HTML parsing would otherwise
        // fold them into spaces.
        binding.tvContentDescription.text =
            video.description.replace("\n", "<br/>")
                .fromHtml()
        binding.tvContentDescription.setHtmlMovementMethod(
            CustomLinkMovementMethod {
                this@PreAccessPageActivity.openInCustomTab(it)
                true
            }
        )

        with(binding.inclPreview) {
            // The countdown is drawn here only if the translated label has already arrived;
            // otherwise prepareTranslations draws it when the label comes.
            viewModel.videoAvailable.value?.also { available ->
                tvEventPrice.apply {
                    val availableIn = video.startTime.millis - DateTime.now(DateTimeZone.UTC).millis
                    visibility = if (availableIn > 0) View.VISIBLE else View.GONE

                    val timeLeft = android.text.format.DateUtils.formatElapsedTime(22L)
                    if (availableIn > 0) {
                        text = "$available ${availableIn.toElapsedTime()}"
                    }
                }
            }
            tvEventDuration.apply {
                // A missing playtime counts as zero, which hides the label; playtime is scaled by
                // 1000 before toShortTime, and the label stays hidden for upcoming videos.
                val duration = video.playtime ?: 0L
                visibility = if (duration > 0 && !video.isUpcomingVideo()) View.VISIBLE else View.GONE
                if (duration > 0) {
                    text = (duration * 1000).toShortTime()
                }
            }
            pbEventProgress.apply {
                visibility = if (video.endTime != null && video.isLive) View.VISIBLE else View.GONE
                video.endTime?.also {
                    // Max and progress are both offsets from the start time, in the unit of the
                    // minutes extension; the bar shows only for live videos with an end time.
                    max = (it.minutes - video.startTime.minutes)!!.toInt()
                    progress = (DateTime.now().minutes - video.startTime.minutes)!!.toInt()
                }
            }

            badgeLive.root.visibility = if (video.isLive) View.VISIBLE else View.GONE
            itemBinder.bindItemPreview(video, ivEventPreview)
        }

        binding.tvContentShare.setOnClickListener {
            viewModel.shareVideo()
        }
        // The schedule action is offered only for upcoming videos and hands the video to a
        // calendar app chooser.
        binding.tvContentSchedule.visibility = if (video.isUpcomingVideo()) View.VISIBLE else View.GONE
        binding.tvContentSchedule.setOnClickListener {
            ScheduleCalendarProvider.startSchedulingAppChooser(video,this@PreAccessPageActivity)
        }
    }

    private fun preparePayment(paymentRequired: Boolean) {
        if (paymentRequired) {
            // inflate triggers the listener from observeStates, which sets paymentBinding, so the
            // !! calls after it are reached with a binding.
            if (paymentBinding == null) binding.stubPayment.inflate()
            paymentBinding!!.root.visibility = View.VISIBLE

            viewModel.purchaseRestore.observe(this) {
                paymentBinding!!.tvPayRestore.text = it
            }
            paymentBinding!!.tvPayRestore.setOnClickListener {
                viewModel.restorePurchases()
            }
            prepareTermsAndPrivacy()
            prepareEntitlements()
        } else {
            val payment = paymentBinding
            // When no payment panel was ever inflated, the page scrolls towards the engagement
            // tooltip instead of hiding a panel.
            if (payment != null) payment.root.visibility = View.GONE else scrollToToolTip()
        }
    }

    private fun prepareEngagementNotification() {
        // Marks the tooltip as shown, so later payment and entitlement updates scroll to it.
        hasEngagementNotification = true

        with(binding) {
            layoutTooltip.visibility = View.VISIBLE

            viewShadow.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    hideTooltip()
                }
            }

            // The listener is set before inflate so the tooltip texts and button are bound as part
            // of inflating.
            stubTooltip.setOnInflateListener { _, view ->
                StubTooltipBinding.bind(view).apply {
                    btnTooltipButton.setOnClickListener {
                        hideTooltip()
                    }
                    viewModel.engagementNotificationTitle.observe(this@PreAccessPageActivity) { tvTooltipTitle.text = it }
                    viewModel.engagementHint.observe(this@PreAccessPageActivity) { tvTooltipDescription.text = it }
                    viewModel.engagementNotificationButton.observe(this@PreAccessPageActivity) { btnTooltipButton.text = it }
                }
            }

            stubTooltip.inflate()
        }
    }

    private fun scrollToToolTip() {
        if (hasEngagementNotification) {
            // The scroll waits for the tooltip's next layout pass, when sizes are known, and then
            // removes its listener so it runs once.
            binding.layoutTooltip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Scrolls to a y offset equal to the scroll view's own height, which moves the
                    // view towards its lower content.
                    binding.svContent.smoothScrollTo(0, binding.svContent.height)
                    binding.layoutTooltip.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Hides the tooltip and its dim shadow together; used by the shadow, the tooltip button and
     * the engagement button.
     */
    private fun hideTooltip() {
        binding.apply {
            viewShadow.visibility = View.GONE
            layoutTooltip.visibility = View.GONE
        }
    }

    /**
     * Becomes true on the first draw of the engagement button after the redirect listeners were
     * added, and tells the layout listener when to remove both listeners.
     */
    private var isEngagementButtonDrawListenerAdded = false

    private fun prepareEngagement(isEngagementAvailable: Boolean) {
        if (isEngagementAvailable) {
            if (engagementBinding == null) {
                // On first use the stub is inflated, and the listener calls this method again;
                // engagementBinding is set by then, so the second call takes the else branch, and
                // the tooltip is shown after it.
                binding.stubEngagement.setOnInflateListener { _, inflated ->
                    engagementBinding = ViewContentEngagementBinding.bind(inflated)
                    prepareEngagement(isEngagementAvailable)
                    prepareEngagementNotification()
                }
                binding.stubEngagement.inflate()
            } else {
                engagementBinding!!.root.visibility = View.VISIBLE
                // Launching engagement also hides the tooltip.
                engagementBinding!!.btnEngagementSecondscreen.setOnClickListener {
                    viewModel.launchEngagement()
                    hideTooltip()
                }
                viewModel.engagementLaunch.observe(this) {
                    engagementBinding!!.btnEngagementSecondscreen.text = it
                }
                viewModel.engagementSponsored.observe(this) {
                    engagementBinding!!.inclEngagementSponsor.tvEngagementSponsor.text = it
                }

                prepareSecondScreenRedirection()
            }
        } else {
            engagementBinding?.root?.visibility = View.GONE
        }
    }

    private fun prepareSecondScreenRedirection() {
        // While the redirect flag is set, each draw of the engagement button launches engagement.
        // Global layout runs before drawing in a frame, so the first layout pass finds the flag
        // false and keeps the listeners; after the first draw, the next layout pass removes both.
        if (DeeplinkUtils.REDIRECT_TO_JOIN_LIVE) {
            val buttonDrawListener = ViewTreeObserver.OnDrawListener {
                isEngagementButtonDrawListenerAdded = true
                // The flag is read again on each draw, so engagement is not launched once the flag
                // is cleared.
                if (DeeplinkUtils.REDIRECT_TO_JOIN_LIVE) {
                    viewModel.launchEngagement()
                }
            }
            engagementBinding!!.btnEngagementSecondscreen.viewTreeObserver.addOnDrawListener(buttonDrawListener)
            engagementBinding!!.btnEngagementSecondscreen.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isEngagementButtonDrawListenerAdded) {
                        isEngagementButtonDrawListenerAdded = false
                        engagementBinding!!.btnEngagementSecondscreen.viewTreeObserver.removeOnDrawListener(buttonDrawListener)
                        engagementBinding!!.btnEngagementSecondscreen.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun prepareTermsAndPrivacy() {
        // Every reference here uses paymentBinding with !!, so this method must run only after
        // stubPayment has been inflated, as preparePayment ensures.
        viewModel.privacyPolicy.observe(this) { paymentBinding!!.tvPayPrivacy.text = it }
        viewModel.termsAndPolicy.observe(this) { paymentBinding!!.tvPayTermsAnd.text = it }
        viewModel.termsConditions.observe(this) { paymentBinding!!.tvPayTerms.text = it }

        paymentBinding!!.tvPayTerms.underline()
        paymentBinding!!.tvPayPrivacy.underline()

        paymentBinding!!.tvPayPrivacy.setOnClickListener { viewModel.openPrivacyPolicy() }
        paymentBinding!!.tvPayTerms.setOnClickListener { viewModel.openTermsConditions() }
    }

    private fun prepareEntitlements() {
        viewModel.run {
            paymentUnavailableButton.observe(this@PreAccessPageActivity) { paymentBinding!!.btnPayUnavailable.text = it }
            paymentUnavailableDescr.observe(this@PreAccessPageActivity) { paymentBinding!!.tvPayUnavailable.text = it }

            videoEntitlements.observe(this@PreAccessPageActivity) {
                // An empty list shows the "payment unavailable" group; any entries hide it.
                paymentBinding!!.groupPaymentUnavailable.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

                // The first entitlement fills option 1 and the second fills option 2, each button
                // showing its price and proceeding with its entitlement; a third or later entry
                // gets no button and is logged as an error.
                it.forEachIndexed { index, (entitlement, price) ->
                    val button = when (index) {
                        0 -> paymentBinding!!.btnPayOption1
                        1 -> paymentBinding!!.btnPayOption2
                        else -> null // no more than two options
                    }
                    button?.apply {
                        text = price
                        setOnClickListener {
                            viewModel.proceedEntitlement(entitlement)
                        }
                        visibility = View.VISIBLE
                    }

                    if (button == null) Timber.e("Options are already pre-set, but another entitlement received: ${entitlement.entitlementId}")
                }
                // Runs after each entitlement update, and scrolls only if the engagement tooltip
                // was shown.
                scrollToToolTip()
            }
        }
    }

}
