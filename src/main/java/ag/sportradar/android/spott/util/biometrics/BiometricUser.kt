package ag.sportradar.android.spott.util.biometrics

/**
 * Credentials stored behind the biometric prompt.
 */
data class BiometricUser(
    val email: String,
    val password: String
)
