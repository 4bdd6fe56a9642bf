/*
 * Supplies the onboarding screen's button and caption labels as LiveData from getLiveTranslation.
 * Each one is given a translation key and a string resource. All properties are built once at
 * construction, so every read returns the same LiveData instance, unlike the step provider's
 * getter.
 */
package com.rennotec.ui.onboarding.translations

import ag.sportradar.android.spott.io.TranslationsManager
import androidx.lifecycle.LiveData
import com.rennotec.R
import javax.inject.Inject

class OnBoardingExploreTranslations @Inject constructor(
    translationsManager: TranslationsManager
) : OnBoardingTranslations {

    override val next: LiveData<String> = with(TranslationsManager) {
        translationsManager.getLiveTranslation("mobile_app_app_onboarding_next", R.string.next)
    }

    override val skip: LiveData<String> = with(TranslationsManager) {
        translationsManager.getLiveTranslation("mobile_app_app_onboarding_skip", R.string.skip)
    }

    override val explore: LiveData<String> = with(TranslationsManager) {
        translationsManager.getLiveTranslation("mobile_app_app_onboarding_explore", R.string.explore_livenow)
    }

    /**
     * The login label reuses the login screen's button key rather than an onboarding key.
     */
    override val login: LiveData<String> = with(TranslationsManager) {
        translationsManager.getLiveTranslation("mobile_app_app_login_login_button_title", R.string.sign_in)
    }

    override val step: LiveData<String> = with(TranslationsManager) {
        translationsManager.getLiveTranslation("mobile_app_app_onboarding_step", R.string.step)
    }

}
