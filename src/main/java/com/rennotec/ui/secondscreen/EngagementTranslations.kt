/*
 * Supplies the engagement screen's labels as LiveData, each built from a TranslationsManager
 * lookup that pairs a remote translation key with a bundled string resource; Hilt creates it
 * through the injected constructor.
 */
package com.rennotec.ui.secondscreen

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getLiveTranslation
import androidx.lifecycle.LiveData
import com.rennotec.R
import javax.inject.Inject

class EngagementTranslations @Inject constructor(
    translationsManager: TranslationsManager
) : SecondScreenTranslations {
    override val engagementSponsored: LiveData<String> = translationsManager.getLiveTranslation("app_engagement_sponsored", R.string.engagement_sponsored)
    override val engagementMainTitle: LiveData<String> = translationsManager.getLiveTranslation("app_engagement_title", R.string.engagement_main_title)
}
