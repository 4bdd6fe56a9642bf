package ag.sportradar.android.spott.ui.user.password

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData

/**
 * Layout and logic of the reset password screen, given by the app.
 */
interface ResetPasswordUi {
    fun getLayoutRes(): Int
    fun onCreate(activity: ResetPasswordActivity)
    fun onDestroy()
    fun onConfigLoaded(config: Config)
    fun onTranslationsLoaded(data: TranslationsData)
}
