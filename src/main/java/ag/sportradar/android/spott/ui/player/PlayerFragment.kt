/*
 * Plays either a single video or a channel inside a fragment, taking that choice from saved state
 * or arguments and building the AVVPlayer in onCreate, before any view exists. setup() is the one
 * entry point, and a channel takes precedence over a video. startChannel picks live content, plays
 * it, then refetches the channel after a delay and re-enters setup, which forms a polling loop.
 * startVideo fetches player data and then either shows a no-access overlay or configures the
 * player. Channel, video and config requests each keep a disposable that is replaced on every call
 * and released in onDestroy.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.PlayerConfigChangedCallback
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.listener.OnChannelClickListener
import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.AVVPlayer
import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.mediasession.MediaPlaybackState
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObserver
import ag.sportradar.avvplayer.player.states.StateError

import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PlayerFragment : Fragment(), OnVideoClickListener, OnChannelClickListener, AVVStateObserver,
    PlayerConfigChangedCallback, LifecycleObserver {

    companion object {

        /**
         * These keys serve both the arguments bundle and the saved state. newInstance writes only
         * the video and the fullscreen flag, while onSaveInstanceState writes the channel key.
         */
        private const val TYPE_VIDEO = "video_"
        private const val TYPE_CHANNEL = "channel_"
        private const val FLAG_FULLSCREEN = "flag_fullscreen_"

        /**
         * startFullScreen is read once in initPlayer, which puts the new player into presentation
         * mode.
         */
        fun newInstance(video: Video, startFullScreen: Boolean = false): PlayerFragment {
            val playerFragment = PlayerFragment()

            val bundle = Bundle().apply {
                putSerializable(TYPE_VIDEO, video)
                putBoolean(FLAG_FULLSCREEN, startFullScreen)
            }

            playerFragment.arguments = bundle

            return playerFragment
        }

    }

    /**
     * Requires an attached activity, so the first access before onAttach throws.
     */
    val app by lazy {
        requireActivity().application as App
    }

    private val viewModel by viewModels<PlayerFragmentViewModel>()

    private lateinit var playerView: PlayerView
    private lateinit var playerControlsOverlay: OTTPlayerControlsOverlay

    private lateinit var player: AVVPlayer

    private var channelDisposable: Disposable? = null
    private var videoDisposable: Disposable? = null
    private var configDisposable: Disposable? = null

    /**
     * Set once picture-in-picture is left. From then on, onStop removes the task and finish()
     * restarts MainActivity.
     */
    private var backStackLost = false

    /**
     * setup runs on every view creation, so recreating the view reloads the current channel or
     * video. It relies on playerView already being built in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        setup()
        return playerView.view()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initPlayer, which reads playerView.playerContainer().
        playerView = app.playerUiDelegate.create(requireContext())

        // Observes the activity rather than the fragment, so finish() runs on the activity's
        // ON_DESTROY event.
        activity?.lifecycle?.addObserver(this)
        playerControlsOverlay = OTTPlayerControlsOverlay(requireContext(), this)

        // Saved state wins over arguments. The nullable cast turns a missing key into null.
        viewModel.video = (savedInstanceState?.getSerializable(
            TYPE_VIDEO) ?: arguments?.getSerializable(
            TYPE_VIDEO)) as Video?
        viewModel.channel = (savedInstanceState?.getSerializable(
            TYPE_CHANNEL) ?: arguments?.getSerializable(
            TYPE_CHANNEL)) as Channel?

        if (viewModel.channel != null) {
            // A channel always wins, and clearing the video makes startChannel's id comparison
            // start the channel's content afresh.
            viewModel.video = null
        }

        initPlayer()
    }

    private fun initPlayer() {
        val builder = AVVPlayerBuilder(requireContext())
            .setPlayerContainer(playerView.playerContainer())
            .setControlOverlay(playerControlsOverlay)

        // The app-level delegate configures the builder before build(), so it has to stay between
        // creation and build.
        app.playerSetupDelegate.applyPlayerSetup(builder)

        player = builder.build()
        // Registering here routes mode and playback changes to onStateChanged.
        player.addStateObserver(this)

        // The flag comes from arguments, which survive recreation, so a restored fragment enters
        // presentation mode again.
        if (arguments?.getBoolean(FLAG_FULLSCREEN, false) == true) {
            player.controlMode().enterPresentationMode()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(TYPE_VIDEO, viewModel.video)
        outState.putSerializable(TYPE_CHANNEL, viewModel.channel)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // While the activity is in picture-in-picture, the resume call to the player is skipped.
        if (!isInPiPMode()) {
            player.onActivityResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // The player pauses on stop rather than on pause, and a picture-in-picture activity is
        // paused but not stopped, so playback continues in the small window.
        player.onActivityPause()
        // Once picture-in-picture has been left, stopping removes the whole task unless the
        // activity is already finishing.
        if (backStackLost && !requireActivity().isFinishing) {
            requireActivity().finishAndRemoveTask()
        }
    }

    /**
     * For request 3001, results 40001 and 40003 rerun setup, 40002 and 40005 open login, and 40006
     * opens registration. Any other result is ignored. Request 3002 always reruns setup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3001 -> {
                when (resultCode) {
                    40001 -> setup()
                    40002 -> LoginActivity.start(
                        requireActivity())
                    40003 -> setup()
                    40005 -> LoginActivity.start(
                        requireActivity())
                    40006 -> RegisterActivity.start(
                        requireActivity())
                }
            }
            3002 -> setup()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun isInPiPMode(): Boolean {
        // The checks short-circuit, so isInPictureInPictureMode is read only on API 26 and above
        // on devices that have the feature.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && requireActivity().packageManager.hasSystemFeature(
            PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && requireActivity().isInPictureInPictureMode
    }

    /**
     * The view and player are released first. Each disposable is then nulled, so any later dispose
     * call on it is a no-op.
     */
    override fun onDestroy() {
        playerView.onDestroy()
        player.onActivityDestroy()

        videoDisposable?.dispose()
        videoDisposable = null
        channelDisposable?.dispose()
        channelDisposable = null
        configDisposable?.dispose()
        configDisposable = null

        viewModel.dispose()
        activity?.lifecycle?.removeObserver(this)

        super.onDestroy()
    }

    /**
     * Returns true only when the task was cleared and MainActivity restarted. That happens when
     * picture-in-picture was left and the pre-access page is not mandatory.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun finish(): Boolean {
        if (backStackLost) {
            // check if we need to start pre-access page instead
            val cannotContinue = !app.videoPreAccessPage.isMandatory
            if (cannotContinue) {
                // clear stack and start from the beginning
                requireActivity().finishAndRemoveTask()
                // makeRestartActivityTask starts MainActivity as the root of a fresh, cleared
                // task.
                val intent = Intent.makeRestartActivityTask(
                    ComponentName(requireActivity(), MainActivity::class.java))
                startActivity(intent)
                return true
            }
        }
        return false
    }

    fun finishActivity() {
        activity?.finish()
    }

    /**
     * Only leaving picture-in-picture is handled here, because entering it is prepared in
     * startPiPMode.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (!isInPictureInPictureMode) {
            backStackLost = true
            playerView.onPiPModeChanged(isInPictureInPictureMode)
        }
    }

    /**
     * Acts only on API 26+, with the feature present, and when not already in picture-in-picture.
     */
    fun startPiPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requireActivity().packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE) && !requireActivity().isInPictureInPictureMode) {
            // Leaving presentation mode first triggers onStateChanged, which restores the inline
            // orientation.
            if (player.controlMode().currentMode != PlayerMode.INLINE) {
                player.controlMode().exitPresentationMode()
            }
            playerControlsOverlay.hideControls()
            playerView.onPiPModeChanged(true)

            // Takes the aspect ratio from the container size. For example, 1280x720 gives
            // 1280/720, which is 16:9.
            val rational = Rational(
                playerView.playerContainer().width, playerView.playerContainer().height)
            val params = PictureInPictureParams.Builder().setAspectRatio(rational).build()
            requireActivity().enterPictureInPictureMode(params)
        }
    }

    /**
     * Phones are portrait and tablets landscape. This is applied whenever the player returns to
     * INLINE.
     */
    private fun getInitialScreenOrientation(): Int {
        return if (!requireContext().isTablet) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun reSetupPlayer() {
        setup()
    }

    /**
     * Pending channel and video requests are disposed first, so an old poll or player-data fetch
     * cannot deliver into newly chosen content. With neither a channel nor a video, nothing
     * starts.
     */
    private fun setup() {
        channelDisposable?.dispose()
        videoDisposable?.dispose()

        val channel = viewModel.channel
        val video = viewModel.video

        if (channel != null) {
            startChannel(channel)
        }
        else if (video != null) {
            startVideo(video)
        }
    }

    private fun startChannel(channel: Channel) {
        val currentlyPlaying = channel.currentlyPlaying
        val nextPlaying = channel.nextPlaying
        // Live current content beats live upcoming content, and both beat the fallback.
        var content = channel.fallbackBaseConfigEventContent // base content
        if (currentlyPlaying != null && currentlyPlaying.isLive) {
            content = currentlyPlaying.content // currently playing content
        }
        else if (nextPlaying != null && nextPlaying.isLive) {
            content = nextPlaying.content // playing soon content
        }

        playerView.onChannelChanged(channel)
        // The delay is 60 seconds when some content was found, otherwise 0, so a channel without
        // content is refetched at once.
        val delay = content?.let {
            // Comparing ids keeps each 60-second poll from restarting the stream already playing.
            if (viewModel.video?.id != it.id) {
                viewModel.video = it
                startVideo(it, true)
            }
            60L
        } ?: 0L

        channelDisposable = app.api.getChannel(channel.id).delay(delay, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchedChannel, _ ->
                // A failed fetch keeps the channel that is playing.
                viewModel.channel = fetchedChannel ?: channel
                // Re-entering setup with the refreshed channel continues the polling loop.
                setup()
            }
    }

    private fun startVideo(video: Video, disableControls: Boolean = false) {
        playerView.onVideoChanged(video)
        // The overlay is cleared immediately and again when data arrives, so a no-access view from
        // the previous video never lingers.
        playerView.playerOverlayContainer()?.removeAllViews()

        videoDisposable = viewModel.playerData(video, disableControls, app)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playerData, _ ->
                if (playerData == null) return@subscribe
                playerView.playerOverlayContainer()?.removeAllViews()
                // Pay videos need premium, Registration videos need login, and everything else,
                // including a null payment, goes on to player setup.
                if (video.payment?.type() == Video.Payment.Type.Pay && !playerData.isPremium) {
                    // Failing the player stops the previous stream before the no-access view
                    // covers it.
                    player.failWith(StateError(AVVError.create(Exception("Video Changed"))))
                    playerView.playerOverlayContainer()?.let {
                        val view = app.playerSetupDelegate.getNoAccessView(it,
                                                                           video,
                                                                           playerData.isLoggedIn,
                                                                           playerData.isPremium)
                        // Being clickable keeps touches from reaching the player underneath.
                        view.isClickable = true
                        it.addView(view)
                    }
                }
                else if (video.payment?.type() == Video.Payment.Type.Registration && !playerData.isLoggedIn) {
                    player.failWith(StateError(AVVError.create(Exception("Video Changed"))))
                    playerView.playerOverlayContainer()?.let {
                        val view = app.playerSetupDelegate.getNoAccessView(it,
                                                                           video,
                                                                           playerData.isLoggedIn,
                                                                           playerData.isPremium)
                        view.isClickable = true
                        it.addView(view)
                    }
                }
                else {
                    playerControlsOverlay.createAdditionalControls(playerData.isLoggedIn,
                                                                   playerData.isPremium,
                                                                   playerData.features)
                    // Passing this as the config callback routes later config changes to
                    // onPlayerConfigChanged.
                    player.setup(playerData.config,
                                 app.playerSetupDelegate.getConfigRequestDataCallback(
                                     playerData.authToken,
                                     playerData.isPremium,
                                     playerData.features,
                                     this))
                }
            }
    }

    override fun onVideoClick(video: Video) {
        // The view model's flag decides between the pre-access page (true) and playing directly
        // (false). Either way the channel is dropped.
        viewModel.onVideoClick(video, app) {
            viewModel.video = video
            viewModel.channel = null
            playerView.onChannelChanged(null)

            if (it) {
                // The return value is ignored. finish() acts only after picture-in-picture was
                // left.
                finish()
                app.videoPreAccessPage.startPreAccessPage(requireContext(), video)
            }
            else {
                setup()
            }
        }
    }

    /**
     * The video is cleared so startChannel always starts the channel's own content.
     */
    override fun onChannelClick(channel: Channel) {
        viewModel.video = null
        viewModel.channel = channel
        setup()
    }

    override fun onStateChanged(state: AVVPlayerState) {
        if (state is PlayerMode) {
            val activity = requireActivity()
            // The when covers both PlayerMode values, so every mode change sets an orientation.
            activity.requestedOrientation = when (state) {
                PlayerMode.INLINE -> getInitialScreenOrientation()
                PlayerMode.PRESENTATION -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }

        // On end, the video is cleared and setup reruns. A channel then restarts its live content
        // because a null id never matches, while a lone video leaves nothing to play.
        if (state is MediaPlaybackState && state == MediaPlaybackState.ENDED) {
            viewModel.video = null
            setup()
        }

        // Once playing, the close button moves from the toolbar to the controls overlay.
        if (state == MediaPlaybackState.PLAYING) {
            playerView.toggleToolbarCloseVisibility(false)
            playerControlsOverlay.toggleControllersCloseVisibility(true)
        }
    }

    override fun onPlayerConfigChanged(config: AVVConfig) {
        // Only a config for a different video acts. The newest request replaces and disposes the
        // previous one, and the result is handled exactly like a user's video click.
        if (config.videoId != viewModel.video?.id) {
            val disposable = CompositeDisposable()
            configDisposable?.dispose()
            configDisposable = disposable
            disposable.add(app.api
                .getSingleContent(config.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onVideoClick(it.data) }, { it.printStackTrace() })
            )
        }
    }

}
