/*
 * Supplies the text for each biometric prompt and dialog, preferring a loaded translation and
 * falling back to a bundled string resource. The translation data is taken once from
 * TranslationManager when the object is built, so data loaded later is not seen by this instance.
 * Each getter looks up its own key from the companion object and uses the matching resource when
 * no data was loaded or the lookup yields null.
 */
package ag.sportradar.android.spott.util.biometrics

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import android.content.Context
import javax.inject.Inject

class BiometricsTranslations @Inject constructor(
    private val context: Context,
) : BiometricsTranslationsDelegate {

    /**
     * Snapshot taken at construction; when it is null, every getter returns its bundled resource.
     */
    val translationsData: TranslationsData? = TranslationManager.getData()

    /**
     * For example, with translationsData null the safe call yields null and the title comes from
     * R.string.biometrics_login_title.
     */
    override fun getLoginTitle() =
        translationsData?.get(LOGIN_TITLE_KEY)
            ?: context.getString(R.string.biometrics_login_title)

    override fun getLoginSubtitle() =
        translationsData?.get(LOGIN_SUBTITLE_KEY)
            ?: context.getString(R.string.biometrics_login_subtitle)

    override fun getLoginDescription() =
        translationsData?.get(LOGIN_DESCRIPTION_KEY)
            ?: context.getString(R.string.biometrics_login_description)

    override fun getLoginCancelButtonText() =
        translationsData?.get(LOGIN_CANCEL_BUTTON_TEXT_KEY)
            ?: context.getString(R.string.biometrics_login_cancel_button)

    override fun getAskDialogTitle() =
        translationsData?.get(ASK_DIALOG_TITLE_KEY)
            ?: context.getString(R.string.biometrics_ask_dialog_title)

    override fun getAskDialogMessage() =
        translationsData?.get(ASK_DIALOG_MESSAGE_KEY)
            ?: context.getString(R.string.biometrics_ask_dialog_message)

    override fun getAskDialogPositiveText() =
        translationsData?.get(ASK_DIALOG_POSITIVE_KEY)
            ?: context.getString(R.string.biometrics_ask_dialog_positive)

    override fun getAskDialogNegativeText() =
        translationsData?.get(ASK_DIALOG_NEGATIVE_KEY)
            ?: context.getString(R.string.biometrics_ask_dialog_negative)

    /**
     * BiometricsHelper uses this as the message for both authentication errors and rejected
     * biometrics.
     */
    override fun getBiometricsUnauthorizedText() =
        translationsData?.get(LOGIN_UNAUTHORIZED_KEY)
            ?: context.getString(R.string.biometrics_unauthorized_text)

    /**
     * Keys into the translation data; each pairs with one getter and one string resource.
     */
    companion object {
        private const val LOGIN_TITLE_KEY = "mobile_app_app_biometrics_login_title"
        private const val LOGIN_SUBTITLE_KEY = "mobile_app_app_biometrics_login_subtitle"
        private const val LOGIN_DESCRIPTION_KEY = "mobile_app_app_biometrics_login_description"
        private const val LOGIN_CANCEL_BUTTON_TEXT_KEY = "mobile_app_app_biometrics_login_cancel_button"
        private const val LOGIN_UNAUTHORIZED_KEY = "mobile_app_app_biometrics_login_unauthorized"
        private const val ASK_DIALOG_TITLE_KEY = "mobile_app_app_biometrics_ask_dialog_title"
        private const val ASK_DIALOG_MESSAGE_KEY = "mobile_app_app_biometrics_ask_dialog_message"
        private const val ASK_DIALOG_POSITIVE_KEY = "mobile_app_app_biometrics_ask_dialog_positive"
        private const val ASK_DIALOG_NEGATIVE_KEY = "mobile_app_app_biometrics_ask_dialog_negative"
    }
}
