/*
 * Holds the selected video and channel for the player screen and prepares the data needed to start
 * playback. playerData runs in a Single, where blocking calls check login and collect the user id,
 * auth token and premium features. It builds the config URL and emits everything as PlayerData.
 * onVideoClick checks whether a video has a pre-access page and reports the answer on the main
 * thread. dispose cancels that check.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.avvplayer.config.AVVConfigUrl

import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PlayerFragmentViewModel : ViewModel() {
    var video: Video? = null
    var channel: Channel? = null

    /**
     * Holds only the latest pre-access check, so each click and dispose cancel the previous one.
     */
    private var videoPreAccessPageDisposable: Disposable? = null

    fun dispose() {
        videoPreAccessPageDisposable?.dispose()
        videoPreAccessPageDisposable = null
    }

    /**
     * Uses blockingGet throughout, so it must be subscribed off the main thread. Every user call
     * falls back to false, "" or an empty list on error, so a failed lookup behaves like a
     * logged-out user.
     */
    fun playerData(
        video: Video,
        disableControls: Boolean,
        app: App,
        autoplay: Boolean = true
    ): Single<PlayerData> =
        Single.create { emitter ->
            if (emitter.isDisposed)
                return@create

            // Control flags are inverted. With disableControls true, all four enable parameters
            // are false and only portal, language and autoplay stay meaningful.
            val playerDataBuilder: PlayerConfigUrlBuilder = PlayerConfigUrlBuilder(
                app,
                video.id
            )
                .portal(PortalSettings.getPortalName(app))
                .language(LanguageSettings.getLanguage(app))
                .enableSeekForward(!disableControls)
                .enableSeekBehind(!disableControls)
                .enableProgressBar(!disableControls)
                .enableTime(!disableControls)
                .autoplay(autoplay)

            var userProvider: UserProvider? = null
            var isLoggedIn = false
            var authToken = ""
            var hasAuthToken = false
            var premiumFeatures: List<PremiumFeatures.Feature> = emptyList()
            // Assigns userProvider as a side effect. With no provider the defaults stand: not
            // logged in, empty token, no features.
            if (app.userProvider?.also { userProvider = it } != null) {
                isLoggedIn = userProvider?.isLoggedIn()?.onErrorReturnItem(false)?.blockingGet()
                    ?: false
                if (isLoggedIn) {
                    val userId = userProvider?.getUserData()?.map { userData -> userData.id }
                        ?.onErrorReturnItem("")?.blockingGet()
                    // The userId parameter is added only for logged-in users; a failed lookup adds
                    // it with an empty value.
                    playerDataBuilder.user(userId ?: "")
                    authToken = userProvider?.playerAuthorizationToken(video.id)
                        ?.onErrorReturnItem("")?.blockingGet() ?: ""
                    // An empty string counts as no token, whether the user has none or the request
                    // failed.
                    hasAuthToken = authToken.isNotEmpty()
                    premiumFeatures = userProvider
                        ?.getPremiumFeatures()
                        ?.onErrorReturnItem(emptyList())
                        ?.blockingGet()
                        ?: emptyList()
                }
            }

            if (emitter.isDisposed)
                return@create

            // Runs after all parameters above, so the delegate can append more to the builder
            // before the URL is built.
            app.playerSetupDelegate.applyConfigParams(playerDataBuilder)

            val playerConfigParam = AVVConfigUrl(playerDataBuilder.build())

            // Checked again after building so nothing is emitted to a subscriber that has already
            // gone.
            if (emitter.isDisposed)
                return@create

            emitter.onSuccess(
                PlayerData(
                    playerConfigParam,
                    authToken,
                    isLoggedIn,
                    hasAuthToken,
                    premiumFeatures
                )
            )
        }

    fun onVideoClick(
        video: Video,
        app: App,
        onCompleted: (Boolean) -> Unit
    ) {
        // Cancels an earlier pending check so only the latest click's onCompleted runs.
        videoPreAccessPageDisposable?.dispose()

        videoPreAccessPageDisposable = app.videoPreAccessPage.hasPreAccessPage(video)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasPreAccessPage ->
                onCompleted.invoke(hasPreAccessPage)
            }, {
                // On error onCompleted is never called.
                it.printStackTrace()
            })
    }
}
