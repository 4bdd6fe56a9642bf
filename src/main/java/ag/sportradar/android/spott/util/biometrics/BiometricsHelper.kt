/*
 * Runs biometric prompts and stores a user's credentials once a prompt succeeds. The enabled flag
 * and the serialized user go through BiometricsStorageHelper, while all prompt and dialog text
 * comes from the delegated translations. Both prompt methods build a new BiometricPrompt with
 * createBiometricPrompt and a PromptInfo from createPromptInfo, then start it. Failures and errors
 * report false with the unauthorized text, and success runs a method-specific lambda. The
 * encryption path saves the given BiometricUser as JSON before reporting true, and
 * loadStoredBiometricsUser reads that JSON back.
 */
package ag.sportradar.android.spott.util.biometrics

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BiometricsHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    translations: BiometricsTranslations,
    private val biometricsStorageHelper: BiometricsStorageHelper
) : BiometricsTranslationsDelegate by translations {

    /**
     * Holds the most recently created prompt; each show method reassigns it right before calling
     * authenticate, so it is only read after being set.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    fun hasUserEnabledBiometrics() =
        biometricsStorageHelper.hasUserEnabledBiometrics()

    fun setUserBiometricsEnabled(isEnabled: Boolean) {
        biometricsStorageHelper.setUserBiometricsEnabled(isEnabled)
    }

    /**
     * Parses the JSON written by showBiometricPromptForEncryption back into a BiometricUser, so it
     * returns whatever the last successful encryption prompt stored.
     */
    fun loadStoredBiometricsUser(): BiometricUser {
        val biometricCredentialsSerialized = biometricsStorageHelper.loadBiometricCredentials()
        return Gson().fromJson(biometricCredentialsSerialized, BiometricUser::class.java)
    }

    private fun createBiometricPrompt(
        activity: AppCompatActivity,
        callback: BiometricsCallback,
        processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ): BiometricPrompt {
        // Callbacks run on the activity's main thread, so a BiometricsCallback may update UI
        // directly.
        val executor = ContextCompat.getMainExecutor(activity)
        return BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            // Called for unrecoverable errors and cancellation, including a tap on the negative
            // button; the prompt is closed afterwards.
            override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errCode, errString)
                callback.onAuthenticated(false, getBiometricsUnauthorizedText())

                Timber.d("errCode is $errCode and errString is: $errString")
            }

            // Fires when a biometric was read but not recognised; the prompt stays open, so the
            // callback can receive false here and true later in the same attempt.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()

                callback.onAuthenticated(false, getBiometricsUnauthorizedText())
                Timber.d("User biometric rejected.")
            }

            // The result is only passed on to processSuccess; both callers ignore it, so its
            // crypto object is never used.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Timber.d("Authentication was successful")
                processSuccess(result)
            }
        })
    }

    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(getLoginTitle())
            setSubtitle(getLoginSubtitle())
            setDescription(getLoginDescription())
            // Lets passive biometrics such as face succeed without an extra confirm tap.
            setConfirmationRequired(false)
            // Needed because build() throws when no negative text is set and device credentials
            // are not allowed.
            setNegativeButtonText(getLoginCancelButtonText())
        }
        return builder.build()
    }

    private fun hasBiometricCapability(): Int {
        val biometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate()
    }

    /**
     * True only from API 23 upward and when the manager reports BIOMETRIC_SUCCESS; for example,
     * hardware with no enrolled biometric yields BIOMETRIC_ERROR_NONE_ENROLLED and therefore
     * false.
     */
    val isBiometricReady: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasBiometricCapability() == BiometricManager.BIOMETRIC_SUCCESS

    fun showBiometricPromptForEncryption(
        activity: AppCompatActivity,
        biometricUser: BiometricUser,
        callback: BiometricsCallback
    ) {
        // Unlike the decryption path, the prompt is shown only when authentication is possible;
        // otherwise the method returns without invoking the callback.
        if (BiometricManager.from(context)
            .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {

            // Credentials are saved only after a successful scan, and true is reported once the
            // write has been queued.
            biometricPrompt = createBiometricPrompt(activity, callback) { _ ->
                val biometricCredentialsSerialized =
                    Gson().toJson(biometricUser).toString()
                biometricsStorageHelper.storeBiometricCredentials(biometricCredentialsSerialized)
                callback.onAuthenticated(true)
            }
            val promptInfo = createPromptInfo()
            biometricPrompt.authenticate(promptInfo)
        }
    }

    fun showBiometricPromptForDecryption(
        activity: AppCompatActivity,
        callback: BiometricsCallback,
    ) {
        // No capability check here; success only reports true and reads nothing back, and the
        // stored user is obtained separately through loadStoredBiometricsUser.
        biometricPrompt = createBiometricPrompt(activity, callback) { _ ->
            callback.onAuthenticated(true)
        }
        val promptInfo = createPromptInfo()
        biometricPrompt.authenticate(promptInfo)
    }

    fun showShouldUseBiometricsDialog(
        activity: Activity,
        allowBiometricsCallback: (isAllowed: Boolean) -> Unit
    ) {
        // Not cancelable, so the dialog closes only through its two buttons and the callback gets
        // exactly one answer: true for positive, false for negative.
        AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
            .setTitle(getAskDialogTitle())
            .setMessage(getAskDialogMessage())
            .setCancelable(false)
            .setNegativeButton(getAskDialogNegativeText()) { dialog, _ ->
                allowBiometricsCallback(false)
                dialog.dismiss()
            }
            .setPositiveButton(getAskDialogPositiveText()) { dialog, _ ->
                allowBiometricsCallback(true)
                dialog.dismiss()
            }
            .show()
    }
}
