/*
 * Exposes the onboarding step list from the steps provider and delegates every
 * OnBoardingTranslations member to the injected explore translations, which the tour activity
 * observes for its button labels.
 */
package com.rennotec.ui.onboarding

import androidx.lifecycle.LiveData
import com.rennotec.ui.base.viewmodel.BaseActivityActionViewModel
import com.rennotec.ui.onboarding.translations.OnBoardingExploreTranslations
import com.rennotec.ui.onboarding.translations.OnBoardingTranslations
import javax.inject.Inject

class OnBoardingExploreViewModel @Inject constructor(
    onBoardingExploreTranslations: OnBoardingExploreTranslations,
    private val onBoardingStepsProvider: OnBoardingStepsProvider
) :
    BaseActivityActionViewModel(), OnBoardingTranslations by onBoardingExploreTranslations {

    fun getOnBoardingStepsList(): LiveData<List<OnBoardingStep>> =
        onBoardingStepsProvider.onBoardingSteps
}
