/*
 * Runs the sign-up screen: onCreate gets a RegisterView from the app's delegate and sets it as
 * content, then onPostCreate attaches the adapter and grid manager, hooks the buttons and loads
 * the field definitions. The adapter reports edits through onFieldValueChanged and
 * registerRequiredFields, which keep registerFields as the values to submit. register sends those
 * values to the user provider, then may offer biometric enrolment before onRegisterSuccess. The
 * result code 40003 tells the caller that sign-up finished and 40005 that login was chosen.
 */
package ag.sportradar.android.spott.ui.user.register

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.user.register.field.SignUpAdapter
import ag.sportradar.android.spott.ui.user.register.field.SignUpFieldValueChangedListener
import ag.sportradar.android.spott.util.biometrics.BiometricUser
import ag.sportradar.android.spott.util.biometrics.BiometricsCallback
import ag.sportradar.android.spott.util.biometrics.BiometricsHelper

import android.app.Activity
import android.app.ActivityOptions
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), SignUpFieldValueChangedListener {

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    /**
     * Holds only the latest sign-up call, so it can be cancelled on a new attempt or in onDestroy.
     */
    private var registerDisposable: Disposable? = null

    private lateinit var registerView: RegisterUiDelegate.RegisterView

    /**
     * item is replaced whenever the adapter reports a new value for the same id; isTerm marks
     * entries the required-field check skips.
     */
    data class RegisterField(var item: UserProvider.RegisterField, val isTerm: Boolean)

    private val adapter = SignUpAdapter(listener = this)

    /**
     * Starts with one column until the loaded model sets spanCount; a span size of zero or less
     * fills the whole row, e.g. with spanCount 2 an adapter value of 0 becomes 2 and a value of 1
     * gives half a row.
     */
    private val layoutManager: GridLayoutManager = GridLayoutManager(this, 1).also { manager ->
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val spanSize = adapter.getSpanSize(position)
                return if (spanSize > 0) {
                    spanSize
                } else {
                    manager.spanCount
                }
            }
        }
    }

    private val registerFields: MutableList<RegisterField> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView and createToolbar, since the toolbar is found inside
        // this view.
        registerView = getApp().registerUiDelegate.create(this)
        setContentView(registerView.view())
        createToolbar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Done here rather than in onCreate, after registerView has been assigned.
        registerView.fieldsContainer().layoutManager = layoutManager
        registerView.fieldsContainer().adapter = adapter
        registerView.errorText().visibility = View.INVISIBLE
        registerView.loadingProgress().hide()
        registerView.registerButton().setOnClickListener { register() }
        // A layout without a login button returns null, and then no login handler is set.
        registerView.loginButton()?.setOnClickListener { login() }
        setupRegisterFields()
    }

    override fun onDestroy() {
        registerDisposable?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigLoaded(config: Config) {}

    override fun onTranslationsLoaded(data: TranslationsData) {
        registerView.onTranslationsLoaded(data)
    }

    /**
     * Replaces the item of every entry with a matching id; when none matches, the field is
     * appended as a non-term entry, e.g. the first edit of "email" adds it.
     */
    override fun onFieldValueChanged(providerRegisterField: UserProvider.RegisterField) {
        var updateField = false
        registerFields.forEach {
            if (it.item.id == providerRegisterField.id) {
                it.item = providerRegisterField
                updateField = true
            }
        }
        if (!updateField) {
            registerFields.add(RegisterField(providerRegisterField, false))
        }
    }

    /**
     * Appends without checking ids, so a second call for the same field adds a second entry.
     */
    override fun registerRequiredFields(registerField: RegisterField) {
        registerFields.add(registerField)
    }

    private fun login() {
        setResult(40005)
        finish()
    }

    private fun register() {
        val userProvider = getApp().userProvider ?: return
        val fields = registerFields.map { it.item }
        // Cancels any earlier sign-up so that only the latest response updates the screen.
        registerDisposable?.dispose()
        registerView.loadingProgress().show()
        // Runs on the io scheduler and delivers to the main thread; a null error means sign-up
        // succeeded.
        registerDisposable = userProvider.signUp(fields)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { _, error ->
                loading(false)
                registerView.loadingProgress().hide()
                if (error == null) {
                    showAskToEnableBiometricsDialog()
                } else {
                    registerView.errorText().visibility = View.VISIBLE
                    registerView.errorText().text = error.message
                }
            }
    }

    /**
     * With biometrics ready, the user is asked first; accepting encrypts the email and password
     * values, and onAuthenticated stores the outcome and then finishes registration whether
     * success is true or false.
     */
    private fun showAskToEnableBiometricsDialog() {
        if (biometricsHelper.isBiometricReady) {
            biometricsHelper.showShouldUseBiometricsDialog(this) { useBiometrics ->
                if (useBiometrics) {
                    biometricsHelper.showBiometricPromptForEncryption(
                        this,
                        biometricUser = BiometricUser(
                            getFieldValueById(EMAIL_FIELD_ID),
                            getFieldValueById(PASSWORD_FIELD_ID)
                        ),
                        callback = object : BiometricsCallback {
                            override fun onAuthenticated(success: Boolean, message: String?) {
                                biometricsHelper.setUserBiometricsEnabled(success)
                                onRegisterSuccess()
                            }
                        }
                    )
                } else {
                    registerView.errorText().visibility = View.INVISIBLE
                    onRegisterSuccess()
                }
            }
        } else {
            registerView.errorText().visibility = View.INVISIBLE
            onRegisterSuccess()
        }
    }

    private fun getFieldValueById(fieldId: String): String {
        // first throws NoSuchElementException when no entry has this id.
        return registerFields.first { it.item.id == fieldId }.item.value
    }

    private fun setupRegisterFields() {
        val userProvider = getApp().userProvider ?: return
        disposables.add(userProvider.getRegisterFields()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { model, error ->
                loading(false)
                if (error == null) {
                    registerView.errorText().visibility = View.INVISIBLE
                    // The span count is set before the items, so the span lookup uses the new
                    // column count from the start.
                    layoutManager.spanCount = model.spanCount
                    adapter.setItems(model.items)
                } else {
                    registerView.errorText().visibility = View.VISIBLE
                    registerView.errorText().text = error.message
                }
            })
    }

    /**
     * Logs the sign-up, informs userActions if present, and returns 40003 to the caller.
     */
    internal fun onRegisterSuccess() {
        FirebaseAnalytics(this).onSignUp()
        getApp().userActions?.onRegisterSuccess()
        setResult(40003)
        finish()
    }

    private fun checkUserInputRequiredFields(): List<RegisterField> {
        val invalidFields = mutableListOf<RegisterField>()
        registerFields.forEach {
            // Blank means empty or whitespace only, so a value of three spaces counts as missing.
            if (!it.isTerm && it.item.isRequired && it.item.value.isBlank()) {
                invalidFields.add(it)
            }
        }
        return invalidFields
    }

    private fun createToolbar() {
        // Layouts without a toolbar skip the action bar setup; the title is cleared so only the up
        // arrow shows.
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    companion object {

        /**
         * These ids pick the email and password values used for biometric enrolment.
         */
        private const val EMAIL_FIELD_ID = "email"
        private const val PASSWORD_FIELD_ID = "password1"

        /**
         * Starts the register screen
         *
         * @param host the activity that starts this
         */
        fun start(host: Activity) {
            // The intent comes from the app, and result 3001 returns to the host's
            // onActivityResult with the codes set above.
            host.startActivityForResult(
                host.getApp().registerIntent,
                3001,
                ActivityOptions.makeSceneTransitionAnimation(host).toBundle()
            )
        }
    }
}
