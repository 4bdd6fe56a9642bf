/*
 * Shows one story page that is either a still image or a video, reading its story group, scope
 * names and branding color from the fragment arguments. Content reaches the page through three
 * LiveData streams of the view model: content items and playback events go to handleContent,
 * playback commands go to handleVideoAction, and poll phases go to handleImageAction. Images are
 * drawn through PollImageLoader, and video plays through VideoPagerBinder, whose loader is created
 * in loadVideoPlayer and torn down in releasePlayer. The page timer in storyProgressViewModel is
 * seeked, paused and resumed as images load and as video buffers, plays or ends. The binding is
 * built by hand in onCreateView and cleared in onDestroy, and reading binding outside that window
 * throws.
 */
package app.storyteller.poll

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.domain.PageType
import com.torsano.domain.UserActivity
import com.torsano.ui.pager.content.MultimediaViewModel
import app.story.ConfigurationState
import app.content.model.ContentGroup
import databinding.ImageContentBinding
import databinding.MultimediaFragmentBinding
import databinding.VideoContentBinding
import app.ui.extensions.getScreenHeight
import app.ui.extensions.getScreenWidth
import app.ui.extensions.isTablet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.progress.ProgressEvent

internal class MultimediaFragment :
    StoryPageFragment<ContentItem, MultimediaViewModel>(R.layout.storyteller_fragment_multimedia) {

    /**
     * Job of the latest player load; loadVideoPlayer and onDestroy cancel it while it is still
     * active.
     */
    private var loadJob: Job? = null

    private val contentGroup: ContentGroup by lazy {
        // Required argument: if it is absent, the !! throws a NullPointerException on first
        // access, not when the fragment is created.
        requireArguments().getParcelable<ContentGroup>("ARG_CONTENT_GROUP")!!
    }

    private val scopeId: String by lazy {
        // Required in the same way as ARG_CONTENT_GROUP and read only on first access.
        requireArguments().getString("ARG_SCOPE_ID")!!
    }

    private val rowScopeId: String by lazy {
        requireArguments().getString("ARG_ROW_SCOPE_ID")!!
    }
    private val brandingColorArg: Int by lazy {
        // getInt returns 0 when the key is absent, so a page created without a branding color gets
        // 0.
        requireArguments().getInt("ARG_BRANDING_COLOR")
    }

    /**
     * These overrides expose the lazily read arguments and the view model to StoryPageFragment.
     */
    override val brandingColor: Int
        get() = brandingColorArg

    override val storyInfo: ContentGroup
        get() = contentGroup

    override val scopeName: String
        get() = scopeId

    override val scopeSource: String
        get() = rowScopeId

    override val contentViewModel: MultimediaViewModel
        get() = viewModel

    private val videoLoader: PlayerManager by inject()

    /**
     * The view model is owned by this fragment and built with the fragment's scope and story group
     * as parameters, so each page gets its own instance.
     */
    private val viewModel: MultimediaViewModel by viewModel(
        null,
        owner = { ViewModelOwner.from(this) },
        parameters = { parametersOf(scope, storyInfo) }
    )

    /**
     * Created on first use, so it must not be touched before onCreateView has set the binding; the
     * cast throws if the layout holds some other view type.
     */
    private val imageController: PollImageLoader by lazy {
        PollImageLoader(
            requireContext(),
            binding.storytellerPageImage.storytellerImagePageImageView as AppCompatImageView,
            viewModel,
            scope.get<Picasso>()
        )
    }

    /**
     * Also lazy and tied to the binding's player view; it is first used in onViewCreated to style
     * that view.
     */
    val playerController: VideoPagerBinder by lazy {
        VideoPagerBinder(
            binding.storytellerPageVideo.storytellerVideoPagePlayerView,
            viewModel,
            videoLoader
        )
    }

    /**
     * Null items are dropped here, so handleContent only ever receives a value.
     */
    private val contentObserver by lazy {
        Observer<ContentItem?> {
            it?.let { handleContent(it) }
        }
    }

    /**
     * Nulls are passed through; handleVideoAction and handleImageAction return at once on null.
     */
    private val videoActionObserver by lazy {
        Observer<PlaybackCommand?> { this.handleVideoAction(it) }
    }

    private val imageActionObserver by lazy {
        Observer<PollPhase?> { this.handleImageAction(it) }
    }

    private fun loadVideoPlayer(
        uris: List<Uri?>,
        position: Int,
        completion: () -> Unit
    ) {
        // When a player already exists, nothing is loaded: completion runs at once and the
        // position is ignored.
        val existingPlayer = playerController.getVideoPlayer()
        if (existingPlayer != null) {
            completion.invoke()
            return
        }
        // -1 means there is no position to load
        if (position == -1) {
            return
        }
        // An unfinished earlier load is cancelled before its loader is replaced below.
        loadJob?.run {
            if (isActive) {
                cancel()
            }
        }
        // Callback for the loader, where null means success. On success the player seeks to the
        // given window at offset 0, for example position 2 gives seekTo(2, 0L), autoplay is set
        // and Loading is posted back through contentLiveData to handleContent.
        val onComplete: (Exception?) -> Unit = {
            if (it == null) {
                playerController.getVideoPlayer()?.seekTo(position, 0L)
                viewModel.run {
                    autoPlay = true
                    startPosition = 0L
                    contentLiveData.value = PlaybackEvent.Loading
                }
            } else {
                // On failure only the spinner is hidden, and setLoading is dispatched to the main
                // thread; completion runs in both cases.
                loggingService.info("${javaClass.simpleName}: loadVideoPlayer, error $it")
                GlobalScope.launch(Dispatchers.Main) {
                    setLoading(false)
                }
            }
            completion.invoke()
        }
        // The old loader's listeners are cleared before a new loader replaces it; the same
        // eventListener is passed in both listener slots.
        playerController.run {
            videoListener?.clearListeners()
            videoListener = PlayerManager.PlayerLoader(videoManager, uris, eventListener, eventListener, false)
            getVideoPlayer()?.setRepeatMode(1)
        }
        // The returned Job is kept so a later load or onDestroy can cancel it; it stays null if no
        // loader was set.
        loadJob = playerController.videoListener?.load(playerController.playerView, onComplete)
    }

    /**
     * Listeners are removed before release, and the view's player is then cleared so it no longer
     * points at the released player. With no player, only the loader's listeners and the view are
     * cleared. Called for Ready, Stopped and from onDestroy.
     */
    private fun releasePlayer() {
        playerController.run {
            videoListener?.clearListeners()
            getVideoPlayer()?.run {
                removeListener(eventListener)
                removeAnalyticsListener(eventListener)
                release()
            }
        }
        binding.storytellerPageVideo.storytellerVideoPagePlayerView.player = null
    }

    /**
     * Set only in onCreateView and cleared in onDestroy; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: MultimediaFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each required view is looked up in turn: image page, its progress bar and image view,
        // then video page, its progress bar, playcard image and player view. The first missing one
        // falls through to a throw naming the id held at that point.
        val view = inflater.inflate(R.layout.storyteller_fragment_multimedia, container, false)
        var missingId = R.id.storyteller_page_image
        val imagePage = ViewBindings.findChildViewById<View>(view, missingId)
        if (imagePage != null) {
            var imageChildId = R.id.storyteller_content_progressBar
            val imageProgressBar = ViewBindings.findChildViewById<ProgressBar>(imagePage, imageChildId)
            if (imageProgressBar != null) {
                // The page frame fills two argument slots of the binding.
                val imageFrame = imagePage as FrameLayout
                imageChildId = R.id.storyteller_imagePage_imageView
                val imageView = ViewBindings.findChildViewById<View>(imagePage, imageChildId)
                if (imageView != null) {
                    val imageBinding = ImageContentBinding(imageFrame, imageProgressBar, imageFrame, imageView)
                    missingId = R.id.storyteller_page_video
                    val videoPage = ViewBindings.findChildViewById<View>(view, missingId)
                    if (videoPage != null) {
                        var videoChildId = R.id.storyteller_content_progressBar
                        val videoProgressBar = ViewBindings.findChildViewById<ProgressBar>(videoPage, videoChildId)
                        if (videoProgressBar != null) {
                            val videoFrame = videoPage as FrameLayout
                            videoChildId = R.id.storyteller_videoPage_playcardImage
                            val playcardImage = ViewBindings.findChildViewById<View>(videoPage, videoChildId)
                            if (playcardImage != null) {
                                videoChildId = R.id.storyteller_videoPage_playerView
                                val playerView = ViewBindings.findChildViewById<PlayerView>(videoPage, videoChildId)
                                if (playerView != null) {
                                    val videoBinding = VideoContentBinding(
                                        videoFrame,
                                        videoProgressBar,
                                        videoFrame,
                                        playcardImage,
                                        playerView
                                    )
                                    // The layout root is cast to FrameLayout, which throws
                                    // ClassCastException if the layout's root is any other type.
                                    _binding = MultimediaFragmentBinding(view as FrameLayout, imageBinding, videoBinding)
                                    return binding.root
                                }
                            }
                        }
                        // Reached when a child of the video page is missing; videoChildId holds
                        // the last id tried, for example storyteller_videoPage_playerView if only
                        // the player view is absent.
                        throw NullPointerException(
                            "Missing required view with ID: " + videoPage.resources.getResourceName(videoChildId)
                        )
                    }
                    // Reached when the video page itself is missing; missingId now holds
                    // storyteller_page_video.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            // Reached when the image progress bar or image view is missing; imageChildId names
            // whichever lookup failed.
            throw NullPointerException(
                "Missing required view with ID: " + imagePage.resources.getResourceName(imageChildId)
            )
        }
        // Reached when the image page is missing; missingId still holds storyteller_page_image.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Order matters: the pending load is cancelled before the player is released, and
        // releasePlayer and imageController both read binding, so _binding is cleared last.
        loadJob?.run {
            if (this.isActive) {
                this.cancel()
            }
        }
        releasePlayer()
        imageController.run {
            // Cancels any Picasso request still aimed at the page's image view.
            picasso.cancelRequest(imageView)
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player view gets new layout params, a transparent shutter and keeps its last frame
        // when the player resets.
        playerController.run {
            playerView.run {
                layoutParams = createLayoutParams()
                resizeMode = 2
                setShutterBackgroundColor(Color.TRANSPARENT)
                setKeepContentOnPlayerReset(true)
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment lives on.
        viewModel.run {
            contentLiveData.observe(viewLifecycleOwner, contentObserver)
            videoEvents.observe(viewLifecycleOwner, videoActionObserver)
            imageEvents.observe(viewLifecycleOwner, imageActionObserver)
        }
        PollPageLayout.PollViewStyler.applyTranslation(binding.storytellerPageVideo.storytellerVideoPagePlayerView, requireContext())
        PollPageLayout.PollViewStyler.applyTranslation(binding.storytellerPageImage.storytellerImagePageImageView, requireContext())

        // Tablets size the player view right away; onStoryReady returns early on other devices.
        if (isTablet()) {
            onStoryReady()
        }

    }

    /**
     * On a configuration update, an image already shown (its tag is set) is reloaded from the Uri
     * in its tag, with EmptyAction so no timer seek follows.
     */
    override fun handleLoadingEvent(loadState: ConfigurationState) {
        super.handleLoadingEvent(loadState)
        if (loadState is ConfigurationState.ConfigurationUpdate) {
            Log.i(
                "DEBUG",
                "${this.toString()} OrientationChanged resize res ${requireContext().getScreenWidth()}x${requireContext().getScreenHeight()}"
            )
            if (binding.storytellerPageImage.storytellerImagePageImageView.tag != null) {
                imageController.loadImage(binding.storytellerPageImage.storytellerImagePageImageView.tag as Uri, EmptyAction)
            }

        }
    }

    /**
     * A progress update on a video page posts SyncTrack with the page URIs and index, which
     * handleContent turns into loadVideoPlayer. Progress is logged times 100, so 0.25 logs 25.0.
     * On expiry the page is marked expired and the view model moves on with onNext.
     */
    override fun handleContentState(it: ProgressEvent) {
        if (it is ProgressEvent.ProgressUpdate) {
            viewModel.run {
                val progress = it.progress
                if (currentPage?.type == PageType.VIDEO) {
                    loggingService.info(
                        "syncTimer, currentSyncProgress = ${progress * 100}, position = $pageIndex",
                        "Storyteller"
                    )
                    contentLiveData.value =
                        PlaybackEvent.SyncTrack(pageUris, pageIndex)
                }
            }
        } else if (it is ProgressEvent.Expired) {
            storyViewModel.onPageContentExpired(storyPagerRoot)
            viewModel.onNext()
        }
    }


    private fun handleContent(content: ContentItem) {
        // The image view's tag holds the Uri of the image shown. If it matches, the timer only
        // seeks to this page at 0 ms with the image duration. Otherwise the tag is cleared, the
        // spinner shown, and PollSeekAction runs after the load.
        if (content is ImageContent) {
            storyProgressViewModel.resetTimerFlags()

            if (binding.storytellerPageImage.storytellerImagePageImageView.tag == content.imageUri) {
                storyProgressViewModel.seek(content.pageIndex, 0, content.imageDuration, isResumed)
            } else {
                binding.storytellerPageImage.storytellerImagePageImageView.tag = null
                setLoading(true)
                imageController.loadImage(
                    content.imageUri,
                    PollSeekAction(this, content)
                )
            }
            // The playcard is hidden whenever an image page is shown.
            binding.storytellerPageVideo.storytellerVideoPagePlaycardImage.alpha = 0.0f
            return
        }

        // Anything that is neither ImageContent nor PlaybackEvent is ignored.
        val videoState = content as? PlaybackEvent ?: return
        if (videoState is PlaybackEvent.NativeInitialize ||
            videoState is PlaybackEvent.TrackChanged ||
            videoState is PlaybackEvent.TrackCompleted ||
            videoState is PlaybackEvent.Stopped ||
            videoState is PlaybackEvent.SyncTrack ||
            videoState is PlaybackEvent.Playing ||
            videoState is PlaybackEvent.BufferingStart
        ) {
            loggingService.debug(
                "${VideoPagerBinder.CompanionLogger::class.java.simpleName}: videoStateObserved $videoState, storyId = ${storyInfo.storyId}"
            )
        }
        // Any event that carries page bindings seeks the timer to its page, elapsed time and
        // duration before the event-specific handling below.
        if (videoState is PageSourceBinding) {
            storyProgressViewModel.seek(
                videoState.pageIndex,
                videoState.elapsedMillis,
                videoState.durationMillis,
                isResumed
            )
        }

        // The play card image goes through the image loader with EmptyAction, so no timer seek
        // follows it.
        if (videoState is PlaybackEvent.PlayCard) {
            imageController.loadImage(videoState.uri, EmptyAction)
        }

        // Handles player and timer state: Ready and Stopped release the player, track start or
        // change pauses the timer, completion or stop expires the page, SyncTrack loads the
        // player, and Playing or BufferingStart toggle the playcard and spinner.
        when (videoState) {
            is PlaybackEvent.Ready -> {
                releasePlayer()
            }

            is PlaybackEvent.NativeInitialize,
            is PlaybackEvent.TrackChanged -> {
                storyProgressViewModel.pause()

            }

            is PlaybackEvent.TrackCompleted -> {
                storyViewModel.onPageContentExpired(storyPagerRoot)
            }

            is PlaybackEvent.Stopped -> {
                storyViewModel.onPageContentExpired(storyPagerRoot)

                releasePlayer()
            }

            is PlaybackEvent.SyncTrack -> {
                // DurationUpdateAction runs after the load, or at once if a player already exists.
                loadVideoPlayer(
                    videoState.videoUris,
                    videoState.currentPosition,
                    DurationUpdateAction(this)
                )
            }

            is PlaybackEvent.Playing -> {
                binding.storytellerPageVideo.storytellerVideoPagePlaycardImage.alpha = 1.0f
                setLoading(false)

            }

            is PlaybackEvent.BufferingStart -> {
                binding.storytellerPageVideo.storytellerVideoPagePlaycardImage.alpha = 0.0f
                setLoading(true)
                storyProgressViewModel.pause()
            }
            else -> {}
        }
        // A second pass records analytics, except that TrackChanged and TrackCompleted reset the
        // timer flags instead; BufferingStart is handled by both passes.
        if (videoState is PlaybackEvent.TrackChanged || videoState is PlaybackEvent.TrackCompleted) {
            storyProgressViewModel.resetTimerFlags()
        } else {
            when (videoState) {
                is PlaybackEvent.Loading -> {
                    storyViewModel.recordVideoActivity(UserActivity.EventType.VIDEO_READY)
                }
                is PlaybackEvent.Ended -> {
                    storyViewModel.recordVideoActivity(UserActivity.EventType.VIDEO_STARTED)
                }
                is PlaybackEvent.BufferingStart -> {
                    // The first-buffering flag is passed on so the first stall can be recorded
                    // apart from later ones.
                    storyViewModel.recordVideoActivity(
                        UserActivity.EventType.VIDEO_BUFFERING,
                        isFirstBuffering = videoState.isFirstBuffering
                    )
                }
                is PlaybackEvent.BufferingEnd -> {
                    storyViewModel.recordVideoActivity(
                        UserActivity.EventType.VIDEO_BUFFERING_END,
                        bufferingDurationMillis = videoState.bufferingDuration
                    )
                }
                else -> {}

            }
        }
    }

    private fun handleVideoAction(action: PlaybackCommand?) {
        // Each command loads the player at its URIs and position, with PollEventHandler built from
        // the command and this fragment as the completion; if a player already exists it runs at
        // once.
        action?.run {
            loggingService.info("f: onVideoAction action = ${this.javaClass.simpleName}, storyId = ${storyInfo.storyId}")
            loadVideoPlayer(uris, pos, PollEventHandler(this, this@MultimediaFragment))
        }
    }

    private fun handleImageAction(action: PollPhase?) {
        action?.run {
            loggingService.info("f: onImageAction action = ${this.javaClass.simpleName}, storyId = ${storyInfo.storyId}")
            // Ended calls pause(false), Active pauses the timer, and Idle resumes it only once an
            // image has loaded, as shown by a non-null tag.
            if (action is PollPhase.PollPhaseEnded) {
                storyProgressViewModel.pause(false)
            } else if (action is PollPhase.PollPhaseActive) {
                storyProgressViewModel.pause()

            } else if (action is PollPhase.PollPhaseIdle) {
                if (binding.storytellerPageImage.storytellerImagePageImageView.tag != null) {
                    storyProgressViewModel.resume()
                }
            }
        }
    }

    override fun onStoryReady() {
        // On tablets only, this waits for the next layout of rootView and then sizes the player
        // view to the root's measured size, centred horizontally.
        if (!isTablet()) {
            return
        }
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // If the root still measures 0 on either side, the params are left unchanged.
                if (rootView.measuredWidth > 0 && rootView.measuredHeight > 0) {
                    binding.storytellerPageVideo.storytellerVideoPagePlayerView.layoutParams =
                        FrameLayout.LayoutParams(
                            rootView.measuredWidth,
                            rootView.measuredHeight
                        ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                }
                // The listener removes itself after its first call, whether or not it resized the
                // view.
                rootView.removeOnLayoutChangeListener(this)
            }
        }
        rootView.addOnLayoutChangeListener(listener)
    }

    companion object

}
