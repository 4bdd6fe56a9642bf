package ag.sportradar.android.spott.ui.onboarding

/**
 * What the onboarding view reports back to its screen.
 */
interface OnboardingCallback {
    fun onCompleted()
    fun onRegisterButtonClicked()
    fun onLoginButtonClicked()
}
