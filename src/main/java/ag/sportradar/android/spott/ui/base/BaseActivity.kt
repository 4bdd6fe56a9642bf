/*
 * Base for activities that applies the stored language to the base context, locks orientation to
 * landscape on tablets and to portrait otherwise, and loads config and translations after
 * creation. Config comes from the App cache unless it is absent or the subclass turns caching off.
 * Otherwise it is fetched with retries, stored on the App, passed to the user provider and the
 * toolbar logo, and then given to onConfigLoaded. Translations follow the same retry pattern and
 * go to onTranslationsLoaded. Failures show an error toast whose try-again action reloads whatever
 * failed. All subscriptions share one CompositeDisposable that is disposed in onDestroy.
 */
package ag.sportradar.android.spott.ui.base

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.ui.error.ErrorToast
import ag.sportradar.android.spott.ui.error.OnTryAgainListener
import ag.sportradar.android.spott.userMessage
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class BaseActivity : AppCompatActivity(), OnTryAgainListener {

    /**
     * Keeps the bundle from onCreate for subclasses to read later.
     */
    protected var savedInstanceState: Bundle? = null

    /**
     * The lazy lookup caches its first result, including null, so it has to run after the layout
     * is set; the first use comes from onPostCreate.
     */
    private val loadingProgress: ContentLoadingProgressBar? by lazy { findViewById(R.id.loadingProgress) }

    protected val app: App by lazy { application as App }

    protected val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageSettings.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = getInitialScreenOrientation()
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so views such as loadingProgress and toolbarLogo set up by
        // subclasses can already be found.
        loadConfig()
        loadTranslations()
    }

    override fun onNewIntent(intent: Intent) {
        // The intent is replaced before the config reload, so code running from onConfigLoaded
        // sees the new intent.
        setIntent(intent)
        super.onNewIntent(intent)
        loadConfig()
    }

    override fun onDestroy() {
        // Disposing cancels pending requests, so their callbacks never reach a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onTryAgain() {
        loadConfig()
    }

    protected fun getInitialScreenOrientation(): Int =
        if (isTablet) SCREEN_ORIENTATION_LANDSCAPE else SCREEN_ORIENTATION_PORTRAIT

    protected fun displayError(error: Throwable, tryAgainListener: OnTryAgainListener = this) {
        // Prefers the app's own content view and falls back to the platform content frame; a plain
        // toast is shown only if neither exists.
        val rootView = findViewById<View>(R.id.content) ?: findViewById(android.R.id.content)
        if (rootView != null) {
            ErrorToast(rootView, error, tryAgainListener).show()
        } else {
            Toast.makeText(this, error.userMessage(this), Toast.LENGTH_LONG).show()
        }
    }

    open fun loading(show: Boolean) {
        if (show) loadingProgress?.show() else loadingProgress?.hide()
    }

    private fun loadConfig() {
        val config = app.config
        // Goes to the network only when nothing is cached or the subclass opts out of the cache;
        // otherwise the cached config is delivered at once on the calling thread.
        if (config == null || !useCachedData()) {
            loading(true)
            disposables.add(
                app.api.getConfig()
                    .retry(RETRY_COUNT)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { config ->
                            app.config = config
                            loading(false)
                            // The user provider is optional and is skipped when null.
                            app.userProvider?.onConfigLoaded(config)
                            loadToolbarLogo(config)
                            onConfigLoaded(config)
                        },
                        {
                            loading(false)
                            displayError(it)
                        }
                    )
            )
        } else {
            loading(false)
            loadToolbarLogo(config)
            onConfigLoaded(config)
        }
    }

    internal fun loadTranslations() {
        disposables.add(
            TranslationManager.get(useCachedData())
                .retry(RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data, throwable ->
                    if (data != null) {
                        onTranslationsLoaded(data)
                    } else {
                        // When there is no data and no throwable, a generic exception is shown;
                        // its try-again action reloads only the translations, not the config.
                        displayError(
                            throwable ?: Exception("Translations couldn't be load"),
                            object : OnTryAgainListener {
                                override fun onTryAgain() {
                                    loadTranslations()
                                }
                            }
                        )
                    }
                }
        )
    }

    /**
     * Overriding this to return false forces a fresh config fetch and passes false to
     * TranslationManager.get.
     */
    open fun useCachedData(): Boolean = true

    abstract fun onConfigLoaded(config: Config)

    abstract fun onTranslationsLoaded(data: TranslationsData)

    private fun loadToolbarLogo(config: Config) {
        findViewById<ImageView>(R.id.toolbarLogo)
            ?.let { imageView -> app.toolbarUi.bindToolbarLogo(imageView, config, this) }
    }


}

/**
 * Resubscriptions after the first failure, so each request makes up to four attempts.
 */
private const val RETRY_COUNT = 3L
