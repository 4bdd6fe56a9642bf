/*
 * Supplies the authentication forms' hint and consent texts as LiveData, each looked up through
 * the translations manager by a translation key paired with an app string resource. Only the terms
 * text is transformed: it is passed through fromHtml so observers receive a CharSequence rather
 * than a plain String.
 */
package com.rennotec.ui.auth.form

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.fromHtml
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.rennotec.R
import javax.inject.Inject

class AuthFormTranslation @Inject constructor(
    translationsManager: TranslationsManager
) : AuthentificationFormTranslations {

    /**
     * Each property is built once when the class is constructed, so repeated reads return the same
     * LiveData object.
     */
    override val firstNameHint = translationsManager
        .getData("mobile_app_app_register_firstname_label_placeholder", R.string.first_name)
    override val lastNameHint = translationsManager
        .getData("mobile_app_app_register_lastname_label_placeholder", R.string.last_name)
    override val emailHint = translationsManager
        .getData("mobile_app_app_register_email_label_placeholder", R.string.email)
    override val phoneHint = translationsManager
        .getData("app_register_phone_hint", R.string.phone_optional)
    override val phoneHelperHint = translationsManager
        .getData("app_register_phone_helper", R.string.phone_helper)
    override val passHint = translationsManager
        .getData("mobile_app_app_register_password_label_placeholder", R.string.password)
    override val passForgotHint = translationsManager
        .getData("app_login_forgot_password_button", R.string.forgot_password)
    /**
     * The explicit CharSequence type matches the interface; map calls fromHtml again on each value
     * the source emits, and only while the result is observed.
     */
    override val termsAcceptance: LiveData<CharSequence> = translationsManager
        .getData("mobile_app_app_registration_terms_conditions_privacy_url_text", R.string.auth_terms)
        .map { it.fromHtml(false) }
    override val marketingAcceptance = translationsManager
        .getData("mobile_app_app_registration_directmarketing_text", R.string.auth_process)
    override val newsletterAcceptance = translationsManager
        .getData("mobile_app_app_registration_latest_news_text", R.string.auth_newsletter)
}
