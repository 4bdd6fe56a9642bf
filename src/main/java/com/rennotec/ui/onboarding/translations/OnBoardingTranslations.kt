/*
 * Contract for the onboarding screen's observable labels, with one LiveData string for each button
 * or caption.
 */
package com.rennotec.ui.onboarding.translations

import androidx.lifecycle.LiveData

interface OnBoardingTranslations {

    val next: LiveData<String>
    val skip: LiveData<String>
    val explore: LiveData<String>
    val login: LiveData<String>
    val step: LiveData<String>

}
