/*
 * Persists biometric settings in two preference files: a plain one named after the package holds
 * the enabled flag, and an encrypted one holds the serialized user. The encrypted file is opened
 * in init, so constructing the class creates or loads the master key and the file before any
 * method runs. Writes use the core-ktx edit block, which applies changes asynchronously. Only
 * opaque strings are stored here; BiometricsHelper does the JSON conversion.
 */
package ag.sportradar.android.spott.util.biometrics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import javax.inject.Inject

class BiometricsStorageHelper @Inject constructor(
    val context: Context
) {

    private val biometricsSettingsPrefs: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    private lateinit var encryptedPrefs: SharedPreferences

    init {
        initializeEncryptedSharedPrefs()
    }

    /**
     * Defaults to false when the flag was never written.
     */
    fun hasUserEnabledBiometrics(): Boolean {
        return biometricsSettingsPrefs.getBoolean(IS_BIOMETRICS_ENABLED, false)
    }

    fun setUserBiometricsEnabled(isBiometricsEnabled: Boolean) {
        biometricsSettingsPrefs.edit {
            putBoolean(IS_BIOMETRICS_ENABLED, isBiometricsEnabled)
        }
    }

    private fun initializeEncryptedSharedPrefs() {
        val registeredUsersEncryptionKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Creates the AES-256 GCM master key in the Android Keystore on first use and returns
            // its alias on later calls.
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        } else {
            ""
        }

        // Preference names use deterministic AES256-SIV so the same name always maps to the same
        // stored entry; values use AES256-GCM.
        encryptedPrefs = EncryptedSharedPreferences.create(
            ENCRYPTED_STORAGE_NAME,
            registeredUsersEncryptionKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Overwrites any previously stored user, since only one entry is kept under this key.
     */
    fun storeBiometricCredentials(biometricCredentialsSerialized: String) {
        encryptedPrefs.edit {
            putString(STORED_BIOMETRICS_USER, biometricCredentialsSerialized)
        }
    }

    fun loadBiometricCredentials(): String {
        return encryptedPrefs.getString(STORED_BIOMETRICS_USER, "")!!
    }

    companion object {
        private const val ENCRYPTED_STORAGE_NAME = "biometrics_shared_prefs"
        private const val IS_BIOMETRICS_ENABLED = "_is_biometrics_enabled_"
        private const val STORED_BIOMETRICS_USER = "stored_biometrics_users_"
    }
}
