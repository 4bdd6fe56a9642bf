/*
 * Shows a two-button dialog whose title, message and button labels are looked up in the
 * translations by key, each with an English default. The positive button opens the notifications
 * screen. The dismiss listener clears the onboarding flag, so the dialog is not asked for again.
 */
package ag.sportradar.android.spott.ui.notifications

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.settings.SettingsManager

import android.app.Activity

import androidx.appcompat.app.AlertDialog

/**
 * Asks once whether the user wants to choose push channels; yes opens the notifications page.
 * Either answer ends the onboarding.
 */
class NotificationsOnboarding(activity: Activity, translations: TranslationsData) : AlertDialog(activity) {

    init {
        setTitle(translations.opt("mobile_app_app_pushnotifications_page_title", "Notifications"))
        setMessage(translations.opt("mobile_app_app_pushnotifications_page_info_title", "Choose the notifications you want to receive."))
        setButton(BUTTON_POSITIVE, translations.opt("mobile_app_app_pushnotifications_onboarding_yes", "Choose")) { _, _ ->
            NotificationsActivity.start(activity)
        }
        // The empty handler still closes the dialog, and closing triggers the dismiss listener
        // below.
        setButton(BUTTON_NEGATIVE, translations.opt("mobile_app_app_pushnotifications_onboarding_no", "Not now")) { _, _ -> }
        // Runs on any dismissal, so pressing a button or cancelling the dialog both clear the
        // flag.
        setOnDismissListener { SettingsManager(activity).setShowNotificationsOnboarding(false) }
    }
}
