/*
 * Declares the sponsored and main-title labels for the engagement screen.
 */
package com.rennotec.ui.secondscreen

import androidx.lifecycle.LiveData

interface SecondScreenTranslations {
    val engagementSponsored: LiveData<String>
    val engagementMainTitle: LiveData<String>
}
