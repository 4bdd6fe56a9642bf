/*
 * Shows the splash screen and moves on only when four things hold: the config is loaded, the
 * translations are loaded, a 2-second timer has fired, and the SplashUi custom timer has finished.
 * Each of these signals calls tryToStartMainContent, so whichever arrives last starts the chain.
 * The chain runs in this order: update popup, then onboarding, then the login and premium checks,
 * and finally MainActivity. When the config arrives, the language and portal are chosen once and
 * flagged in the default shared preferences. Async steps run on the io scheduler, deliver results
 * on the main thread, and are added to disposables.
 */
package ag.sportradar.android.spott.ui.splash

import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.onboarding.OnboardingActivity
import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.product.ProductsActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity
import ag.sportradar.android.spott.util.DeeplinkUtils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.appcompat.app.AlertDialog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    /**
     * Set only by the delayed emission in startTimer. A new timer starts on every resume, and the
     * guard there makes every timer after the first do nothing.
     */
    private var timerFinished = false
    /**
     * When hasCustomTimer is true, nothing in this class sets this flag until
     * onCustomTimerFinished is called, so the chain waits for it.
     */
    private var customTimerFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(app.splashUi.layoutRes)
        FirebaseAnalytics(this).onAppOpen()
        // Runs after setContentView, so the hook sees the inflated splash layout.
        app.splashUi.onCreate(this)
        checkNotificationsDeepLink()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate follows onCreate, so SplashUi.onCreate has already run by this point.
        if (!app.splashUi.hasCustomTimer()) {
            onCustomTimerFinished()
        }
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For request 3001, results 40005 and 40006 open login and register. Any other result
            // re-enters the gate, which restarts the chain from the update check if all four
            // conditions still hold.
            3001 -> when (resultCode) {
                40005 -> LoginActivity.start(this)
                40006 -> RegisterActivity.start(this)
                else -> tryToStartMainContent()
            }
            3002 -> if (resultCode == 40002) {
                LoginActivity.start(this)
            } else {
                tryToStartMainContent()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * Language and portal are stored before the gate is tried, so both are set before the chain
     * can reach MainActivity.
     */
    override fun onConfigLoaded(config: Config) {
        initLanguage(config)
        initPortal(config)
        tryToStartMainContent()
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
        tryToStartMainContent()
    }

    private fun checkNotificationsDeepLink() {
        DeeplinkUtils.prepareFromIntent(intent)
    }

    private fun hideSystemUI() {
        // This is reapplied on every focus gain, so the bars are hidden again whenever the window
        // comes back.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun startTimer() {
        // The emitted value is never read; only the 2-second delay matters.
        disposables.add(Single.just(42)
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                if (!timerFinished) {
                    timerFinished = true
                    tryToStartMainContent()
                }
            }
            .subscribe())
    }

    private fun initLanguage(config: Config) {
        // With no languages, the flag stays unset, so a later config can still do the
        // initialization.
        if (config.data.languages.isEmpty()) {
            return
        }
        val context = this@SplashActivity
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // This runs once per install. Later launches keep the stored language even if the device
        // locale changes.
        if(preferences.getBoolean("InitializedLanguage", false)) {
            return
        }
        // Example: with device language "de" and config languages [en, de], "de" is picked. With
        // device language "fr", the first entry, "en", is picked.
        val language = config.data.languages.firstOrNull { it.iso_code == Locale.getDefault().language }
            ?: config.data.languages.first()

        LanguageSettings.setLanguage(context, language.iso_code)
        preferences.edit().putBoolean("InitializedLanguage", true).apply()
    }

    private fun initPortal(config: Config) {
        val portals = config.data.portals
        if (portals.isEmpty()) {
            return
        }

        val context = this@SplashActivity
        val currentPortalId = PortalSettings.getPortalId(context)
        val currenPortal = portals.firstOrNull { it.id == currentPortalId }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Runs on first setup, or when the stored portal id matches no portal in this config.
        if(!preferences.getBoolean("InitializedPortal", false) || currenPortal == null) {
            var country = Locale.getDefault().country
            val headers = config.responeHeaders
            val ip_country = headers?.get("x-country-code")?.firstOrNull()
            // Priority order: device country, then the first x-country-code response header value,
            // then the portal flagged default, then the first portal. Example: device "AT", header
            // "DE", portals [CH(default), DE] gives DE.
            val portal = portals.firstOrNull { it.portal == country }
                ?: portals.firstOrNull { it.portal == ip_country }
                ?: portals.firstOrNull { it.default == true }
                ?: portals.first()
            PortalSettings.setPortal(context, portal)
            preferences.edit().putBoolean("InitializedPortal", true).apply()
        }
    }

    private fun tryToStartMainContent() {
        val configLoaded = app.config != null
        val translationsLoaded = TranslationManager.data != null
        // Calls can repeat after all four flags are true, and each such call re-runs checkUpdate.
        if (configLoaded && translationsLoaded && timerFinished && customTimerFinished) {
            checkUpdate()
        }
    }

    private fun checkUpdate() {
        val updateCheck = app.config?.data?.updateCheck?.android
        val translations = TranslationManager.data
        // The installed versionCode is compared against the configured android build number.
        val pi = packageManager.getPackageInfo(packageName, 0)
        val currentVersion = pi.versionCode
        // Example: build 120 against installed 118 shows the popup. Build 118 or lower, an
        // inactive check, or a missing check skips it.
        val showPopup =updateCheck != null && updateCheck.active && updateCheck.build > currentVersion
        if (translations != null && showPopup) {
            // The editorial fields are translation keys, resolved through TranslationManager.
            val title = translations[updateCheck.editorial.title]
            val message = translations[updateCheck.editorial.text]
            val closeText = translations[updateCheck.editorial.closeButton]
            val storeText = translations[updateCheck.editorial.storeButton]

            // The dialog is not cancelable, so the user must pick one of its two buttons.
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(closeText) { dialogInterface, _ ->
                    if (updateCheck.ignorable) {
                        checkOnboarding()
                    } else {
                        finish()
                    }
                }
                .setPositiveButton(storeText) { dialogInterface, _ ->
                    val url = Uri.parse(updateCheck.storeLink)
                    // If no app handles the configured storeLink, this falls back to the Play
                    // Store web page for this package.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }
                    // The splash closes after either store attempt.
                    finish()
                }
                .create().show()
        } else {
            checkOnboarding()
        }
    }

    private fun checkOnboarding() {
        val onboarding = app.onboarding
        // Without an onboarding provider, the flow goes straight to the user checks.
        if (onboarding == null) {
            checkUser()
        } else {
            disposables.add(
                onboarding
                    .isCompleted()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onboardingCompleted, error ->
                        if (onboardingCompleted == true) {
                            checkUser()
                        } else {
                            OnboardingActivity.start(this)
                            finish()
                        }
                    }
            )
        }
    }

    private fun checkUser() {
        val userProvider = app.userProvider
        val premiumRequired = app.premiumRequired
        val loginRequired = app.loginRequired

        // A premium requirement also goes through the login check first, since checkPremium is
        // only reached once the user is logged in.
        if (userProvider != null && (loginRequired || premiumRequired)) {
            checkLogin(userProvider)
        } else {
            startMainContent()
        }
    }

    private fun startMainContent() {
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        MainActivity.start(this)
        finish()
    }

    private fun checkLogin(userProvider: UserProvider) {
        disposables.add(
            userProvider
                .isLoggedIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoggedIn, error ->
                    if (isLoggedIn == true) {
                        if (app.premiumRequired) {
                            checkPremium(userProvider)
                        } else {
                            startMainContent()
                        }
                    } else {
                        // The splash is not finished here, so it stays beneath the login screen.
                        LoginActivity.start(this)
                    }
                }
        )
    }

    private fun checkPremium(userProvider: UserProvider) {
        disposables.add(
            userProvider
                .isPremiumUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isPremium, error ->
                    if (isPremium == true) {
                        startMainContent()
                    } else {
                        // The splash stays open under the products screen; a null result from an
                        // error lands here too.
                        ProductsActivity.start(this)
                    }
                }
        )
    }

    /**
     * Called from onPostCreate when there is no custom timer. Otherwise it must be called from
     * outside this class before the chain can start.
     */
    fun onCustomTimerFinished() {
        customTimerFinished = true
        tryToStartMainContent()
    }

    override fun useCachedData(): Boolean {
        return false
    }

}
