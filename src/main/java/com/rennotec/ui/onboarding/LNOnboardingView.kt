/*
 * Shows the login onboarding screen: a looping intro video behind two buttons, one handing login
 * to the framework callback and one opening the explore tour. While attached to a window it
 * fetches config and translations on an IO thread, receives them on the main thread and relabels
 * the buttons from the translations. Detaching cancels any fetch still pending.
 */
package com.rennotec.ui.onboarding

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.getRawPath
import ag.sportradar.android.spott.ui.onboarding.OnboardingCallback
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import com.google.android.material.button.MaterialButton
import com.rennotec.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LNOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set by LNOnboarding.createView after construction and read only when clicked, so a click
     * before it is set does nothing.
     */
    var callback: OnboardingCallback? = null

    var translationsData: TranslationsData? = null

    private val compositeDisposable = CompositeDisposable()

    init {
        View.inflate(context, R.layout.ln_onboarding, this)
        prepareBackgroundVideo()

        findViewById<MaterialButton>(R.id.loginButton).setOnClickListener { callback?.onLoginButtonClicked() }
        findViewById<MaterialButton>(R.id.exploreButton).setOnClickListener {
            OnBoardingExploreActivity.start(context)
        }
    }

    private fun prepareBackgroundVideo() {
        findViewById<VideoView>(R.id.videoView).setVideoURI(context.getRawPath(R.raw.app_intro))
        // Playback starts only once the video source is prepared, and looping makes it repeat
        // until the view goes away.
        findViewById<VideoView>(R.id.videoView).setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Both requests run again on every attach, and errors are only printed, so the buttons
        // keep their layout labels.
        compositeDisposable.add(
            context.app
                .api
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigLoaded, Throwable::printStackTrace)
        )

        compositeDisposable.add(
            context.app
                .api
                .getTranslations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTranslationsLoaded, Throwable::printStackTrace)
        )
    }

    override fun onDetachedFromWindow() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // attach can subscribe again.
        compositeDisposable.clear()

        super.onDetachedFromWindow()
    }

    private fun onConfigLoaded(config: Config) {

    }

    private fun onTranslationsLoaded(translationsData: TranslationsData) {
        this.translationsData = translationsData

        // A missing login key keeps the button's current text, while a missing explore key falls
        // back to a string resource.
        with(findViewById<MaterialButton>(R.id.loginButton)) {
            text =
                translationsData["mobile_app_app_login_login_button_title"] ?: text
        }

        with(findViewById<MaterialButton>(R.id.exploreButton)) {
            text =
                translationsData["mobile_app_app_onboarding_explore"]
                    ?: this@LNOnboardingView.context.getString(R.string.explore_livenow)
        }
    }
}
