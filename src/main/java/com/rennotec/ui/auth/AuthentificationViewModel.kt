/*
 * Drives the sign-in, sign-up and password-recovery screens, including optional biometric login.
 * The form fields, validation and translations come from the injected objects the class delegates
 * to. Login and register validate the form and call the repository, then pass the resulting token
 * flow through observeAuth. observeAuth stores the token in the settings and then runs a
 * completion step: either an offer to enroll biometrics or a direct sign-in signal. Navigation
 * requests go out through the directions LiveData, and a finished sign-in posts a timestamp to
 * authorized.
 */
package com.rennotec.ui.auth

import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.util.biometrics.BiometricUser
import ag.sportradar.android.spott.util.biometrics.BiometricsCallback
import ag.sportradar.android.spott.util.biometrics.BiometricsHelper
import ag.sportradar.spott.mpp.AuthentificationDataHelper
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.UserAuthDataHolder
import ag.sportradar.spott.mpp.UserDataHolder
import ag.sportradar.spott.mpp.UserDataValidator
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.api.error.MPPError
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import com.rennotec.ui.auth.form.PasswordRecoveryFragmentDirections
import com.rennotec.ui.auth.form.SignInFragmentDirections
import com.rennotec.ui.auth.form.SignUpFragmentDirections
import com.rennotec.ui.base.viewmodel.BaseLoginViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Because of delegation, reads and writes of email and password here go straight to the injected
 * user data holder, and validate comes from the injected validator.
 */
@Suppress("LongParameterList")
class AuthentificationViewModel @Inject constructor(
    val userProvider: UserProvider,
    private val translations: AuthentificationTranslationDirections,
    private var userDataHolder: UserDataHolder,
    validator: UserDataValidator,
    private val repository: MPPApiRepository,
    private val mppSettings: MPPSettings,
    private val biometricsHelper: BiometricsHelper

) : BaseLoginViewModel(),
    AuthentificationTranslationDirections by translations,
    UserDataHolder by userDataHolder,
    UserDataValidator by validator {

    private val _directions = MutableLiveData<NavDirections>()
    /**
     * Holds a timestamp instead of a flag, so each sign-in posts a new value that observers see.
     */
    private val _authorized = MutableLiveData<Long>()
    val directions: LiveData<NavDirections> get() = _directions
    val authorized: LiveData<Long> get() = _authorized

    override val errorState: LiveData<Throwable?>
        get() = _errorState.map {
            // Every error passes through unchanged; an MPPError also gets validate() called on it
            // as a side effect before observers receive it.
            it.also { if (it is MPPError) it.validate() }
        }

    override fun applyDestination(destination: NavDestination) {
        // Form state is cleared before the translations switch to the new destination, so values
        // from one screen are not carried to the next.
        clearAll()
        translations.applyDestination(destination)
    }

    // Rejects an empty token, stores the session token and then calls onComplete.
    private suspend fun Flow<String?>.observeAuth(
        onComplete: (() -> Unit),
    ) = this.map {
            // A null or empty token makes check throw an IllegalStateException, so nothing is
            // stored and onComplete is not reached.
            check(!it.isNullOrEmpty()) { "Authentification failed" }
            it
        }.onStart {
            clearErrors()
        }.observeStates().map { mppSettings.sessionToken = it }.collect {
        onComplete()
    }

    init {
        // Runs at construction, so a user who enabled biometrics earlier is prompted before typing
        // anything.
        checkBiometrics()
    }

    private fun checkBiometrics() {
        if (biometricsHelper.hasUserEnabledBiometrics()) {
            requireAction {
                biometricsHelper.showBiometricPromptForDecryption(
                    it as AppCompatActivity,
                    object : BiometricsCallback {
                        override fun onAuthenticated(success: Boolean, message: String?) {
                            if (success) {
                                // On success, the stored credentials fill the form, and
                                // login(true) skips offering biometric enrollment again.
                                val biometricUser = biometricsHelper.loadStoredBiometricsUser()
                                email = biometricUser.email
                                password = biometricUser.password
                                login(true)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Each of the three paths ends in onUserSignedIn: biometrics not ready, the user declines, or
     * the encryption prompt finishes.
     */
    private fun registerForBiometrics() {
        if (biometricsHelper.isBiometricReady) {
            requireAction {
                biometricsHelper.showShouldUseBiometricsDialog(it) { shouldUse ->
                    if (shouldUse) {
                        biometricsHelper.showBiometricPromptForEncryption(it as AppCompatActivity,
                            BiometricUser(email, password),
                            object : BiometricsCallback {

                                override fun onAuthenticated(success: Boolean, message: String?) {
                                    // The enabled flag takes the prompt result, so a failed prompt
                                    // records false but still completes sign-in.
                                    biometricsHelper.setUserBiometricsEnabled(success)
                                    onUserSignedIn()
                                }
                            })
                    } else {
                        onUserSignedIn()
                    }
                }
            }
        } else {
            onUserSignedIn()
        }


    }

    override fun requestLogin() {
        _directions.postValue(SignUpFragmentDirections.registerToLogin())
    }

    override fun requestRegister() {
        _directions.postValue(SignInFragmentDirections.loginToRegister(email))
    }

    fun requestRecovery() {
        _directions.postValue(SignInFragmentDirections.loginToRecovery(email))
    }

    /**
     * usedBiometrics is true only on the biometric path; a manual login offers enrollment after
     * the token is stored.
     */
    fun login(usedBiometrics: Boolean = false) {
        if (validate(AuthentificationDataHelper.UserAuthStates.AUTH)) {
            viewModelScope.launch {
                val result = repository.signIn(email, password)
                result.observeAuth {
                    if (!usedBiometrics) {
                        registerForBiometrics()
                    } else
                        onUserSignedIn()
                }
            }
        }
    }

    fun register() {
        if (validate()) {
            viewModelScope.launch {
                // The cast throws ClassCastException if the holder is not a UserAuthDataHolder.
                repository.signUp(userDataHolder as UserAuthDataHolder).observeAuth {
                    registerForBiometrics()
                }
            }
        }
    }

    fun recoverPassword() {
        if (validate(AuthentificationDataHelper.UserAuthStates.RECOVERY)) {
            val errMsg = "Incorrect email"
            viewModelScope.launch {
                val result = flow {
                    emit(repository.requestPasswordReset(email))
                }.onStart {
                    clearErrors()
                }.map {
                    // An unsuccessful response throws, so the collect below never posts the
                    // navigation back to login.
                    if (!it.isSuccessful) throw UnsupportedOperationException(errMsg)
                    it
                }
                result.observeStates().collect {
                    _directions.postValue(
                        PasswordRecoveryFragmentDirections.recoveryToLogin(
                            "Please check your email for recovery instructions"
                        )
                    )
                }
            }
        }
    }

    override fun onUserSignedIn() {
        Timber.i("Authorized")
        // Posts from any thread; two sign-ins at different milliseconds give distinct values.
        _authorized.postValue(System.currentTimeMillis())
    }

}
