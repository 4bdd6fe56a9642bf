/*
 * Shows one story inside the story pager. It inflates and binds the story card, wires touch,
 * button and lifecycle handling, and swaps in a child fragment for each content group. Arguments
 * supply the scope ids, the story id, an optional page id and a branding colour. onCreate resolves
 * the DI scope that the story view model is built with, so it must run before that view model is
 * first read in onViewCreated. The activity-owned pager model is shared across stories, while the
 * story and progress models belong to this fragment. Observers tied to the view lifecycle turn
 * their events into progress seeks, indicator updates, visibility changes and content swaps, and
 * content updates end in showContentGroup.
 */
package app.story

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings

import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.domain.ClosedReason
import com.torsano.domain.MultimediaPageType
import com.torsano.domain.PageType
import com.torsano.domain.ShareMethod
import com.torsano.domain.Theme
import com.torsano.domain.UiTheme
import com.torsano.domain.UserActivity
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.progress.StoryProgressBar

import jp.wasabeef.picasso.transformations.CropCircleTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

import app.content.model.ContentGroup
import app.content.model.toContentIndex
import app.databinding.StoryFragmentBinding
import app.di.getOrCreatePagerScope
import app.progress.ProgressEvent
import app.progress.StoryProgressController
import app.storyteller.poll.MultimediaFragment
import app.storyteller.poll.PollFragment
import app.story.ui.FontHelper
import app.story.ui.KoinFragment
import app.story.ui.ToggleGestureDetector
import app.ui.extensions.getAspectRatio
import app.ui.extensions.getScreenWidth
import app.ui.extensions.isTablet

/**
 * Implements OnTouchListener so that touches on the root view reach the page gesture detector
 * through onTouch.
 */
internal class StoryFragment : KoinFragment(R.layout.storyteller_fragment_story), View.OnTouchListener {

    /**
     * Required arguments, read on first access: requireArguments throws when no bundle was set,
     * and !! throws when the key is missing.
     */
    private val pagerScopeId: String by lazy { requireArguments().getString(ARG_SCOPE_ID)!! }
    private val rowScopeId: String by lazy { requireArguments().getString(ARG_ROW_SCOPE_ID)!! }
    private val storyId: String by lazy { requireArguments().getString(ARG_STORY_ID)!! }
    /**
     * Optional argument; it is null when absent and is passed unchanged to the story view model's
     * parameters.
     */
    private val pageId: String? by lazy { requireArguments().getString(ARG_PAGE_ID) }
    /**
     * Bundle.getInt returns 0 when the key is absent; the value is forwarded as-is to every child
     * content fragment in showContentGroup.
     */
    private val brandingColor: Int by lazy { requireArguments().getInt(ARG_BRANDING_COLOR) }

    /**
     * Both detectors are created in onViewCreated; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageGestureDetector: ToggleGestureDetector
    private lateinit var learnMoreGestureDetector: ToggleGestureDetector

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! access in this class assumes it
     * runs between those two calls.
     */
    internal var binding: StoryFragmentBinding? = null

    /**
     * Assigned in onCreate from the pager and row scope ids; the story view model and the Picasso
     * lookups both read it.
     */
    lateinit var scope: Scope

    /**
     * Re-resolved from the context on every read, so it needs an attached fragment each time it is
     * used.
     */
    private val theme: Theme
        get() = UiTheme.getCurrentTheme(requireContext())

    /**
     * Handles fling gestures on the link button and link hint; it is built lazily so that it can
     * take this fragment.
     */
    private val learnMoreListener: StoryFlingListener by lazy {
        StoryFlingListener(this)
    }

    /**
     * Handles gestures on the page itself; the swipe observers also call finishDrag on it.
     */
    private val pageListener: StoryGestureHandler by lazy {
        StoryGestureHandler(this)
    }

    // view models
    val pagerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Owned by the activity, so every story fragment in the pager shares this instance and its
        // eventLiveData.
        getViewModel<StoryPagerViewModel>(owner = { ViewModelOwner.from(requireActivity()) })
    }
    /**
     * Owned by this fragment and built with storyId; NONE skips lazy locking, so it is only read
     * from the main thread.
     */
    private val storyProgressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoryProgressController>(
            owner = { ViewModelOwner.from(this) },
            parameters = { parametersOf(storyId) }
        )
    }
    /**
     * Its parameters include scope, so it must not be read before onCreate assigns scope.
     */
    val storyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoryViewModel>(
            owner = { ViewModelOwner.from(this) },
            parameters = { parametersOf(scope, storyId, pageId) }
        )
    }

    /**
     * Looked up through the activity on each read; requireActivity throws once the fragment is
     * detached.
     */
    val rootView: View get() = requireActivity().findViewById<View>(R.id.storyteller_storyPager_root)

    // observers
    private val adEventObserver: Observer<ProgressEvent?> by lazy {
        // Handles progress events from the progress view model: it adds tick time to the session
        // and forwards ticks to the indicator, then reports ad milestones.
        Observer<ProgressEvent?> { progressEvent ->
            if (progressEvent is ProgressEvent.ProgressUpdate) {
                // every progress tick adds to the interaction session's total duration
                val interactionHolder = storyViewModel.interactionHolder
                // The session is copied with a larger total and written back. Example: a total of
                // 100.0 becomes 120.0 after one ProgressUpdate, and the indicator gets the same
                // event.
                val session = interactionHolder.interactionService.getSession()
                interactionHolder.interactionService.setSession(
                    session.copy(totalDuration = session.totalDuration + 20.0f)
                )
                binding!!.storytellerStoryFragmentIndicator.event = progressEvent
            }
            // Only the four ad milestones map to an event type; ProgressUpdate and any other event
            // give null, so nothing is sent for them.
            val eventType = when (progressEvent) {
                is ProgressEvent.Start -> UserActivity.EventType.AD_PAGE_START
                is ProgressEvent.FirstQuarter -> UserActivity.EventType.AD_PAGE_FIRST_QUARTER
                is ProgressEvent.MidPoint -> UserActivity.EventType.AD_PAGE_MID
                is ProgressEvent.ThirdQuarter -> UserActivity.EventType.AD_PAGE_THIRD
                else -> null
            }
            if (eventType != null) {
                with(storyViewModel) {
                    // The milestone is sent only for ad stories whose current page is not EMPTY,
                    // and the send runs on the IO dispatcher so the main thread does not wait.
                    if (currentPage.type != PageType.EMPTY && isAdStory) {
                        GlobalScope.launch(Dispatchers.IO) {
                            sendUserActivity(eventType)
                        }
                    }
                }
            }
        }
    }

    private val pageEventObserver: Observer<PagerState?> by lazy {
        Observer<PagerState?> { state ->
            when (state) {
                is PagerState.LoadComplete -> with(pagerViewModel) {
                    // Records the loaded page only when it belongs to the story the pager
                    // currently shows; a load for another story is ignored.
                    val page = state.startingPage
                    if (currentStory.id == page.storyId) {
                        val pages = currentStory.pages
                        // Example: with five pages and the starting page at index 4, 4 equals 5 -
                        // 1, so isLastPage is true; a page at index 2 gives false.
                        val isLastPage = pages.indexOf(page) == pages.size - 1
                        GlobalScope.launch(Dispatchers.IO) {
                            recordPageLoaded(page, isLastPage, pages)
                        }
                    }
                }
                is PagerState.Initial -> pagerViewModel.isInitialPending = true
                else -> {}
            }
        }
    }

    private val pagerEventObserver: Observer<StoryEvent?> by lazy {
        // Reacts to pager-wide events; because the pager model is shared, every attached story
        // fragment receives each one.
        Observer<StoryEvent?> { event ->
            if (event == null)
                return@Observer
            when (event) {
                is StoryEvent.ReloadStory -> {
                    loggingService.info("e: storyEventObserver ReloadStory, storyIndex = ${event.storyIndex}, storyId = $storyId")
                    // The first argument is true when the event names a different story than this
                    // fragment's, and false when it names this one.
                    storyViewModel.reload(event.storyId != storyId, null)
                }
                is StoryEvent.ResetStory -> {
                    loggingService.info("e: storyEventObserver ResetStory, storyIndex = ${event.storyIndex}, storyId = $storyId")
                    with(storyViewModel) {
                        // Rebuilds state at the first page and group 0, then posts StoryData.
                        // storyDataObserver then seeks progress and swaps the content fragment. If
                        // the story or its first page is missing, nothing changes.
                        val story = getStoryOrAdUseCase.findStory(storyId)
                        if (story != null) {
                            val firstPage = pages.getOrNull(0)
                            if (firstPage != null) {
                                contentIndex = firstPage.toContentIndex(0)
                                groupIndex = 0
                                val contentGroup = ContentGroup(
                                    storyId,
                                    contentIndex,
                                    ArrayList(pageGroups[groupIndex]),
                                    firstPage.getMultimediaPageType()
                                )
                                contentLiveData.value = StoryData(story, contentGroup)
                            }
                        }
                    }
                }
                is StoryEvent.StorySwipeTransitionCancelled, is StoryEvent.StorySwipeTransitionIdle -> {
                    loggingService.info("e: storyEventObserver StorySwipeTransitionCancelled/Idle, storyIndex = ${event.storyIndex}, storyId = $storyId")
                    // Clears the transition pause and ends any drag the page gesture handler is
                    // tracking, whether the swipe was cancelled or settled.
                    storyViewModel.setTransitionPaused(false)
                    pageListener.finishDrag()
                }
                is StoryEvent.DismissTransitionStart, is StoryEvent.OpenTransitionStart -> {
                    loggingService.info("e: storyEventObserver DismissTransitionStart|OpenTransitionStart")
                    // Alpha hides the share button without changing layout during the open or
                    // dismiss animation; ResumeStory sets it back to 1.
                    binding!!.storytellerStoryFragmentShareBtn.alpha = 0.0f
                    storyViewModel.setPaused(true, false)
                }
                is StoryEvent.ResumeStory -> {
                    loggingService.info("e: storyEventObserver ResumeStory")
                    binding!!.storytellerStoryFragmentShareBtn.alpha = 1.0f
                    // The resume runs after HOLD_RESUME_DELAY through mainHandler; onDetach
                    // removes pending callbacks, so it cannot fire after detach.
                    mainHandler.postDelayed(StoryHoldRunnable(this), HOLD_RESUME_DELAY)
                }
                else -> {}
            }
        }
    }

    private val storyDataObserver: Observer<StoryData?> by lazy {
        // Applies a new StoryData to the header, the indicator and the content area; null
        // emissions are skipped.
        Observer { data ->
            if (data == null)
                return@Observer
            loggingService.info("e: storyDataObserved, storyId = $storyId")
            with(binding!!) {
                // Each header field is written only when it differs, so repeated emissions of the
                // same story leave those views untouched.
                if (storytellerStoryFragmentIndicator.pageCount != data.story.pageCount) {
                    storytellerStoryFragmentIndicator.pageCount = data.story.pageCount
                }
                if (storytellerStoryFragmentHeaderTitle.text != data.story.title) {
                    storytellerStoryFragmentHeaderTitle.text = data.story.title
                }
                if (storytellerStoryFragmentHeaderTimestamp.text != data.story.getTimestamp(requireContext())) {
                    storytellerStoryFragmentHeaderTimestamp.text = data.story.getTimestamp(requireContext())
                }
                // The profile picture load starts only while the image view's tag is null and the
                // theme shows the story icon; once the tag is set, later emissions skip reloading.
                if (storytellerStoryFragmentHeaderProfileImage.tag == null && theme.player.getShowStoryIcon(
                        requireContext()
                    )
                ) {
                    val createRequest = scope.get<Picasso>()
                        .load(data.story.profilePictureUri)
                        .transform(CropCircleTransformation())
                        .noFade()
                        .priority(Picasso.Priority.HIGH)

                    createRequest.into(
                        storytellerStoryFragmentHeaderProfileImage,
                        ProfilePictureLoadCallback(this@StoryFragment, data)
                    )
                }
                // The ad badge replaces the profile icon: it shows only for ads, and only when the
                // theme hides the icon.
                storytellerStoryFragmentHeaderProfileImage.isVisible = theme.player.getShowStoryIcon(requireContext())
                storytellerStoryFragmentAdIndicator.isVisible =
                    !theme.player.getShowStoryIcon(requireContext()) && data.story.isAd
                // Seeking to the group's first absolute page and resetting the indicator to 0
                // there keeps progress in step with the content group about to be shown.
                storyProgressViewModel.seek(data.contentGroup.initialContentIndex.absolutePageIndex)
                binding!!.storytellerStoryFragmentIndicator.event =
                    ProgressEvent.ProgressUpdate(0.0f, data.contentGroup.initialContentIndex.absolutePageIndex)
                showContentGroup(data.contentGroup)

            }
        }
    }

    /**
     * Handles navigation and pause events from the story view model; each handled case yields a
     * name that is logged afterwards.
     */
    private val storyEventObserver: Observer<PagerEvent?> by lazy {
        Observer<PagerEvent?> { event ->
            if (event == null)
                return@Observer
            val message = when (event) {
                is PagerEvent.NavigateBack -> {
                    with(pagerViewModel) {
                        // isSkip is set before the event is posted, so pager observers read the
                        // new value along with the navigation.
                        isSkip = true
                        val targetStoryIndex = storyIndex - 1
                        loggingService.info("StoryPagerViewModel: goToPreviousStory, targetStoryIndex = $targetStoryIndex, storyIndex = $storyIndex, storyId = ${currentStory.id}")
                        // Example: from storyIndex 3 the target is 2 and NavigateToStory is
                        // posted; from storyIndex 1 the target is 0 and ResetStory is posted
                        // instead.
                        eventLiveData.value = if (targetStoryIndex > 0) {
                            StoryEvent.NavigateToStory(targetStoryIndex, currentStory.id)
                        } else {
                            StoryEvent.ResetStory(targetStoryIndex, currentStory.id)
                        }
                    }
                    "NavigateToPreviousStory"
                }
                is PagerEvent.NavigateToGroup -> {
                    with(storyProgressViewModel) {
                        // Unlike the page steps below, a group change also replaces the child
                        // content fragment.
                        seek(event.contentGroup.initialContentIndex.absolutePageIndex)
                        binding!!.storytellerStoryFragmentIndicator.event =
                            ProgressEvent.ProgressUpdate(0.0f, event.contentGroup.initialContentIndex.absolutePageIndex)
                        showContentGroup(event.contentGroup)
                    }
                    "NavigateToGroup"
                }
                is PagerEvent.NavigateToNextStory -> {
                    with(pagerViewModel) {
                        isSkip = event.isSkip
                        val targetStoryIndex = storyIndex + 1
                        loggingService.info("StoryPagerViewModel: goToNextStory, isSkip = $isSkip, targetStoryIndex = $targetStoryIndex, storyIndex = $storyIndex, storyId = ${currentStory.id}")
                        eventLiveData.value = StoryEvent.NavigateToStory(targetStoryIndex, currentStory.id)
                    }
                    "NavigateToNextStory"
                }
                is PagerEvent.NavigateToPreviousPage -> {
                    with(storyProgressViewModel) {
                        // Steps within a group only move progress and the indicator; the current
                        // child fragment stays in place.
                        seek(event.targetPageIndex)
                        binding!!.storytellerStoryFragmentIndicator.event =
                            ProgressEvent.ProgressUpdate(0.0f, event.targetPageIndex)
                    }
                    "NavigateToPreviousPage"
                }
                is PagerEvent.NavigateToNextPage -> {
                    with(storyProgressViewModel) {
                        seek(event.targetPageIndex)
                        binding!!.storytellerStoryFragmentIndicator.event =
                            ProgressEvent.ProgressUpdate(0.0f, event.targetPageIndex)
                    }
                    "NavigateToNextPage"
                }
                is PagerEvent.UserPause -> {
                    // Animates the changes below. The share button is always hidden while paused,
                    // but the overlay and top gradient hide only when hideOverlay is set.
                    TransitionManager.beginDelayedTransition(view as ViewGroup)
                    binding!!.storytellerStoryFragmentOverlayGroup.isVisible = !event.hideOverlay
                    binding!!.storytellerStoryFragmentHintGradientTop.isVisible = !event.hideOverlay
                    binding!!.storytellerStoryFragmentShareBtn.isVisible = false
                    "UserPause"
                }
                is PagerEvent.UserResume -> {
                    TransitionManager.beginDelayedTransition(view as ViewGroup)
                    binding!!.storytellerStoryFragmentOverlayGroup.isVisible = true
                    binding!!.storytellerStoryFragmentHintGradientTop.isVisible = true
                    // The overlay and gradient always come back, but the share button returns only
                    // for non-ad content.
                    binding!!.storytellerStoryFragmentShareBtn.isVisible = !event.isAd
                    "UserResume"
                }

                else -> ""
            }
            // ShareContentRequested and other unhandled events map to an empty message, so they
            // are not logged.
            if (message.isNotEmpty()) {
                loggingService.info("e: storyEventObserved $message, storyId = $storyId")
            }
        }
    }

    /**
     * Main-thread handler for the delayed resume runnable; onDetach clears it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Every root-view touch goes to the page detector, and its result tells the view whether
        // the event was consumed.
        return pageGestureDetector.onTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resources already reflect newConfig here, so the tablet bottom guideline and the
        // progress margins are re-read for the new size or orientation.
        binding!!.storytellerStoryFragmentGuideLineCardBottom?.setGuidelineEnd(
            resources.getDimensionPixelSize(R.dimen.storyteller_story_tablet_marginBottom)
        )
        val margins =
            resources.getDimensionPixelSize(R.dimen.storyteller_story_tablet_progress_margin)
        (binding!!.storytellerStoryFragmentIndicator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            margins,
            margins,
            margins,
            margins
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before storyViewModel is first read, because that view model is built with this
        // scope.
        scope = getOrCreatePagerScope(pagerScopeId, rowScopeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment manager attaches the returned root.
        val view = inflater.inflate(
            R.layout.storyteller_fragment_story,
            container,
            false
        )

        // a missing required view fails with the resource name of its id
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adIndicator = findRequiredView<View>(R.id.storyteller_storyFragment_adIndicator)
        val cardView = findRequiredView<CardView>(R.id.storyteller_storyFragment_cardView)
        // The card container and the title group skip the required check, so either can be null in
        // a layout variant that lacks it.
        val cardViewContainer = ViewBindings.findChildViewById<ConstraintLayout>(
            view,
            R.id.storyteller_storyFragment_cardView_Container
        )
        val closeBtn = findRequiredView<AppCompatImageButton>(R.id.storyteller_storyFragment_closeBtn)
        val contentView = findRequiredView<FrameLayout>(R.id.storyteller_storyFragment_contentView)
        val guideLineCardBottom = findRequiredView<Guideline>(R.id.storyteller_storyFragment_guideLine_cardBottom)
        val headerGroup = findRequiredView<View>(R.id.storyteller_storyFragment_headerGroup)
        val headerProfileImage =
            findRequiredView<AppCompatImageView>(R.id.storyteller_storyFragment_header_profileImage)
        val headerSubTitle = findRequiredView<AppCompatTextView>(R.id.storyteller_storyFragment_header_subTitle)
        val headerTimestamp = findRequiredView<AppCompatTextView>(R.id.storyteller_storyFragment_header_timestamp)
        val headerTitle = findRequiredView<AppCompatTextView>(R.id.storyteller_storyFragment_header_title)
        val headerTitleGroup = ViewBindings.findChildViewById<LinearLayout>(
            view,
            R.id.storyteller_storyFragment_header_titleGroup
        )
        val hintGradientTop = findRequiredView<AppCompatImageView>(R.id.storyteller_storyFragment_hintGradient_top)
        val indicator = findRequiredView<StoryProgressBar>(R.id.storyteller_storyFragment_indicator)
        val leftEdge = findRequiredView<AppCompatImageView>(R.id.storyteller_storyFragment_leftEdge)
        val linkBtn = findRequiredView<AppCompatImageButton>(R.id.storyteller_storyFragment_linkBtn)
        val linkHint = findRequiredView<AppCompatTextView>(R.id.storyteller_storyFragment_linkHint)
        val overlayGroup = findRequiredView<Group>(R.id.storyteller_storyFragment_overlayGroup)
        val shareBtn = findRequiredView<AppCompatImageView>(R.id.storyteller_storyFragment_shareBtn)

        binding = StoryFragmentBinding(
            view as ConstraintLayout,
            adIndicator,
            cardView,
            cardViewContainer,
            closeBtn,
            contentView,
            guideLineCardBottom,
            headerGroup,
            headerProfileImage,
            headerSubTitle,
            headerTimestamp,
            headerTitle,
            headerTitleGroup,
            hintGradientTop,
            indicator,
            leftEdge,
            linkBtn,
            linkHint,
            overlayGroup,
            shareBtn
        )
        // The theme's primary text colour goes to the header texts, the link hint and the link
        // icon tint; fonts are then applied across the whole view tree.
        val primaryTextColor = theme.main.getPrimaryTextColor(requireContext())
        binding!!.storytellerStoryFragmentHeaderTimestamp.setTextColor(primaryTextColor)
        binding!!.storytellerStoryFragmentHeaderTitle.setTextColor(primaryTextColor)
        binding!!.storytellerStoryFragmentLinkHint.setTextColor(primaryTextColor)
        binding!!.storytellerStoryFragmentLinkBtn.setColorFilter(primaryTextColor)
        FontHelper.run { binding!!.root.applyFontToViews(theme.main.getFonts(requireContext())) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending profile picture load before the binding is dropped, so Picasso does
        // not deliver into a destroyed view hierarchy.
        scope.get<Picasso>().cancelRequest(binding!!.storytellerStoryFragmentHeaderProfileImage)
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mainHandler.removeCallbacksAndMessages(null) // remove resume callbacks
        // Stopping the tick timer means no more progress events are produced once the fragment is
        // detached.
        storyProgressViewModel.tickTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        loggingService.info("e Lifecycle: onPause, storyId = $storyId")
        // The listeners set in onResume are removed here, so the buttons and link gestures react
        // only while the fragment is resumed.
        binding!!.storytellerStoryFragmentCloseBtn.setOnClickListener(null)
        binding!!.storytellerStoryFragmentShareBtn.setOnClickListener(null)
        binding!!.storytellerStoryFragmentLinkBtn.setOnTouchListener(null)
        binding!!.storytellerStoryFragmentLinkHint.setOnTouchListener(null)
    }

    override fun onResume() {
        super.onResume()
        loggingService.info("e: Lifecycle onResume, storyId = $storyId")
        binding!!.storytellerStoryFragmentShareBtn.setOnClickListener {
            with(storyViewModel) {
                loggingService.info("StoryViewModel: onShareClicked, pageIndex = ${contentIndex.absolutePageIndex}, pageId = ${contentIndex.pageId}, storyId = $storyId")
                recordActivity(contentIndex, UserActivity.EventType.SHARE_TAPPED)
                // Posting the event and then null makes it one-shot: an observer that registers
                // later receives null, which storyEventObserver ignores.
                navigationLiveData.value =
                    PagerEvent.ShareContentRequested(currentPage.shareMethod == ShareMethod.LINK)
                navigationLiveData.value = null
            }
        }
        binding!!.storytellerStoryFragmentCloseBtn.setOnClickListener {
            // Closing goes through the shared pager model with the close-button reason and the
            // pager root view.
            pagerViewModel.closeStory(ClosedReason.CLOSE_BUTTON_TAPPED, rootView)
        }

        binding!!.storytellerStoryFragmentLinkBtn.setOnTouchListener { _, motionEvent ->
            learnMoreGestureDetector.onTouchEvent(motionEvent)
            // Returning true consumes each touch, so the root view's page detector does not handle
            // it as well.
            true
        }

        binding!!.storytellerStoryFragmentLinkHint.setOnTouchListener { _, motionEvent ->
            learnMoreGestureDetector.onTouchEvent(motionEvent)
            true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        learnMoreGestureDetector = ToggleGestureDetector(view.context, learnMoreListener)
        pageGestureDetector = ToggleGestureDetector(view.context, pageListener)
        // Touches on the root view that no child consumes reach onTouch.
        view.setOnTouchListener(this)

        // The story view model follows this fragment's lifecycle, not the view lifecycle used by
        // the observers below.
        lifecycle.addObserver(storyViewModel)

        // Every observer uses viewLifecycleOwner, so each is removed when the view is destroyed,
        // around the time binding is cleared.
        pagerViewModel.eventLiveData.observe(viewLifecycleOwner, pagerEventObserver)
        storyProgressViewModel.events.observe(viewLifecycleOwner, adEventObserver)
        storyViewModel.eventLiveData.observe(viewLifecycleOwner, pageEventObserver)
        storyViewModel.contentLiveData.observe(viewLifecycleOwner, storyDataObserver)
        storyViewModel.navigationLiveData.observe(viewLifecycleOwner, storyEventObserver)

        // One Fade is shared by the visibility animations below; it excludes the poll page list so
        // that list is not faded with the chrome.
        val xition = Fade().apply {
            excludeChildren(R.id.storyteller_pollPage_recyclerView, true)
        }

        storyViewModel.isAdLiveData.observe(
            viewLifecycleOwner
        ) { isAd ->
            TransitionManager.beginDelayedTransition(
                view as ViewGroup,
                xition
            )
            binding!!.storytellerStoryFragmentHeaderSubTitle.isVisible = isAd
        }

        storyViewModel.nonAdLiveData.observe(viewLifecycleOwner) { isNonAd ->
            TransitionManager.beginDelayedTransition(
                view as ViewGroup,
                xition
            )
            binding!!.storytellerStoryFragmentShareBtn.isVisible = isNonAd
        }

        storyViewModel.pausedLiveData.observe(viewLifecycleOwner) { isPaused ->
            TransitionManager.beginDelayedTransition(
                view as ViewGroup,
                xition
            )
            binding!!.storytellerStoryFragmentLeftEdge.isVisible = isPaused
        }

        storyViewModel.hintLiveData.observe(viewLifecycleOwner) { hint ->
            TransitionManager.beginDelayedTransition(
                view as ViewGroup,
                xition
            )
            val isLink = hint is LinkEvent.Show
            // Link text is updated only on Show; any other hint keeps the old text but hides both
            // the hint and the button.
            if (hint is LinkEvent.Show) {
                binding!!.storytellerStoryFragmentLinkHint.text = hint.linkText
            }
            binding!!.storytellerStoryFragmentLinkHint.isVisible = isLink
            binding!!.storytellerStoryFragmentLinkBtn.isVisible = isLink
        }

        storyViewModel.loadingLiveData.observe(viewLifecycleOwner) { isContentLoading ->
            learnMoreGestureDetector.enabled = isContentLoading
        }

        // Example: a ratio of 0.5 is below 0.5625 and gets the dimension radius; a ratio of 0.6 on
        // a phone gets 0. A null context skips the block.
        context?.getAspectRatio()?.let { ratio ->
            // rounded card corners only on narrow screens and tablets
            binding!!.storytellerStoryFragmentCardView.radius =
                if (ratio < 0.5625f || isTablet()) {
                    resources.getDimensionPixelSize(R.dimen.storyteller_storyFragment_cardView_cornerRadius)
                        .toFloat()
                } else {
                    0.0f
                }
        }

        loggingService.info("e: Lifecycle onViewCreated")
    }

    private fun showContentGroup(contentGroup: ContentGroup) {
        // POLL groups get a PollFragment and every other type gets a MultimediaFragment; both
        // receive the same argument bundle.
        val fragment: Fragment = when (contentGroup.contentType) {
            MultimediaPageType.POLL -> PollFragment()
            else -> MultimediaFragment()
        }
        fragment.arguments = bundleOf(
            ARG_SCOPE_ID to pagerScopeId,
            ARG_ROW_SCOPE_ID to rowScopeId,
            ARG_CONTENT_GROUP to contentGroup,
            ARG_BRANDING_COLOR to brandingColor
        )
        // Flushes queued transactions first so this replace applies after them.
        // commitAllowingStateLoss lets it commit even after state is saved, but the change may
        // then be lost when the fragment is restored.
        childFragmentManager.executePendingTransactions()
        childFragmentManager.beginTransaction()
            .replace(R.id.storyteller_storyFragment_contentView, fragment, TAG_CONTENT_FRAGMENT)
            .show(fragment).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Keys shared by this fragment's arguments and the child content fragments' bundles.
         */
        private const val ARG_SCOPE_ID = "ARG_SCOPE_ID"
        private const val ARG_ROW_SCOPE_ID = "ARG_ROW_SCOPE_ID"
        private const val ARG_STORY_ID = "ARG_STORY_ID"
        private const val ARG_PAGE_ID = "ARG_PAGE_ID"
        private const val ARG_BRANDING_COLOR = "ARG_BRANDING_COLOR"
        private const val ARG_CONTENT_GROUP = "ARG_CONTENT_GROUP"
        private const val TAG_CONTENT_FRAGMENT = "TAG_CONTENT_FRAGMENT"
        private const val HOLD_RESUME_DELAY = 75L // ms

        @JvmStatic
        fun computeLeftEdgeThreshold(fragment: StoryFragment): Float = if (!fragment.isTablet()) {
            val typedValue = TypedValue()
            val res = fragment.resources
            // With resolveRefs true, getValue follows resource references before typedValue.float
            // reads the value as a float.
            res.getValue(
                R.dimen.storyteller_story_left_edge_clickThreshold,
                typedValue,
                true
            )
            typedValue.float
        } else {
            // side margin plus the first fifth of the card, as a fraction of the screen width
            ((fragment.requireContext().getScreenWidth() - fragment.binding!!.storytellerStoryFragmentCardView.measuredWidth) * 0.5f +
                    fragment.binding!!.storytellerStoryFragmentCardView.measuredWidth * 0.2f) / fragment.requireContext()
                .getScreenWidth()
        }

    }
}
