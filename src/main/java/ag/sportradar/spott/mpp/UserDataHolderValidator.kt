/*
 * Checks a UserDataHolder against a stage of the auth flow and publishes one message per failing
 * field through LiveData. Server errors for email and password feed the same streams. clearErrors
 * empties all of them. Views observe the read-only streams, and only this class writes the private
 * mutable ones behind them.
 */
package ag.sportradar.spott.mpp

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.spott.mpp.api.error.MPPError

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

internal class UserDataHolderValidator @Inject constructor(private val translationsManager: TranslationsManager) :
    UserDataValidator {

    /**
     * The two key constants must match the keys of MPPError.errors. The phone messages are fixed
     * English text, while every other message comes from translationsManager.
     */
    companion object {
        const val ERR_MPP_MAIL = "email"
        const val ERR_MPP_PASS = "password"
        const val ERR_MSG_EMPTY = "This field is required"
        const val ERR_MSG_PHONE_INCORRECT = "Incorrect phone number"
    }

    private val _fnameError = MutableLiveData<String>()
    override val firstNameError: LiveData<String> = _fnameError
    private val _lnameError = MutableLiveData<String>()
    override val lastNameError: LiveData<String> = _lnameError
    private val _mailError = MutableLiveData<String>()
    override val emailError: LiveData<String> = _mailError
    private val _passError = MutableLiveData<String>()
    override val passwordError: LiveData<String> = _passError
    private val _phoneError = MutableLiveData<String>()
    override val phoneError: LiveData<String> = _phoneError
    private val _termsError = MutableLiveData<String>()
    override val termsError: LiveData<String> = _termsError

    /**
     * Each check runs when state is at or before its threshold in the enum's declaration order, so
     * earlier states run more checks. Every failure is reported, not just the first. A field that
     * now passes keeps any earlier message until clearErrors is called.
     */
    override fun UserDataHolder.validate(state: AuthentificationDataHelper.UserAuthStates): Boolean {
        var isValidAll = true

        if (state <= AuthentificationDataHelper.UserAuthStates.RECOVERY && AuthentificationDataHelper.validateEmail(email) != null) {
            _mailError.value =
                translationsManager.retrieve("mobile_app_app_register_validation_email_not_valid")
            isValidAll = false
        }
        // Only emptiness is tested here; the password length is not checked.
        if (state <= AuthentificationDataHelper.UserAuthStates.AUTH && password.isEmpty()) {
            _passError.value =
                translationsManager.retrieve("mobile_app_app_register_validation_password_min_length")
            isValidAll = false
        }

        if (state <= AuthentificationDataHelper.UserAuthStates.COMPLETE) {
            if (firstName.isEmpty()) {
                _fnameError.value =
                    translationsManager.retrieve("mobile_app_app_register_validation_firstname_min_length")
                isValidAll = false
            }
            if (lastName.isEmpty()) {
                _lnameError.value =
                    translationsManager.retrieve("mobile_app_app_register_validation_lastname_min_length")
                isValidAll = false
            }
            // Phone is optional: null or "" skips the check. Any result other than EMPTY or
            // INCORRECT counts as valid.
            if (!phone.isNullOrEmpty()) {
                when (AuthentificationDataHelper.validatePhone(phone!!)) {
                    AuthentificationDataHelper.FieldErrorType.EMPTY -> {
                        isValidAll = false
                        _phoneError.value = ERR_MSG_EMPTY
                    }
                    AuthentificationDataHelper.FieldErrorType.INCORRECT -> {
                        isValidAll = false
                        _phoneError.value = ERR_MSG_PHONE_INCORRECT
                    }
                    else -> {
                    }
                }
            }

            if (!termsAccepted) {
                isValidAll = false
                _termsError.value =
                    translationsManager.retrieve("mobile_app_app_register_validation_provider_terms_not_accepted")
            }
        }

        return isValidAll
    }

    /**
     * Copies only the first server message for "email" and "password". Other keys and a null
     * errors map leave every stream unchanged.
     */
    override fun MPPError.validate() {
        errors?.let {
            if (it.containsKey(ERR_MPP_MAIL)) {
                _mailError.value = it[ERR_MPP_MAIL]?.first()
            }
        }

        errors?.let {
            if (it.containsKey(ERR_MPP_PASS)) {
                _passError.value = it[ERR_MPP_PASS]?.first()
            }
        }
    }

    /**
     * Observers receive null, which signals no error. Call this before validate to drop stale
     * messages. Like every write in this class, it uses setValue, so it must run on the main
     * thread.
     */
    override fun clearErrors() {
        _fnameError.value = null
        _lnameError.value = null
        _mailError.value = null
        _passError.value = null
        _phoneError.value = null
        _termsError.value = null
    }

}
