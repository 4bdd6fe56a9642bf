/*
 * Supplies each video page label by mapping the shared translations LiveData from
 * TranslationsManager. A remote key is looked up, and a bundled Android string resource is passed
 * as the fallback. Every property is its own mapped LiveData, built once at construction. Under
 * androidx's map transformation it only recomputes while it has active observers.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.rennotec.R

import javax.inject.Inject

class VideoTranslations @Inject constructor(
    internal val context: Context,
    private val translationsManager: TranslationsManager
) : VideoPageTranslations {

	/**
	 * Properties are initialized in declaration order during construction, after the constructor
	 * parameters are set, so translationsManager is already available to getData.
	 */
	override val videoAvailable = getData("app_video_available", R.string.content_time_available)
	override val videoWatch = getData("app_video_watch", R.string.content_watch)
	override val videoMyList = getData("app_mylist_add", R.string.content_add_mylist)
	override val videoSchedule = getData("app_video_schedule", R.string.content_schedule)
	override val videoShare = getData("app_share", R.string.content_share)
	override val videoRelated = getData("mobile_app_app_more_like_this", R.string.content_related)
	override val showMore = getData("app_show_more", R.string.show_more)
	override val showLess = getData("app_show_less", R.string.show_less)
	override val paymentUnavailableButton = getData("app_pay_unavailable_btn", R.string.payment_buy_pass_generic)
	override val paymentUnavailableDescr = getData("app_pay_unavailable", R.string.payment_unavailable)
	override val purchaseRestore = getData("app_iap_restore_button_title", R.string.restore_purchases)
	override val privacyPolicy = getData("app_subscriptioninfo_privacy_url_text", R.string.privacy_policy)
	override val termsAndPolicy = getData("app_and", R.string.and)
	override val termsConditions = getData("app_subscriptioninfo_terms_url_text", R.string.terms_conditions)
	override val engagementHint = getData("app_secondscreen_description", R.string.engagement_preaccess)
	override val engagementNotificationTitle =
		getData("app_secondscreen_notification_title", R.string.engagement_notification_title)
	override val engagementNotificationButton =
		getData("app_secondscreen_notification_button", R.string.engagement_notification_button)
	override val engagementLaunch = getData("app_secondscreen_launch", R.string.engagement_launch)
	override val engagementSponsored = getData("app_engagement_sponsored", R.string.engagement_sponsored)

	/**
	 * The default is read from resources inside the mapping function, so it is looked up again on
	 * each emission, using the context's current configuration.
	 */
	private fun getData(key : String, i: Int): LiveData<String> = translationsManager
        .translationsData
        .map { translations ->
            val default = context.getString(i)
            // Passes the key together with the resource default, which becomes the value when
            // retrieve falls back.
            translations.retrieve(key, default)
        }
}
