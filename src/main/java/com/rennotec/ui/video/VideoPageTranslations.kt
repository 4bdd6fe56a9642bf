/*
 * Defines the set of localized labels for the video page and its purchase and engagement sections.
 * Each label is exposed as LiveData so that observing views pick up new text whenever the
 * translations change.
 */
package com.rennotec.ui.video

import androidx.lifecycle.LiveData

interface VideoPageTranslations {
	val videoAvailable: LiveData<String>
	val videoWatch: LiveData<String>
	val videoMyList: LiveData<String>
	val videoSchedule: LiveData<String>
	val videoShare: LiveData<String>
	val videoRelated: LiveData<String>
	val showMore: LiveData<String>
	val showLess: LiveData<String>
	val paymentUnavailableButton: LiveData<String>
	val paymentUnavailableDescr: LiveData<String>
	val purchaseRestore: LiveData<String>
	val privacyPolicy: LiveData<String>
	val termsAndPolicy: LiveData<String>
	val termsConditions: LiveData<String>
	val engagementHint: LiveData<String>
	val engagementNotificationTitle: LiveData<String>
	val engagementNotificationButton: LiveData<String>
	val engagementLaunch: LiveData<String>
	val engagementSponsored: LiveData<String>
}
