/*
 * Builds the player's control overlay: onCreateControls inflates the controls layout, hands the
 * library-driven views to the AVV control binding, then sets up the picture-in-picture, fullscreen
 * and close buttons. How those buttons behave depends on the host: a PlayerFragment if one was
 * passed, otherwise whether the context is a PlayerActivity. The inflated view, binding and config
 * are kept in fields so that createAdditionalControls can rebuild the extra buttons whenever login
 * or premium state changes. Calls made before the overlay exists only cache that state, and
 * onCreateControls replays it. hideControls must not run before onCreateControls.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.getApp
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.controls.AVVControlOverlayDelegate
import ag.sportradar.avvplayer.player.controls.AVVDefaultPlayerControlsObserver
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlBinding
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlVisibilityV2
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.tracks.AVVTracks
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class OTTPlayerControlsOverlay(
    private val context: Context,
    private val playerFragment: PlayerFragment? = null
) : AVVControlOverlayDelegate {

    /**
     * Assigned only at the end of onCreateControls, so calling hideControls before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controlsVisibility: AVVPlayerControlVisibilityV2

    /**
     * These three stay null until onCreateControls runs, and createAdditionalControls skips the
     * delegate call while any of them is null.
     */
    private var view: View? = null
    private var controlBinding: AVVPlayerControlBinding? = null
    private var config: AVVConfig? = null

    /**
     * Last state given to createAdditionalControls, replayed by onCreateControls so values set
     * before the view existed still take effect.
     */
    private var isPremium = false
    private var isLoggedIn = false
    private var features: List<PremiumFeatures.Feature> = emptyList()

    override fun onCreateControls(
        parent: ViewGroup,
        controlBinding: AVVPlayerControlBinding,
        mediaControllable: MediaControllable,
        modeControllable: AVVModeControllable,
        config: AVVConfig
    ): View {
        // Stored before the createAdditionalControls call below, which reads these fields and
        // would otherwise do nothing.
        this.controlBinding = controlBinding
        this.config = config

        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.ott_player_controls, parent, false)
        this.view = view

        bindControls(controlBinding, view, config.skin)

        // With a fragment host, the fullscreen button is always shown and close finishes the
        // activity through the fragment.
        if (playerFragment != null) {
            // Picture-in-picture needs API 26 (O) and the device feature; "== true" treats a
            // detached fragment, whose activity is null, as unsupported.
            val isPiPSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && playerFragment.activity?.packageManager?.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            ) == true

            view.findViewById<ImageView>(R.id.pipButton).visibility =
                if (isPiPSupported) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            view.findViewById<ImageView>(R.id.pipButton).setOnClickListener { playerFragment.startPiPMode() }
            view.findViewById<ImageView>(R.id.fullscreenButton).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.closeButton).setOnClickListener { playerFragment.finishActivity() }
        } else {
            // Without a fragment, the PiP and fullscreen buttons are shown only when the context
            // is a PlayerActivity, and the click handlers use a nullable cast, so clicks do
            // nothing on any other context.
            val isInPlayerActivity = this.context is PlayerActivity

            val isPiPSupported = isInPlayerActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            )
            view.findViewById<ImageView>(R.id.pipButton).visibility =
                if (isPiPSupported) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            view.findViewById<ImageView>(R.id.pipButton)
                .setOnClickListener { (context as? PlayerActivity)?.startPiPMode() }
            view.findViewById<ImageView>(R.id.fullscreenButton).visibility =
                if (isInPlayerActivity) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            view.findViewById<ImageView>(R.id.closeButton).setOnClickListener { (context as? PlayerActivity)?.finish() }
        }

        // The icon is chosen once, from the mode at creation time: INLINE shows the enter icon and
        // PRESENTATION shows the exit icon.
        view.findViewById<ImageView>(R.id.fullscreenButton).setImageResource(
            when (modeControllable.currentMode) {
                PlayerMode.INLINE -> R.drawable.ic_avv_fullscreen_enter
                PlayerMode.PRESENTATION -> R.drawable.ic_avv_fullscreen_exit
            }
        )

        // Replays any login, premium and feature state cached before the view existed, now that
        // view, binding and config are all set.
        createAdditionalControls(isLoggedIn, isPremium, features)

        // The cast requires the layout's root to be a ViewGroup. The inner controls layout is the
        // part that gets shown and hidden.
        controlsVisibility = AVVPlayerControlVisibilityV2(
            view as ViewGroup,
            view.findViewById<ConstraintLayout>(R.id.controls),
            500L,
            3000L
        )

        return view
    }

    /**
     * Each view is looked up by ID in the inflated layout and bound with the skin, so every ID
     * used here must exist in ott_player_controls. A missing one leaves null in a non-null local
     * and fails at once.
     */
    private fun bindControls(controlBinding: AVVPlayerControlBinding, view: View, skin: Skin) {
        controlBinding.bindChromecastButton(view.findViewById(R.id.castButton))

        val timeBar: AVVTimebar = view.findViewById(R.id.timeBar)
        controlBinding.bindTimeBar(timeBar, skin)

        val durationView: TextView = view.findViewById(R.id.duration)
        controlBinding.bindDurationView(durationView, skin)

        val positionView: TextView = view.findViewById(R.id.position)
        controlBinding.bindPositionView(positionView, skin)

        val fastForwardButton: ImageView = view.findViewById(R.id.fastForwardButton)
        controlBinding.bindFastForwardButton(fastForwardButton, skin)

        val rewindButton: ImageView = view.findViewById(R.id.rewindButton)
        controlBinding.bindRewindButton(rewindButton, skin)

        val fullscreenButton: ImageView = view.findViewById(R.id.fullscreenButton)
        controlBinding.bindFullscreenButton(
            fullscreenButton,
            ag.sportradar.avvplayer.R.drawable.ic_avv_fullscreen_enter,
            ag.sportradar.avvplayer.R.drawable.ic_avv_fullscreen_exit,
            skin
        )

        val playPauseButton: ImageView = view.findViewById(R.id.playPauseButton)
        controlBinding.bindPlayPauseButton(
            playPauseButton,
            ag.sportradar.avvplayer.R.drawable.ic_avv_play,
            ag.sportradar.avvplayer.R.drawable.ic_avv_pause,
            skin
        )

        // Hides the whole subtitle container when the stream has no subtitle tracks, then lets the
        // default observer run its own handling.
        controlBinding.attachPlayerControlsObserver(object : AVVDefaultPlayerControlsObserver() {

            override fun onTracksChanged(tracks: AVVTracks) {
                view.findViewById<LinearLayout>(R.id.subTitleContainer).visibility =
                    if (tracks.subtitleTracks.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                super.onTracksChanged(tracks)
            }
        })

        val subtitleOptionsTitle: View = view.findViewById(R.id.subtitleOptionsTitle)
        val subtitleOptions: LinearLayout = view.findViewById(R.id.subtitleOptions)
        // The binding fills subtitleOptions with one avv_item_language row per track, using the
        // given title view.
        controlBinding.bindSubtitleSelectionView(
            subtitleOptionsTitle,
            subtitleOptions,
            R.layout.avv_item_language,
            skin
        )
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
        mediaControllable: MediaControllable,
        config: AVVConfig?
    ) {

    }

    fun hideControls() {
        controlsVisibility.hideControlImmediately()
    }

    /**
     * INVISIBLE, unlike GONE, keeps the button's space, so neighbouring views don't shift. Before
     * onCreateControls the view is null and this does nothing.
     */
    fun toggleControllersCloseVisibility(show: Boolean) {
        view?.findViewById<ImageView>(R.id.closeButton)?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * The flags are stored first so that a call made before onCreateControls is applied later. The
     * actual buttons are built by the app-wide playerUiDelegate.
     */
    fun createAdditionalControls(isLoggedIn: Boolean, isPremium: Boolean, features: List<PremiumFeatures.Feature>) {
        this.isLoggedIn = isLoggedIn
        this.isPremium = isPremium
        this.features = features

        val view = this.view
        val controlBinding = this.controlBinding
        val config = this.config
        if(view != null && controlBinding != null && config != null) {
            context.getApp().playerUiDelegate.createAdditionalControls(view, controlBinding, config, isLoggedIn, isPremium, features)
        }
    }
}
