package ag.sportradar.android.spott.io

/**
 * Hooks the app sets to hear of a successful login or registration.
 */
interface UserActions {
    fun onLoginSuccess()
    fun onRegisterSuccess()
}
