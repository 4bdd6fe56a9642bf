/*
 * Hosts the onboarding view supplied by app.onboarding and decides where the user goes when it
 * ends. Completing onboarding, or pressing the login or register button, first marks the
 * onboarding object completed and then moves on. tryToStartMainContent opens MainActivity directly
 * unless a user provider exists and login or premium is required. In that case it checks login
 * and, if needed, premium status off the main thread, then opens MainActivity, login, register or
 * the products screen. Results returned from started screens are routed by request and result code
 * into these same paths.
 */
package ag.sportradar.android.spott.ui.onboarding

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.activity.MainActivity
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.product.ProductsActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnboardingActivity : BaseActivity(), OnboardingCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val onboarding = app.onboarding
        // The onboarding object builds the view and receives this activity as its callback.
        val view = onboarding?.createView(this, this)
        setContentView(view)

        // Lets the layout extend past the window bounds, for example under the system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes 3001 and 3002 are handled here; other codes go to the base class.
        // Under 3001, a result code not listed does nothing, so the user stays on onboarding.
        // Under 3002, any code except 40002 tries to start the main content.
        when (requestCode) {
            3001 -> {
                when (resultCode) {
                    40001 -> tryToStartMainContent()
                    40003 -> tryToStartMainContent()
                    40005 -> LoginActivity.start(this)
                    40006 -> RegisterActivity.start(this)
                }
            }
            3002 -> {
                when (resultCode) {
                    40002 -> LoginActivity.start(this)
                    else -> tryToStartMainContent()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onCompleted() {
        val onboarding = app.onboarding
        // Onboarding is marked done before moving on, as the login and register buttons also do.
        onboarding?.onCompleted()

        tryToStartMainContent()
    }

    override fun onRegisterButtonClicked() {
        val onboarding = app.onboarding
        onboarding?.onCompleted()

        RegisterActivity.start(this)
    }

    override fun onLoginButtonClicked() {
        val onboarding = app.onboarding
        onboarding?.onCompleted()

        LoginActivity.start(this)
    }

    private fun tryToStartMainContent() {
        val userProvider = app.userProvider

        // For example, with a provider and only premiumRequired set, login is still checked first,
        // because premium status is only asked for logged-in users.
        if (userProvider != null &&
            (app.loginRequired || app.premiumRequired)) {

            checkLogin(userProvider)

        } else {

            startMainContent()

        }
    }

    private fun checkLogin(userProvider: UserProvider) {
        val disposable = userProvider
            .isLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isLoggedIn, _ ->

                val premiumRequired = app.premiumRequired

                // Anything other than true, including a null value, counts as logged out.
                when (isLoggedIn) {
                    true -> {
                        if (premiumRequired) {
                            checkPremium(userProvider)
                        } else {
                            startMainContent()
                        }
                    }
                    else -> {
                        // A null onboarding counts as false here and leads to the login screen.
                        when (app.onboarding?.ifLoginRquiredStartRegister()) {
                            true -> RegisterActivity.start(this)
                            else -> LoginActivity.start(this)
                        }
                    }
                }

            })

        // Added to disposables so the subscription is held with the activity's other ones.
        disposables.add(disposable)
    }

    private fun checkPremium(userProvider: UserProvider) {
        val disposable = userProvider
            .isPremiumUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({isPremium, _ ->
                when(isPremium) {
                    // Logged-in users without premium are sent to the products screen instead of
                    // the main content.
                    true -> startMainContent()
                    else -> ProductsActivity.start(this)
                }
            })

        disposables.add(disposable)
    }

    private fun startMainContent() {
        MainActivity.start(this)
        // Finishing here means back from MainActivity does not return to onboarding. The login,
        // register and products paths leave onboarding on the back stack.
        finish()
    }

    override fun onConfigLoaded(config: Config) {

    }

    override fun onTranslationsLoaded(data: TranslationsData) {

    }

    companion object {

        /**
         * Launches onboarding without extras.
         */
        fun start(host: Context) {
            val intent = Intent(host, OnboardingActivity::class.java)
            host.startActivity(intent)
        }

    }

}
