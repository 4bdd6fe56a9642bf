/*
 * Supplies the auth screens' title, description and button texts from the translations manager,
 * chosen by the destination passed to applyDestination. A single private LiveData holds that
 * destination, and each text property is a switchMap over it. Each one looks up a translation key
 * with a string-resource fallback, and the description and secondary texts are then parsed as
 * HTML.
 */
package com.rennotec.ui.auth

import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.io.TranslationsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.NavDestination
import com.rennotec.R
import javax.inject.Inject

class AuthentificationTranslationsDirections @Inject constructor(
    private val translationsManager: TranslationsManager
) : AuthentificationTranslationDirections {
    /**
     * Shared source for all four texts; until applyDestination sets it, none of them emits.
     */
    private val destination = MutableLiveData<NavDestination>()

    override val title: LiveData<String> = mapDestination(
        "mobile_app_app_login_login_button_title" to R.string.sign_in,
        "mobile_app_app_login_register_button_title" to R.string.create_account,
        "app_reset_password_title_label" to R.string.reset_password
    )
    override val description: LiveData<CharSequence> = mapDestination(
        "mobile_app_app_login_login_description" to R.string.login_description,
        "mobile_app_app_registration_register_description" to R.string.register_description,
        "mobile_app_app_reset_password_description" to R.string.reset_password_description
    ).map {
        it.fromHtml(false)
    }
    override val mainAction: LiveData<String> = mapDestination(
        "mobile_app_app_login_login_button_title" to R.string.sign_in,
        "mobile_app_app_login_register_button_title" to R.string.create_account,
        "app_reset_password_reset_password_button_title" to R.string.reset_password
    )
    /**
     * No recovery pair is passed, so the recovery screen falls back to the pair with
     * R.string.empty.
     */
    override val secondaryAction: LiveData<CharSequence> = mapDestination(
        "mobile_app_app_login_login_register" to R.string.login_new_user,
        "mobile_app_app_login_register_login" to R.string.register_already_user
    ).map {
        it.fromHtml()
    }

    override fun applyDestination(destination: NavDestination) {
        this.destination.value = destination
    }

    /**
     * Picks the login, register or recovery pair by destination id and returns the manager's
     * LiveData for that key, with the resource as fallback text. For example, authRegister in
     * title looks up "mobile_app_app_login_register_button_title" with R.string.create_account.
     * Any other destination throws IllegalArgumentException when the mapping runs.
     */
    private fun mapDestination(
        login: Pair<String, Int>,
        register: Pair<String, Int>,
        recovery: Pair<String, Int>? = null
    ): LiveData<String> = destination.switchMap {
        val (key, defaultText) = when (it.id) {
            R.id.authLogin -> {
                login
            }
            R.id.authRecovery -> {
                recovery ?: ("" to R.string.empty)
            }
            R.id.authRegister -> {
                register
            }
            else -> throw IllegalArgumentException(
                "No translations available for destination ${it.navigatorName}"
            )
        }
        translationsManager.getData(key, defaultText)
    }
}
