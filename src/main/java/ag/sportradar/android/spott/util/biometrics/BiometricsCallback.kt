/*
 * Reports a biometric prompt's outcome; message carries failure text, absent on success.
 */
package ag.sportradar.android.spott.util.biometrics

interface BiometricsCallback {
    fun onAuthenticated(success: Boolean, message: String? = null)
}
