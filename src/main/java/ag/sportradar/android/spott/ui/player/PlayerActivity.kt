/*
 * Hosts a player screen that plays either one video or a channel, and a channel takes precedence
 * when both are present. onCreate restores the item from saved state or the launch intent and
 * builds the player; setup() then cancels pending loads and starts either startChannel or
 * startVideo. setup() runs again after new intents, activity results, clicks, channel refreshes
 * and playback end. startChannel picks the channel's live content, plays it with controls disabled
 * and refetches the channel after a delay, which feeds back into setup. startVideo asks the view
 * model for login and premium state, then either configures the player or blocks it with a
 * no-access overlay; player state callbacks also drive screen orientation and the
 * picture-in-picture back-stack handling.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.PlayerConfigChangedCallback
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.listener.OnChannelClickListener
import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.player.AVVPlayer
import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.mediasession.MediaPlaybackState
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObserver
import ag.sportradar.avvplayer.player.states.StateError

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.MenuItem
import android.view.WindowManager
import android.app.PictureInPictureParams

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Clicks from the view's lists, player state changes and player config changes all write the same
 * video and channel fields and then go through setup().
 */
class PlayerActivity : BaseActivity(),
    OnVideoClickListener,
    OnChannelClickListener,
    AVVStateObserver,
    PlayerConfigChangedCallback {

    /**
     * Created by playerUiDelegate in onCreate, so it must not be touched before then.
     */
    private lateinit var view: PlayerView
    private lateinit var player: AVVPlayer
    /**
     * Built at field initialisation with this activity as context, before onCreate, so it can be
     * handed to the player builder.
     */
    private val playerControlsOverlay = OTTPlayerControlsOverlay(context = this)

    private val playerDataViewModel by viewModels<PlayerFragmentViewModel>()

    /**
     * Each request type keeps its own handle so a new request cancels only its own predecessor;
     * onDestroy disposes all three.
     */
    private var channelDisposable: Disposable? = null
    private var videoDisposable: Disposable? = null
    private var videoPreAccessPageDisposable: Disposable? = null

    /**
     * Set by onNewIntent so the onResume that follows skips player.onActivityResume, since setup
     * has already reloaded; onResume clears it again.
     */
    private var onNewIntent: Boolean = false
    /**
     * Becomes true once the window leaves picture-in-picture; from then on onStop removes the task
     * and finish() relaunches MainActivity.
     */
    private var backStackLost: Boolean = false

    /**
     * setup() prefers channel when both fields are set, and startChannel overwrites video with the
     * channel's current content.
     */
    private var video: Video? = null
    private var channel: Channel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = app.playerUiDelegate.create(this)
        setContentView(view.view())

        // Saved state wins over the launch extra, so after a rotation the item chosen later
        // through a click or a channel refresh is kept rather than the one the activity was
        // started with.
        video = savedInstanceState?.getSerializable(TYPE_VIDEO) as Video? ?: intent.getSerializableExtra(TYPE_VIDEO) as Video?
        channel = savedInstanceState?.getSerializable(TYPE_CHANNEL) as Channel? ?: intent.getSerializableExtra(TYPE_CHANNEL) as Channel?
        if (channel != null) {
            // Clearing video makes startChannel see its content as new and start it instead of
            // just scheduling a refresh.
            video = null
        }

        val builder = AVVPlayerBuilder(this)
            .setPlayerContainer(view.playerContainer())
            .setControlOverlay(playerControlsOverlay)

        // The delegate may adjust the builder before build(); the state observer can only be
        // attached once the player exists.
        app.playerSetupDelegate.applyPlayerSetup(builder)
        player = builder.build()

        player.addStateObserver(this@PlayerActivity)

        // Read only at creation; a later onNewIntent does not re-check it.
        if (intent.getBooleanExtra(FLAG_FULLSCREEN, false)) {
            player.controlMode().enterPresentationMode()
        }

        createToolbar()
    }

    override fun onNewIntent(intent: Intent) {
        onNewIntent = true
        super.onNewIntent(intent)
        // The safe casts yield null for missing extras, so a new intent carrying only a video
        // clears any previous channel and vice versa.
        video = intent?.getSerializableExtra(TYPE_VIDEO) as? Video
        channel = intent?.getSerializableExtra(TYPE_CHANNEL) as? Channel
        setup()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        view.onCreate(savedInstanceState)
        // Runs after view.onCreate so the view is ready before the first content load.
        setup()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current fields, which clicks or channel refreshes may have changed since
        // launch; onCreate reads them back first.
        outState.putSerializable(TYPE_VIDEO, video)
        outState.putSerializable(TYPE_CHANNEL, channel)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resume is skipped right after onNewIntent, where setup already reloaded, and while in
        // picture-in-picture.
        if (!onNewIntent && !isInPiPMode()) {
            player.onActivityResume()
        }
        onNewIntent = false
    }

    override fun onStop() {
        super.onStop()
        player.onActivityPause()
        // After picture-in-picture was left, stopping the activity removes the whole task unless
        // it is already finishing.
        if (backStackLost && !isFinishing) {
            finishAndRemoveTask()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both request codes lead back to setup; under 3001 the result code instead chooses
        // between reloading, login and registration, and any other result code does nothing.
        when (requestCode) {
            3001 -> {
                when (resultCode) {
                    40001,
                    40003 ->
                        setup()
                    40002,
                    40005 ->
                        LoginActivity.start(this)
                    40006 ->
                        RegisterActivity.start(this)
                }
            }

            3002 ->
                setup()
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Short-circuit order means isInPictureInPictureMode is only read on API 26+ devices that
     * declare the picture-in-picture feature.
     */
    private fun isInPiPMode() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
            isInPictureInPictureMode

    override fun onDestroy() {
        view.onDestroy()
        player.onActivityDestroy()
        // Disposing pending requests keeps their callbacks from touching the destroyed view and
        // player.
        videoDisposable?.dispose()
        videoDisposable = null
        channelDisposable?.dispose()
        channelDisposable = null
        videoPreAccessPageDisposable?.dispose()
        videoPreAccessPageDisposable = null
        super.onDestroy()
    }

    override fun finish() {
        // Once the back stack is lost and the pre-access page is not mandatory, the task is
        // removed and MainActivity is started as a fresh task, so going back lands on the main
        // screen; the toolbar up button also goes through here.
        if (backStackLost && !app.videoPreAccessPage.isMandatory) {
            finishAndRemoveTask()
            startActivity(Intent.makeRestartActivityTask(ComponentName(this, MainActivity::class.java)))
        } else {
            super.finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        // Only leaving picture-in-picture is handled here; entering is announced to the view by
        // startPiPMode itself.
        if (!isInPictureInPictureMode) {
            backStackLost = true
            view.onPiPModeChanged(isInPictureInPictureMode)
        }
    }

    override fun onConfigLoaded(config: Config) {
        view.onConfigLoaded(config)
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
    }

    private fun createToolbar() {
        // The layout may lack a toolbar; when it exists it gets an up arrow, handled in
        // onOptionsItemSelected, and a blank title.
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = ""
        }
    }

    private fun setup() {
        // Cancelling both pending loads first stops an older channel refresh or video load from
        // landing after the new one starts.
        channelDisposable?.dispose()
        videoDisposable?.dispose()

        if (channel != null) {
            startChannel(channel!!)
        } else if (video != null) {
            startVideo(video!!)
        }
    }

    private fun startChannel(channel: Channel) {
        val currentEvent = channel.currentlyPlaying
        val nextEvent = channel.nextPlaying

        // Picks the current event if it is live, else the next event if it is live, else the
        // channel's fallback content; for example, a non-live current event with a live next event
        // plays the next event.
        val content = when {
            currentEvent != null && currentEvent.isLive -> {
                currentEvent.content
            }
            nextEvent != null && nextEvent.isLive -> {
                nextEvent.content
            }
            else -> {
                channel.fallbackBaseConfigEventContent
            }
        }

        view.onChannelChanged(channel)

        // Null content refetches the channel with no delay; new content is started with controls
        // disabled and refreshed after 60 seconds; unchanged content keeps playing and is only
        // refreshed.
        val updateDelay = when {
            content == null -> 0L
            video == null || video!!.id != content.id -> {
                video = content
                startVideo(video!!, disableControls = true)
                60L // Update Channel object every 60 seconds
            }
            else -> 60L // Update Channel object every 60 seconds
        }

        // Each result replaces the channel and calls setup, which disposes this handle and calls
        // startChannel again, so refreshing repeats until the activity is destroyed or another
        // item is chosen. On a failed fetch updatedChannel is null, so setup plays the last chosen
        // content as a plain video.
        channelDisposable = app.api
            .getChannel(channel.id)
            .delay(updateDelay, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updatedChannel: Channel?, throwable: Throwable? ->
                this@PlayerActivity.channel = updatedChannel
                setup()
            })
    }

    private fun startVideo(video: Video, disableControls: Boolean = false) {
        view.onVideoChanged(video)

        // Clearing at once keeps an earlier no-access view from covering the new video while its
        // data loads.
        view.playerOverlayContainer()?.removeAllViews()

        videoDisposable = playerDataViewModel.playerData(video, disableControls, app)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playerData, throwable ->
                if (playerData == null) return@subscribe
                view.playerOverlayContainer()?.removeAllViews()
                // Pay videos need premium and Registration videos need login; for example, a
                // logged-in non-premium user can watch a Registration video but gets the no-access
                // view for a Pay one.
                if (video.payment?.type() == Video.Payment.Type.Pay && !playerData.isPremium) {
                    // Stops whatever was playing before the no-access view is shown.
                    player.failWith(StateError(AVVError.create(Exception("Video Changed"))))
                    view.playerOverlayContainer()?.let { playerOverlay ->
                        app.playerSetupDelegate.getNoAccessView(
                            playerOverlay,
                            video,
                            playerData.isLoggedIn,
                            playerData.isPremium
                        ).also { view ->
                            view.isClickable = true
                            // Made clickable so touches do not fall through to the player beneath.
                            playerOverlay.addView(view)
                        }
                    }
                } else if (video.payment?.type() == Video.Payment.Type.Registration && !playerData.isLoggedIn) {
                    player.failWith(StateError(AVVError.create(Exception("Video Changed"))))
                    view.playerOverlayContainer()?.let { playerOverlay ->
                        app.playerSetupDelegate.getNoAccessView(
                            playerOverlay,
                            video,
                            playerData.isLoggedIn,
                            playerData.isPremium
                        ).also { view ->
                            view.isClickable = true
                            playerOverlay.addView(view)
                        }
                    }
                } else {
                    // Extra controls depend on login, premium and the user's features, so they are
                    // rebuilt for every video that is allowed to play.
                    playerControlsOverlay.createAdditionalControls(playerData.isLoggedIn, playerData.isPremium, playerData.features)

                    // Passing this activity as the callback makes the player report config changes
                    // to onPlayerConfigChanged.
                    player.setup(
                        playerData.config,
                        app.playerSetupDelegate.getConfigRequestDataCallback(
                            playerData.authToken,
                            playerData.isPremium,
                            playerData.features,
                            this
                        )
                    )
                }
            }
    }

    private fun playerData(video: Video, disableControls: Boolean): Single<PlayerData> {
        return Single.create { emitter ->
            if (emitter.isDisposed) return@create
            val configUrlBuilder = PlayerConfigUrlBuilder(app, video.id)
                .portal(PortalSettings.getPortalName(app))
                .language(LanguageSettings.getLanguage(app))
                .enableSeekForward(!disableControls)
                .enableSeekBehind(!disableControls)
                .enableProgressBar(!disableControls)
                .enableTime(!disableControls)
                .autoplay(true)

            var features: List<PremiumFeatures.Feature> = listOf()
            var playerToken = ""
            var isLoggedIn = false
            var isPremium = false

            app.userProvider?.apply {
                isLoggedIn = this.isLoggedIn().onErrorReturnItem(false).blockingGet()

                if (isLoggedIn) {
                    val userId: String = getUserData().map { it.id }.onErrorReturnItem("").blockingGet()
                    configUrlBuilder.user(userId)
                    playerToken = playerAuthorizationToken(video.id).onErrorReturnItem("").blockingGet()
                    isPremium = playerToken.isNotEmpty()
                    features = getPremiumFeatures().onErrorReturnItem(listOf()).blockingGet()
                }
            }

            if (emitter.isDisposed) return@create
            app.playerSetupDelegate.applyConfigParams(configUrlBuilder)

            val config = AVVConfigUrl(configUrlBuilder.build())
            if (emitter.isDisposed) return@create
            emitter.onSuccess(PlayerData(config, playerToken, isLoggedIn, isPremium, features))
        }
    }

    override fun onVideoClick(video: Video) {
        // Only the latest click acts; an earlier pending pre-access check is cancelled.
        videoPreAccessPageDisposable?.dispose()
        videoPreAccessPageDisposable = app.videoPreAccessPage.hasPreAccessPage(video)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isPreAccessAvailable ->
                this.video = video
                // Clearing the channel stops the channel refresh loop on the next setup and tells
                // the view no channel is active.
                channel = null

                view.onChannelChanged(channel)

                if (isPreAccessAvailable) {
                    // With a pre-access page the player closes and hands the video to that page
                    // instead of playing it; errors are only printed and the current content keeps
                    // playing.
                    finish()
                    app.videoPreAccessPage.startPreAccessPage(this, video)
                } else {
                    setup()
                }
            }, {
                it.printStackTrace()
            })
    }

    override fun onChannelClick(channel: Channel) {
        // Unlike a video click, a channel click goes to setup at once, without a pre-access check.
        video = null
        this@PlayerActivity.channel = channel
        setup()
    }

    override fun onStateChanged(state: AVVPlayerState) {
        if (state is PlayerMode) {
            // Inline mode restores the initial orientation and presentation mode forces sensor
            // landscape.
            requestedOrientation = when (state) {
                PlayerMode.INLINE -> getInitialScreenOrientation()
                PlayerMode.PRESENTATION -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else if (state is MediaPlaybackState && state == MediaPlaybackState.ENDED) {
            // With a channel set, clearing video makes the next startChannel restart its content;
            // with no channel, nothing further plays.
            video = null
            setup()
        }

        if (state == MediaPlaybackState.PLAYING) {
            // While playing, the toolbar's close control gives way to the one inside the player
            // controls.
            view.toggleToolbarCloseVisibility(false)
            playerControlsOverlay.toggleControllersCloseVisibility(true)
        }
    }

    fun startPiPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
            !isInPictureInPictureMode
        ) {
            // Presentation mode is left first so the container has its inline size before the
            // aspect ratio is measured.
            if (player.controlMode().currentMode != PlayerMode.INLINE) {
                player.controlMode().exitPresentationMode()
            }
            playerControlsOverlay.hideControls()
            view.onPiPModeChanged(true)
            val vidWidth = view.playerContainer().width
            val vidHeight = view.playerContainer().height
            // The window keeps the container's shape, for example 1080 by 608 pixels gives a ratio
            // of 1080/608.
            val aspectRatio = Rational(vidWidth, vidHeight)
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build())
        }
    }

    override fun onPlayerConfigChanged(config: AVVConfig) {
        val videoId = config.videoId
        // Only a different video id triggers a content lookup, and the result goes through
        // onVideoClick, so the same pre-access check applies.
        if (video == null || videoId != video!!.id) {
            disposables.add(
                app.api.getSingleContent(config.videoId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ singleContentResult ->
                        onVideoClick(singleContentResult.data)
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                    })
            )
        }
    }

    companion object {
        /**
         * Keys shared by the start helpers, onCreate, onNewIntent and onSaveInstanceState.
         */
        private const val TYPE_VIDEO = "video_"
        private const val TYPE_CHANNEL = "channel_"
        private const val FLAG_FULLSCREEN = "flag_fullscreen_"
        private const val FLAG_FULLSCREEN_ONLY = "flag_fullscreeen_only_"

        fun start(context: Context, video: Video) {
            context.startActivity(
                Intent(context, PlayerActivity::class.java).apply {
                    putExtra(TYPE_VIDEO, video)
                }
            )
        }

        /**
         * FLAG_FULLSCREEN makes onCreate switch the player into presentation mode right away.
         */
        fun startFullScreen(context: Context, video: Video, isFullScreenOnly: Boolean = true) {
            context.startActivity(
                Intent(context, PlayerActivity::class.java).apply {
                    putExtra(TYPE_VIDEO, video)
                    putExtra(FLAG_FULLSCREEN, true)
                    putExtra(FLAG_FULLSCREEN_ONLY, isFullScreenOnly)
                }
            )
        }

        /**
         * With a channel extra, onCreate ignores any video and setup starts the channel loop.
         */
        fun start(context: Context, channel: Channel) {
            context.startActivity(
                Intent(context, PlayerActivity::class.java).apply {
                    putExtra(TYPE_CHANNEL, channel)
                }
            )
        }
    }
}
