/*
 * Shows one promoted video from a SinglePromotion module in an inline player, with its title and
 * description. bind destroys any earlier player and builds a new one with a controls overlay, then
 * stores the module's first video and its autoplay flag. When the view attaches, player data for
 * that video is loaded on the io scheduler. On the main thread, that data adds the overlay
 * controls and sets up the player. currentPlayingVideo prevents the same video from being set up
 * twice, and the lifecycle callbacks pass pause, resume and destroy on to the player.
 */
package ag.sportradar.android.spott.ui.module.item.singlepromotion

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.io.PlayerConfigChangedCallback
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import ag.sportradar.android.spott.ui.player.OTTPlayerControlsOverlay
import ag.sportradar.android.spott.ui.player.PlayerConfigUrlBuilder
import ag.sportradar.android.spott.ui.player.PlayerData
import ag.sportradar.android.spott.ui.player.PlayerFragmentViewModel
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.player.AVVPlayer
import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModuleSinglePromotionViewHolder(parent: ViewGroup) :
    ModuleViewHolder<Module.SinglePromotion>(parent, R.layout.module_single_promotion), PlayerConfigChangedCallback {

    /**
     * Resolved once from the parent's context; it supplies the user provider, the setup delegate
     * and the settings used for player data.
     */
    private val app: App = parent.context.getApp()

    /**
     * Null until the first bind, then replaced on every bind and destroyed on rebind and unbind.
     */
    private var player: AVVPlayer? = null

    /**
     * Holds the first entry of the bound module's content, or null when that content is empty.
     */
    private var video: Video? = null

    private var autoplay = false

    /**
     * Holds the video whose player data was last applied; it is cleared on unbind so that a later
     * attach loads data again.
     */
    private var currentPlayingVideo: Video? = null

    private var playerControlsOverlay: OTTPlayerControlsOverlay? = null

    private val playerDataViewModel = PlayerFragmentViewModel()

    override fun bind(module: Module.SinglePromotion) {
        // One holder is reused for many modules, so the player from an earlier bind is destroyed
        // before a new one is built.
        player?.destroy()

        val context = itemView.context
        playerControlsOverlay = OTTPlayerControlsOverlay(context)
        // The app's setup delegate adjusts the builder before build, so every player gets the same
        // app-wide setup.
        player = AVVPlayerBuilder(context)
            .setPlayerContainer(itemView.findViewById<FrameLayout>(R.id.playerContainer))
            .setControlOverlay(playerControlsOverlay!!)
            .also { context.getApp().playerSetupDelegate.applyPlayerSetup(it) }
            .build()

        autoplay = module.autoplay

        // Only the first video is used; an empty content list hides the whole item, although a
        // player has still been built.
        video = module.content.firstOrNull()
        if (video == null) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.title).text = video?.title
            itemView.findViewById<TextView>(R.id.description).text = video?.description
        }

        // showText controls the text block separately from whether a video exists.
        itemView.findViewById<LinearLayout>(R.id.textContainer).visibility =
            if (module.showText) View.VISIBLE else View.GONE
    }

    override fun unbind() {
        super.unbind()
        // Clearing this lets onViewAttached set up the player again after a later bind, even when
        // the video is the same.
        currentPlayingVideo = null
        player?.destroy()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        player?.onActivityResume()
        val video = this.video
        // A reattach with the same video already set up skips loading. For a different video, any
        // pending load is dropped first, so an older result cannot overwrite the new one.
        if (video != null && currentPlayingVideo != video) {
            compositeDisposable.clear()
            compositeDisposable
                .add(playerDataViewModel.playerData(video, false, app, autoplay)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { data, _ ->
                        currentPlayingVideo = video
                        // Login state, premium status and features shape the overlay controls, so
                        // they are rebuilt from each result before the player is set up.
                        playerControlsOverlay?.createAdditionalControls(
                            data.isLoggedIn,
                            data.isPremium,
                            data.features
                        )
                        // This holder is passed as the config callback, so config changes reach
                        // onPlayerConfigChanged, which does nothing with them.
                        player?.setup(
                            data.config,
                            app.playerSetupDelegate.getConfigRequestDataCallback(
                                data.authToken,
                                data.isPremium,
                                data.features,
                                this
                            )
                        )
                    })
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Detaching only pauses the player and keeps it, so the next onViewAttached resumes it.
        player?.onActivityPause()
    }

    override fun onPause() {
        super.onPause()
        player?.onActivityPause()
    }

    override fun onPlayerConfigChanged(config: AVVConfig) {}

    override fun onResume() {
        super.onResume()
        player?.onActivityResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.onActivityDestroy()
    }

    /**
     * The body blocks on each user-provider call, so this Single has to be subscribed off the main
     * thread. A missing provider or a logged-out user yields an empty token, no features and no
     * user id in the URL.
     */
    private fun playerData(
        video: Video,
        // When true, seeking, the progress bar and the time display are disabled.
        forceStartFromBeginning: Boolean,
        shouldAutoplay: Boolean
    ): Single<PlayerData> {
        return Single.create {
            // Each isDisposed check stops further work and skips onSuccess once the subscriber is
            // gone.
            if (it.isDisposed) return@create
            val builder = PlayerConfigUrlBuilder(app, video.id)
                .portal(PortalSettings.getPortalName(app))
                .language(LanguageSettings.getLanguage(app))
                .enableSeekForward(!forceStartFromBeginning)
                .enableSeekBehind(!forceStartFromBeginning)
                .enableProgressBar(!forceStartFromBeginning)
                .enableTime(!forceStartFromBeginning)
                .autoplay(shouldAutoplay)

            var isLoggedIn = false
            var authToken = ""
            var hasAuthorizationToken = false
            var features: List<PremiumFeatures.Feature> = emptyList()

            val userProvider = app.userProvider
            if (userProvider != null) {
                // Every provider call falls back to a neutral value on error, so a failure reads
                // as logged out, no user id, an empty token or no features instead of failing the
                // Single.
                isLoggedIn = userProvider.isLoggedIn().onErrorReturnItem(false).blockingGet()

                if (isLoggedIn) {
                    builder.user(userProvider.getUserData().map { it.id }.onErrorReturnItem("").blockingGet())
                    authToken = userProvider.playerAuthorizationToken(video.id).onErrorReturnItem("").blockingGet()
                    // An empty token, which is also the fallback on error, counts as having no
                    // authorization token.
                    hasAuthorizationToken = authToken.isNotEmpty()
                    features = userProvider.getPremiumFeatures().onErrorReturnItem(emptyList()).blockingGet()
                }
            }

            if (it.isDisposed) return@create
            // The setup delegate adds its own parameters after the user id and before the URL is
            // built.
            app.playerSetupDelegate.applyConfigParams(builder)

            val playerConfigUrl = AVVConfigUrl(builder.build())
            if (it.isDisposed) return@create
            it.onSuccess(
                PlayerData(
                    playerConfigUrl,
                    authToken,
                    isLoggedIn,
                    hasAuthorizationToken,
                    features
                )
            )
        }
    }
}
