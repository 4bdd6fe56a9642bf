/*
 * Builds the three onboarding pages as a LiveData list. Each title, description and the shared
 * step caption comes from translationsManager.retrieve, which is given a translation key and a
 * local string resource as its second argument. Every read of onBoardingSteps runs the whole
 * getter again, so it repeats the lookups and returns a new LiveData object each time.
 */
package com.rennotec.ui.onboarding

import ag.sportradar.android.spott.io.TranslationsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotec.R
import javax.inject.Inject

class OnBoardingStepsProvider @Inject constructor(private val translationsManager: TranslationsManager) {

    /**
     * Callers should keep the returned LiveData instead of reading the property again, because
     * each read makes a new, unrelated instance.
     */
    val onBoardingSteps: LiveData<List<OnBoardingStep>>
        get() = with(TranslationsManager) {
            val result = MutableLiveData<List<OnBoardingStep>>()

            val list = mutableListOf<OnBoardingStep>()

            // One caption is shared by all pages. The adapter adds the page number to it.
            val step = translationsManager.retrieve("mobile_app_app_onboarding_step", translationsManager.getString(R.string.step))
            list.add(
                OnBoardingStep(
                    title = translationsManager.retrieve("mobile_app_app_onboarding_page_1_title_label", translationsManager.getString(R.string.step_one_title)),
                    description = translationsManager.retrieve("mobile_app_app_onboarding_page_1_description_label", translationsManager.getString(R.string.step_one_description)),
                    step = step,
                    image = R.drawable.onboarding_step_one
                )
            )
            list.add(
                OnBoardingStep(
                    title = translationsManager.retrieve("mobile_app_app_onboarding_page_2_title_label", translationsManager.getString(R.string.step_two_title)),
                    description = translationsManager.retrieve("mobile_app_app_onboarding_page_2_description_label", translationsManager.getString(R.string.step_two_description)),
                    step = step,
                    image = R.drawable.onboarding_step_two
                )
            )
            list.add(
                OnBoardingStep(
                    title = translationsManager.retrieve("mobile_app_app_onboarding_page_3_title_label", translationsManager.getString(R.string.step_three_title)),
                    description = translationsManager.retrieve("mobile_app_app_onboarding_page_3_description_label", translationsManager.getString(R.string.step_three_description)),
                    step = step,
                    image = R.drawable.onboarding_step_three
                )
            )

            // The value is set before the LiveData is returned, so an observer gets the list as
            // soon as it subscribes. LiveData's value setter must run on the main thread, so this
            // getter must be read there too.
            result.value = list

            result
        }
}
