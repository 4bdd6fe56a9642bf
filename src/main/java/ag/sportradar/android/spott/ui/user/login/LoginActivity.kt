/*
 * Runs the sign-in screen. onCreate builds the LoginView from the app's login delegate, and
 * onPostCreate then wires its buttons, so the view must exist first. An email and password, either
 * typed in or read from biometric storage, go to the user provider's signIn on an io thread, and
 * the result is handled on the main thread. Every successful path ends in onLoginSuccess. Callers
 * open the screen through start, so each outcome returns with request code 3001.
 */
package ag.sportradar.android.spott.ui.user.login

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.util.biometrics.BiometricUser
import ag.sportradar.android.spott.util.biometrics.BiometricsCallback
import ag.sportradar.android.spott.util.biometrics.BiometricsHelper
import android.app.Activity
import android.app.ActivityOptions
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var loginView: LoginView

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginView = app.loginDelegate.createView(this)
        setContentView(loginView)

        createToolbar()
        checkBiometrics()
    }

    /**
     * Runs once from onCreate. If biometrics were enabled earlier, a successful decryption prompt
     * reads back the stored credentials and signs in with viaBiometrics true. An unsuccessful
     * prompt leaves the form for manual entry.
     */
    private fun checkBiometrics() {
        if (biometricsHelper.hasUserEnabledBiometrics()) {
            biometricsHelper.showBiometricPromptForDecryption(this,
                    object : BiometricsCallback {
                        override fun onAuthenticated(success: Boolean, message: String?) {
                            if (success) {
                                val user = biometricsHelper.loadStoredBiometricsUser()
                                login(user.email, user.password, true)
                            }
                        }
                    })
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Resets the view to idle: progress is hidden, and the error text is invisible but still
        // takes its layout space.
        loginView.getLoadingProgress().hide()
        loginView.getErrorTextView().visibility = View.INVISIBLE

        loginView.getLoginButton().setOnClickListener {
            login(loginView.getEmailEditText().text.toString(), loginView.getPasswordEditText().text.toString())
        }

        loginView.getRegisterButton().setOnClickListener { register() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    private fun register() {
        // Reports result 40006 to the caller and closes without signing in.
        setResult(40006)
        finish()
    }

    private fun login(email: String, password: String, viaBiometrics: Boolean = false) {
        // Without a user provider the method returns before showing progress, so the button press
        // does nothing.
        val userProvider = app.userProvider ?: return
        loginView.getLoadingProgress().show()
        disposables.add(
                userProvider.signIn(email, password)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ success, throwable ->
                            loginView.getLoadingProgress().hide()
                            // success is nullable. When signIn fails, it is null and the throwable
                            // is set, so a failure and a false result both reach the else branch
                            // and show the error text.
                            if (success == true) {
                                loginView.getErrorTextView().visibility = View.INVISIBLE
                                showAskToEnableBiometricsDialog(email, password, viaBiometrics)

                            } else {
                                loginView.getErrorTextView().visibility = View.VISIBLE
                            }
                        })
        )
    }

    private fun showAskToEnableBiometricsDialog(email: String, password: String, viaBiometrics: Boolean = false) {
        // Biometrics are offered only after a manual sign-in on a ready device, because a
        // biometric sign-in already has its credentials stored.
        if (!viaBiometrics && biometricsHelper.isBiometricReady) {
            biometricsHelper.showShouldUseBiometricsDialog(this) { enable ->
                if (enable) {
                    biometricsHelper.showBiometricPromptForEncryption(this,
                            BiometricUser(email, password),
                            object : BiometricsCallback {
                                override fun onAuthenticated(success: Boolean, message: String?) {
                                    // The encryption prompt's outcome only sets the biometrics
                                    // flag; the sign-in completes either way.
                                    biometricsHelper.setUserBiometricsEnabled(success)
                                    onLoginSuccess()
                                }
                            })

                } else {
                    onLoginSuccess()
                }
            }
        } else {
            onLoginSuccess()
        }
    }

    override fun onConfigLoaded(config: Config) {

    }

    override fun onTranslationsLoaded(data: TranslationsData) {

    }

    internal fun onLoginSuccess() {
        FirebaseAnalytics(this).onLogin()
        app.userActions?.onLoginSuccess()
        // Records the login, notifies the optional user actions, then returns 40001 to the host
        // that started this screen.
        setResult(40001)
        finish()
    }

    private fun onSignUpSuccess() {
        setResult(40003)
        finish()
    }

    private fun createToolbar() {
        // Layouts without R.id.toolbar skip the action bar, so no up button is shown.
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    companion object {

        fun start(host: Activity) {
            // The scene-transition bundle animates the switch from the host; results arrive in the
            // host's onActivityResult with request code 3001.
            val bundle = ActivityOptions.makeSceneTransitionAnimation(host).toBundle()
            host.startActivityForResult(host.app.loginIntent, 3001, bundle)
        }

    }

}
