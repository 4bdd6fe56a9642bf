/*
 * Shows one poll page of a story: a background image or looping video with a grid of answer items
 * over it, driven by three LiveData streams from the page's view model. Content state sets the
 * question, layout type and answer list, which reach the adapter through a DiffUtil pass; timer
 * state pauses, resumes or stretches the shared story progress timer; media events fetch images,
 * preload or load the background video and then seek progress to the start of the page. The
 * background image's tag is shared state across these paths: null means no poll media is on
 * screen, and TimerIdle and ConfigurationUpdate both test it. The binding exists only between
 * onCreateView and onDestroyView, so the lazy delegates built from it must first be touched inside
 * that window.
 */
package app.storyteller.poll

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.content.model.ContentGroup
import app.di.getKoin
import app.progress.IntervalTimer
import app.progress.ProgressEvent
import app.progress.SlowDownCallback
import app.progress.StoryProgressController
import app.recycler.BaseItemViewHolder
import app.recycler.ItemDiffCallback
import app.recycler.PollAdapter
import app.recycler.ViewHolderFactory
import app.story.ConfigurationState
import app.story.ui.FontHelper
import app.storyteller.upload.VideoCacheManager
import app.ui.extensions.fadeIn
import app.ui.extensions.fadeOut
import app.ui.extensions.getScreenHeight
import app.ui.extensions.getScreenWidth
import app.ui.extensions.isTablet
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.torsano.R
import com.torsano.domain.PollType
import com.torsano.ui.common.recyclerview.PassThroughRecyclerView
import com.torsano.ui.pager.content.PollLayoutManager
import com.torsano.ui.pager.content.PollViewModel
import databinding.PollFragmentBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The layout id passed to the superclass is inflated again by onCreateView below, which builds the
 * binding by hand.
 */
internal class PollFragment : StoryPageFragment<PollState, PollViewModel>(R.layout.storyteller_fragment_poll) {

    /**
     * Arguments are read on first access; the `!!` makes a missing scope id, row scope id or
     * content group throw then, so the fragment must be created with all of them.
     */
    private val scopeIdArg: String by lazy { requireArguments().getString("ARG_SCOPE_ID")!! }
    private val rowScopeIdArg: String by lazy { requireArguments().getString("ARG_ROW_SCOPE_ID")!! }
    private val contentGroupArg: ContentGroup by lazy {
        requireArguments().getParcelable<ContentGroup>("ARG_CONTENT_GROUP")!!
    }
    /**
     * getInt yields 0 when the argument is absent, so a missing color is read as 0.
     */
    private val brandingColorArg: Int by lazy { requireArguments().getInt("ARG_BRANDING_COLOR") }

    /**
     * Set in onCreateView and cleared in onDestroyView; reading `binding` outside that span throws
     * a NullPointerException.
     */
    private var _binding: PollFragmentBinding? = null
    private val binding: PollFragmentBinding
        get() = _binding!!

    /**
     * NoPoll passes a null type, so updatePollContent keeps the current layout manager and
     * decoration and only empties the list. SingleChoice applies the layout for its type before
     * the items are diffed in. Other states are ignored.
     */
    private val stateObserver by lazy {
        Observer<PollState?> {
            when (it) {
                is PollState.NoPoll -> {
                    updatePollContent("", null, emptyList())
                }
                is PollState.SingleChoice -> {
                    layoutDelegate.applyPollType(it.type)
                    updatePollContent(it.question, it.type, it.items)
                }
                else -> Unit
            }
        }
    }
    /**
     * Scoped to this fragment and built with the story scope and the content group argument, so
     * the arguments must be present when the view model is first read.
     */
    private val viewModel: PollViewModel by viewModel(
        null,
        owner = { ViewModelOwner.from(this) },
        parameters = { parametersOf(scope, storyInfo) }
    )
    /**
     * Null events are dropped. Each state maps to one action on the shared story progress
     * controller.
     */
    private val pollEventObserver by lazy {
        Observer<TimerState> {
            if (it == null) return@Observer
            when (it) {
                TimerState.TimerDone -> storyProgressViewModel.pause(false)
                // While the poll timer runs, both the background video and the story progress are
                // held.
                TimerState.TimerRunning -> {
                    videoDelegate.pause()
                    storyProgressViewModel.pause()
                }
                // Video playback restarts only when the current page's poll data reports a
                // background video. Progress resumes only when the background image carries a tag,
                // i.e. media has been marked as shown for this page.
                TimerState.TimerIdle -> {
                    val hasBackgroundVideo = contentViewModel.currentPage?.pollData
                        ?.hasBackgroundVideo() == true
                    if (hasBackgroundVideo) {
                        Log.i("DEBUG", "PollVideoDelegate play "+videoDelegate.currentPlayer())
                        videoDelegate.currentPlayer()?.playWhenReady = true
                    }

                    if (backgroundImage.tag != null) {
                        storyProgressViewModel.resume()
                    }
                }
                is TimerState.ExtendTimer -> {
                    val controller = storyProgressViewModel
                    val sectionIndex = it.contentIndex
                    val durationMillis = it.durationMillis
                    val extendedTime = it.extendedTime
                    controller.loggingService.debug(
                        "d: extendDuration, sectionIndex = $sectionIndex, extendedTime = ${durationMillis}ms+${extendedTime}ms, storyId = ${controller.storyId}"
                    )
                    controller.tickTimer.cancel()
                    if (durationMillis > 0L) {
                        val totalTime = durationMillis + extendedTime
                        val progress = StoryProgressController.SlowDownData(controller.elapsedMillis, totalTime, durationMillis)
                        // ticks every 20 ms until the extended duration has passed
                        controller.tickTimer = IntervalTimer(20, SlowDownCallback(controller, sectionIndex, totalTime, progress))
                        controller.resume()
                    }
                }
            }
        }
    }
    /**
     * Media events are handled in arrival order; each loading event first clears what the previous
     * page left behind.
     */
    private val videoEventObserver by lazy {
        Observer<PollMediaEvent> { event ->
            if (event == null)
                return@Observer

            when (event) {
                // Clearing the tag and drawable makes TimerIdle skip the resume and
                // ConfigurationUpdate skip the relayout until new media loads.
                PollMediaEvent.Idle -> {
                    backgroundImage.tag = null
                    backgroundImage.setImageDrawable(null)
                }
                is PollMediaEvent.FetchPollVideos -> {
                    val storyId = storyViewModel.storyId
                    Log.i("DEBUG", "FetchPollVideos $storyId ${event.pollVideoUri}")
                    val cacheManager = videoDelegate.videoCacheManager
                    // Any earlier preload job is cancelled so only the latest poll video is being
                    // cached.
                    cacheManager.storiesJob?.cancel()
                    cacheManager.storiesJob = GlobalScope.launch {
                        cacheManager.preloadVideos(event.pollVideoUri, false)
                    }
                }
                is PollMediaEvent.VideoDataLoaded -> {
                    Log.i("DEBUG", "VideoDataLoaded for page ${event.pageIndex}")
                    // Timer flags and pending main-thread callbacks from the previous page are
                    // dropped before the new video is set up.
                    storyProgressViewModel.resetTimerFlags()
                    mainHandler.removeCallbacksAndMessages(null)
                    // The tag is cleared while the playcard loads; the loading spinner goes away
                    // once the playcard image succeeds.
                    backgroundImage.tag = null
                    imageLoader.loadImage(event.pollPlaycardUri, false, onSuccess = {
                        setLoading(false)
                    })
                    // The old player is released and the view made fully transparent, so the
                    // playcard shows until the new video is ready.
                    videoDelegate.release()
                    Log.i("DEBUG", "PollVideoDelegate hide "+videoDelegate.currentPlayer())
                    videoDelegate.playerView.alpha = 0f
                    val delegate = videoDelegate
                    val videoUris = listOf(event.pollVideoUri)
                    // Once the player is ready, the video shows over the playcard.
                    delegate.onReady = PollVisibilityTask(this)
                    // The player is muted and its shutter made transparent. Progress seeks to the
                    // page start only if the event's page is still the current page, the tick
                    // timer is not already running and the player is playing, so a late result for
                    // a page already left does not move progress.
                    val loadCallback = LoadVideosCallback(videoUris, 0, delegate, onResult = {
                        videoDelegate.playerView.setShutterBackgroundColor(0)
                        videoDelegate.currentPlayer()?.volume = 0f
                        if (event.pageIndex == contentViewModel.currentPageInfo.absolutePageIndex) {
                            if (!storyProgressViewModel.tickTimer.isEnabled &&
                                binding.storytellerPollPagePlayerView.player?.isPlaying == true) {
                                val duration = event.pollDuration
                                storyProgressViewModel.seek(
                                    contentViewModel.currentPageInfo.absolutePageIndex,
                                    0L,
                                    duration,
                                    isResumed
                                )
                            }
                        }
                    })
                    // An unfinished load is cancelled so two loads do not both feed the same
                    // player view.
                    val runningJob = delegate.loadJob
                    if (runningJob != null && runningJob.isActive) {
                        runningJob.cancel()
                    }
                    // Listeners of the previous loader are cleared so its callbacks stop reaching
                    // this delegate.
                    delegate.videoCallback?.clearListeners()
                    // The delegate's one lazily created player is passed for both player
                    // arguments.
                    val playlistLoader = PlayerManager.PlayerLoader(delegate.videoManager, videoUris, delegate.lazyPlayer.value, delegate.lazyPlayer.value, true)
                    delegate.videoCallback = playlistLoader
                    delegate.loadJob = playlistLoader.load(delegate.playerView, loadCallback)
                    // 1 is ExoPlayer's REPEAT_MODE_ONE, so the single poll video loops; this is
                    // skipped when no player exists yet.
                    delegate.currentPlayer()?.repeatMode = 1
                }
                is PollMediaEvent.FetchPollImages -> {
                    // Picasso requests tagged with the previous poll's URIs are cancelled, so
                    // stale fetches do not count toward this poll.
                    setLoading(true)
                    imageLoader.imageUris.forEach { uri ->
                        imageLoader.picasso.cancelTag(uri)
                    }

                    // An empty URI list reports the images as loaded at once, without any fetch.
                    if (event.pollImageUri.isEmpty()) {
                        imageLoader.contentViewModel.onImagesLoaded()
                    } else {
                        // One counter with a fresh IntRef is shared by every fetch callback.
                        // imageUris is replaced so the next FetchPollImages can cancel these same
                        // requests.
                        val completionCounter = CompletionCounter(Ref.IntRef(), event.pollImageUri, imageLoader)
                        imageLoader.imageUris = event.pollImageUri
                        event.pollImageUri.forEach { uri ->
                            imageLoader.picasso.load(uri)
                                .tag(uri)
                                .fetch(FetchCallback(completionCounter))
                        }
                    }
                }
                is PollMediaEvent.ImageDataLoaded -> {
                    Log.i("DEBUG", "ImageDataLoaded")
                    // The poll's images are fetched: the spinner that FetchPollImages set goes.
                    setLoading(false)
                    storyProgressViewModel.resetTimerFlags()
                    mainHandler.removeCallbacksAndMessages(null)
                    // An image poll shows no video: playback is paused and the player view hidden.
                    videoDelegate.pause()
                    Log.i("DEBUG", "PollVideoDelegate hide "+videoDelegate.currentPlayer())
                    videoDelegate.playerView.alpha = 0f
                    // When the tag already equals this URI the image is on screen, so progress
                    // seeks straight to the page start. Otherwise the image loads first and the
                    // seek runs only if this page is still current and the fragment resumed.
                    if (backgroundImage.tag != event.pollImageUri) {
                        backgroundImage.tag = null
                        imageLoader.loadImage(event.pollImageUri, true, onSuccess = {
                            if (event.pageIndex == contentViewModel.currentPageInfo.absolutePageIndex && isResumed) {
                                storyProgressViewModel.seek(event.pageIndex, 0L, event.pollDuration, isResumed)
                            }
                        })
                    } else {
                        storyProgressViewModel.seek(event.pageIndex, 0L, event.pollDuration, isResumed)
                    }
                }
            }
        }
    }
    private val playerManager: PlayerManager by inject()

    override val contentViewModel: PollViewModel
        get() = viewModel

    override val brandingColor: Int
        get() = brandingColorArg

    override val storyInfo: ContentGroup
        get() = contentGroupArg

    override val scopeName: String
        get() = scopeIdArg

    override val scopeSource: String
        get() = rowScopeIdArg

    /**
     * Goes through `binding`, so it is only valid while the view exists.
     */
    private val backgroundImage
        get() = binding.storytellerPollPageBackgroundImage

    /**
     * Built on first use from the binding's player view, the cache manager from Koin, the injected
     * player manager and the view model.
     */
    internal val videoDelegate by lazy {
        PollVideoDelegate(
            getKoin().get<VideoCacheManager>(),
            binding.storytellerPollPagePlayerView,
            playerManager,
            contentViewModel)
    }

    /**
     * Built on first use around the background image view and a dependency taken from the story
     * scope.
     */
    private val imageLoader by lazy {
        PollImageLoader2(requireContext(),
            backgroundImage,
            contentViewModel,
            scope.get())
    }

    /**
     * Holds the views whose sizes and constraints change with the poll type; used on content
     * updates and configuration changes.
     */
    private val layoutDelegate by lazy {
        PollPageLayout(requireContext(),
            binding.storytellerPollPageBackgroundImage,
            binding.storytellerPollPagePlayerView,
            binding.storytellerPollPageRecyclerView,
            binding.storytellerPollPageGuideTarget,
            binding.storytellerPollPageGuidelineBottom)
    }

    /**
     * One helper is shared by every view holder through the companion's getItemViewHelper.
     */
    private val itemViewFactory by lazy {
        PollItemViewHelper()
    }

    /**
     * Created with the fragment, before any view exists. Each factory handles one item class; the
     * diff callback is filled in by updatePollContent before each diff.
     */
    internal val adapter = PollAdapter.Builder<PollItem>()
        .addFactory(PollImageDelegate(R.layout.storyteller_item_view_poll_image, PollItemImage::class.java, this))
        .addFactory(PollTextDelegate(R.layout.storyteller_item_view_poll_text, PollItemText::class.java, this))
        .addFactory(PollFooterDelegate(R.layout.storyteller_item_view_poll_footer, PollItemFooter::class.java, this))
        .setDiffCallback(PollItemDiffCallback())
        .build()

    /**
     * Posts to the main thread; its pending callbacks are dropped when new media loads and on
     * detach.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builds the binding from each required child so a missing view fails here with its resource
     * name instead of later in a null access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.storyteller_fragment_poll, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val progressBar: ProgressBar = requireChild(R.id.storyteller_content_progressBar)
        val backgroundImageView: AppCompatImageView = requireChild(R.id.storyteller_pollPage_backgroundImage)
        val guideTarget: ConstraintLayout = requireChild(R.id.storyteller_pollPage_guideTarget)
        val guidelineBottom: Guideline = requireChild(R.id.storyteller_pollPage_guideline_bottom)
        val guidelineEnd: Guideline = requireChild(R.id.storyteller_pollPage_guideline_end)
        val guidelineStart: Guideline = requireChild(R.id.storyteller_pollPage_guideline_start)
        val guidelineTop: Guideline = requireChild(R.id.storyteller_pollPage_guideline_top)
        val playerView: PlayerView = requireChild(R.id.storyteller_pollPage_playerView)
        val recyclerView: PassThroughRecyclerView = requireChild(R.id.storyteller_pollPage_recyclerView)
        val recyclerViewContainer: LinearLayout = requireChild(R.id.storyteller_pollPage_recyclerView_container)
        val recyclerViewResizeTarget: View = requireChild(R.id.storyteller_pollPage_recyclerView_resizeTarget)

        // The layout's root must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        _binding = PollFragmentBinding(root, progressBar, backgroundImageView, guideTarget, guidelineBottom,
            guidelineEnd, guidelineStart, guidelineTop, playerView, recyclerView, recyclerViewContainer,
            recyclerViewResizeTarget)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers follow viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding.
        contentViewModel.timerLiveData.observe(viewLifecycleOwner, pollEventObserver)
        contentViewModel.contentLiveData.observe(viewLifecycleOwner, stateObserver)
        contentViewModel.mediaEventLiveData.observe(viewLifecycleOwner, videoEventObserver)

        // The player view keeps fixed height scaling, a transparent shutter and its last frame
        // across player resets, so a reload does not flash blank. On tablets the delegate also
        // waits for the root view's layout.
        videoDelegate.let {
            val playerView = binding.storytellerPollPagePlayerView
            playerView.layoutParams = createLayoutParams()
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView.setKeepContentOnPlayerReset(true)

            if (isTablet()) {
                it.waitForLayout(rootView)
            }
        }
    }

    override fun handleLoadingEvent(event: ConfigurationState) {
        super.handleLoadingEvent(event)
        when (event) {
            is ConfigurationState.ConfigurationUpdate -> {
                // Nothing is relaid while no poll media is shown. The poll type falls back to
                // IMAGE when the page or its poll data is missing.
                if (backgroundImage.tag == null)
                    return

                Log.i("DEBUG", "$this OrientationChanged resize res ${requireContext().getScreenWidth()}x${requireContext().getScreenHeight()}")
                val pollType = contentViewModel.currentPage?.pollData?.pollType()
                layoutDelegate.applyPollType(pollType ?: PollType.IMAGE)
            }
            else -> Unit
        }
    }

    /**
     * Repeats the tablet layout wait from onViewCreated once the story reports ready.
     */
    override fun onStoryReady() {
        if (isTablet()) {
            videoDelegate.waitForLayout(rootView)
        }
    }

    override fun handleContentState(event: ProgressEvent) {
        when (event) {
            is ProgressEvent.Expired -> {
                // An expired page is reported first, and then the page moves on to the next item.
                storyViewModel.onPageContentExpired(storyPagerRoot)
                contentViewModel.onNext()
            }
            else -> Unit
        }
    }

    /**
     * Drops pending main-thread callbacks so none run after the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The player is released and the image request cancelled before the binding is cleared; the
     * lazy delegates read the binding if first built here, so clearing it earlier would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoDelegate.release()
        imageLoader.let {
            it.picasso.cancelRequest(it.imageView)
        }
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        contentViewModel.pauseContent()
    }

    /**
     * The adapter is set on every call. Only when a type is given, the spacing decoration is
     * swapped and a new layout manager is built. totalItems is the last index: four items give 3,
     * an empty list gives -1. shortSpanRemaining is 1 only when the first item is short text,
     * otherwise null.
     */
    fun updatePollContent(title: String, type: PollType?, items: List<PollItem>) {
        binding.storytellerPollPageRecyclerView.let {
            it.adapter = adapter
            if (type != null) {
                // Only the first decoration is removed before adding one, so repeated updates do
                // not stack spacing.
                if (it.itemDecorationCount > 0) {
                    it.removeItemDecoration(it.getItemDecorationAt(0))
                }
                it.addItemDecoration(PollItemSpacingDecoration(requireContext(), binding.storytellerPollPageGuideTarget))
                val totalItems = items.size - 1
                val shortSpanRemaining = if (items.firstOrNull() is PollItemText && (items.first() as? PollItemText)?.isShort == true) {
                    1
                } else {
                    null
                }
                it.layoutManager = PollLayoutManager(requireActivity()).apply {
                    spanSizeLookup = PollSpanSizeLookup(this@PollFragment, shortSpanRemaining, type, totalItems)
                }
            }
        }
        adapter.apply {
            // The old list is read from the adapter before its items are replaced; the new list is
            // assigned before the diff is dispatched.
            diffCallback.let { cb ->
                cb.oldList = adapter.items
                cb.newList = items
            }
            this.items = items
            val result = DiffUtil.calculateDiff(diffCallback)
            result.dispatchUpdatesTo(this)
        }
        // The question text is exposed on the background image for accessibility.
        binding.storytellerPollPageBackgroundImage.contentDescription = "question: $title"
    }

    /**
     * Items match by id; their contents match only when the whole items are equal.
     */
    class PollItemDiffCallback : ItemDiffCallback<PollItem>() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    }

    /**
     * Creates image answer holders tied to this fragment for the shared helper and view model.
     */
    class PollImageDelegate(private val layoutRes: Int,
        clazz: Class<PollItemImage>,
        private val fragment: PollFragment) :
        ViewHolderFactory<PollItemImage>(clazz) {

        override fun createViewHolder(parent: ViewGroup): BaseItemViewHolder<PollItemImage> {
            return PollImageViewHolder(parent, layoutRes, fragment)
        }

        class PollImageViewHolder(
            private val group: ViewGroup,
            layoutRes: Int,
            private val fragment: PollFragment
        ) : BaseItemViewHolder<PollItemImage>(layoutRes, group) {

            /**
             * Once results are shown, the item is copied with shouldAnimate false so a rebind does
             * not replay its animation. Clicks go to the view model's selectAnswer; the parent
             * group is passed to the helper as well.
             */
            override fun bind(dataItem: PollItemImage) = with(itemView) {
                    getItemViewHelper(fragment)
                        .bindImageAnswer(this, dataItem.run {
                        val listType = if (fragment.contentViewModel.showResults) {
                                dataItem.copy(shouldAnimate = false)
                        } else {
                            this
                        }
                        listType
                    }, onClick = { dataItem ->
                        fragment.contentViewModel.selectAnswer(dataItem)
                    }, parent = group)
                }

            /**
             * Resets the recycled view through the shared helper before reuse.
             */
            override fun recycle() {
                getItemViewHelper(fragment)
                    .resetItem(itemView)
            }
        }
    }

    class PollTextDelegate(private val layoutRes: Int,
        clazz: Class<PollItemText>,
        private val fragment: PollFragment) :
        ViewHolderFactory<PollItemText>(clazz) {

        override fun createViewHolder(parent: ViewGroup): BaseItemViewHolder<PollItemText> {
            return PollTextViewHolder(parent, layoutRes, fragment)

        }

        class PollTextViewHolder(
            group: ViewGroup,
            layoutRes: Int,
            private val fragment: PollFragment
        ) : BaseItemViewHolder<PollItemText>(layoutRes, group) {

            /**
             * Same binding as image answers, without passing the parent group.
             */
            override fun bind(dataItem: PollItemText) = with(itemView) {
                getItemViewHelper(fragment)
                        .bindTextAnswer(this, dataItem.run {
                        val listType = if (fragment.contentViewModel.showResults) {
                            dataItem.copy(shouldAnimate = false)
                        } else {
                            this
                        }
                        listType
                    }, onClick = { dataItem ->
                        fragment.contentViewModel.selectAnswer(dataItem)
                    })
            }

            /**
             * Resets the recycled view through the shared helper before reuse.
             */
            override fun recycle() {
                getItemViewHelper(fragment)
                    .resetItem(itemView)
            }
        }
    }

    class PollFooterDelegate(private val layoutRes: Int,
        clazz: Class<PollItemFooter>,
        private val fragment: PollFragment) :
        ViewHolderFactory<PollItemFooter>(clazz) {

        override fun createViewHolder(parent: ViewGroup): BaseItemViewHolder<PollItemFooter> {
            return PollFooterViewHolder(parent, layoutRes, fragment)
        }

        class PollFooterViewHolder(
            group: ViewGroup,
            layoutRes: Int,
            private val fragment: PollFragment
        ) : BaseItemViewHolder<PollItemFooter>(layoutRes, group) {

            /**
             * Shows the total vote count with its label, fading it in once the user has voted and
             * out otherwise, then applies the custom font and theme to the footer.
             */
            override fun bind(dataItem: PollItemFooter) = with(itemView) {
                getItemViewHelper(fragment)
                    .let { viewHelper ->
                        findViewById<AppCompatTextView>(R.id.storyteller_pollItem_countTotal_value).let { view ->
                            view.text = "${dataItem.totalVotes} ${context.resources.getString(R.string.storyteller_poll_label_votes)}"

                            if (dataItem.voted)
                                view.fadeIn()
                            else
                                view.fadeOut()
                        }
                            // Items that should not animate are hidden again once revealed.
                            PollPageLayout.PollViewStyler.bindPollItemViews(this, !dataItem.shouldAnimate)

                        FontHelper.run { applyFontToViews(with(viewHelper) { context.customFont }) }
                        viewHelper.applyTheme(this, dataItem)
                    }

            }

            /**
             * Resets the recycled footer through the shared helper before reuse.
             */
            override fun recycle() {
                getItemViewHelper(fragment)
                    .resetItem(itemView)
            }
        }

    }

    companion object {
        /**
         * Returns the fragment's single shared helper; reading it creates the lazy value on first
         * use.
         */
        private fun getItemViewHelper(fragment: PollFragment): PollItemViewHelper {
            return fragment.itemViewFactory
        }
    }

}
