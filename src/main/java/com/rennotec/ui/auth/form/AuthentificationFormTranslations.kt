/*
 * Declares the observable texts an authentication form reads for its field hints and consent
 * labels; termsAcceptance is a CharSequence so formatted text reaches the view.
 */
package com.rennotec.ui.auth.form

import androidx.lifecycle.LiveData

interface AuthentificationFormTranslations {
    val firstNameHint: LiveData<String>
    val lastNameHint: LiveData<String>
    val emailHint: LiveData<String>
    val phoneHint: LiveData<String>
    val phoneHelperHint: LiveData<String>
    val passHint: LiveData<String>
    val passForgotHint: LiveData<String>
    val termsAcceptance: LiveData<CharSequence>
    val marketingAcceptance: LiveData<String>
    val newsletterAcceptance: LiveData<String>
}
