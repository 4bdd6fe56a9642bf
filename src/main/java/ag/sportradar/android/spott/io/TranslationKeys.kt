/*
 * Collects the string keys used to look up translated UI text, grouped into nested objects by
 * screen or feature. Each key is a compile-time constant, so callers refer to it by name and the
 * compiler inlines the literal. Nothing here checks that a key exists in any translation set, so a
 * mistyped value goes unnoticed until it is looked up.
 */
package ag.sportradar.android.spott.io

/**
 * Top-level constants have no group; nested ones are reached through their object, as in
 * TranslationKeys.Video.VIDEO_WATCH.
 */
object TranslationKeys {

    /**
     * Renaming a constant changes only the Kotlin name; the string value is what identifies the
     * translation, so a value should change only together with the translation data.
     */
    const val AND = "app_and"

    /**
     * Terms and privacy link texts are separate keys, so each link label is translated on its own.
     */
    const val TERMS_CONDITIONS = "app_subscriptioninfo_terms_url_text"
    const val PRIVACY_POLICY = "app_subscriptioninfo_privacy_url_text"

    /**
     * DATE_TODAY is a different key from Filter.FILTER_DATE_TODAY, so the two labels can read
     * differently.
     */
    const val DATE_TODAY = "mobile_app_app_date_today"
    const val SHOW_MORE = "app_show_more"
    const val SHOW_LESS = "app_show_less"
    const val MYLIST = "app_mylist_add"
    const val MYLIST_EMPTY = "app_mylist_empty"
    const val ERROR_PAGE_HEADER_TEXT = "mobile_app_app_error_page_header_text"
    const val APP_STORIES_TITLE = "mobile_app_app_stories"

    /**
     * Keys for account menu entries and the sign-in, sign-up and sign-out actions.
     */
    object MyAccount {

        const val MYACCOUNT_ACCOUNT = "app_menu_my_account"
        /**
         * REGION_A_LANGUAGE holds the settings title key, not a region key; MYACCOUNT_REGION below
         * is the separate region entry.
         */
        const val MYACCOUNT_REGION_A_LANGUAGE = "mobile_app_app_settings_title"

        const val MYACCOUNT_HELP = "mobile_app_app_menu_help_title"
        const val MYACCOUNT_LEGAL = "mobile_app_app_menu_legal_title"
        const val MYACCOUNT_SOCIAL = "mobile_app_app_menu_socialmedia_title"

        const val MYACCOUNT_NOTIFICATIONS = "app_menu_notifications"
        const val MYACCOUNT_MANAGE = "mobile_app_app_show_account_title"
        const val MYACCOUNT_REGION = "mobile_app_app_navi_region_title"

        /**
         * MYACCOUNT_SIGN_IN uses app_login_login_button_title, which is not the
         * mobile_app_app_login_login_button_title key used by OnBoarding.LOGIN and the
         * Authentification login keys.
         */
        const val MYACCOUNT_SIGN_IN = "app_login_login_button_title"
        const val MYACCOUNT_SIGN_UP = "app_register_register_button_title"
        const val MYACCOUNT_SIGN_OUT = "app_profile_logout_button_title"
    }

    /**
     * Video keys cover watching, paying for, sharing and scheduling a video. A file that imports
     * both this object and a model class named Video needs an import alias or a qualified name.
     */
    object Video {

        const val VIDEO_WATCH = "app_video_watch"
        const val VIDEO_PAY_CONTENT = "app_video_pass_view"
        const val VIDEO_PAY_MONTH = ""
        const val VIDEO_PAY_YEAR = ""
        const val VIDEO_PAY_RESTORE = "app_iap_restore_button_title"
        /**
         * The message and its button text have separate keys, so each is translated on its own.
         */
        const val VIDEO_PAY_UNAVAILABLE = "app_pay_unavailable"
        const val VIDEO_PAY_UNAVAILABLE_BTN = "app_pay_unavailable_btn"
        const val VIDEO_AVAILABLE = "app_video_available"
        const val VIDEO_SHARE = "app_share"
        const val VIDEO_RELATED = "mobile_app_app_more_like_this"
        const val VIDEO_SCHEDULE = "app_video_schedule"

    }

    /**
     * Engagement keys group second-screen texts, leaderboard labels and the interactive entries
     * for joining a virtual audience or sending a video.
     */
    object Engagement {

        const val ENGAGEMENT_SECONDSCREEN_TITLE = "app_engagement_title"
        const val ENGAGEMENT_PREACCESS = "app_secondscreen_description"
        const val ENGAGEMENT_NOTIFICATION_TITLE = "app_secondscreen_notification_title"
        const val ENGAGEMENT_NOTIFICATION_BUTTON = "app_secondscreen_notification_button"
        const val ENGAGEMENT_LAUNCH = "app_secondscreen_launch"
        const val ENGAGEMENT_SPONSORED = "app_engagement_sponsored"

        /**
         * The four leaderboard keys share the app_engagement_leaderboard_ prefix and differ only
         * in their last word.
         */
        const val ENGAGEMENT_LEADERBOARD_NAME = "app_engagement_leaderboard_full"
        const val ENGAGEMENT_LEADERBOARD_SCORE = "app_engagement_leaderboard_score"
        const val ENGAGEMENT_LEADERBOARD_RANK = "app_engagement_leaderboard_rank"
        const val ENGAGEMENT_LEADERBOARD_MEMBERS = "app_engagement_leaderboard_members"

        /**
         * Interactive features come as pairs whose keys differ only in their _title or
         * _description ending.
         */
        const val INTERACTIVE_JOINLIVE_TITLE = "mobile_app_app_join_virtual_audience_title"
        const val INTERACTIVE_JOINLIVE_DESCR = "mobile_app_app_join_virtual_audience_description"

        const val INTERACTIVE_SENDVIDEO_TITLE = "mobile_app_app_send_video_title"
        const val INTERACTIVE_SENDVIDEO_DESCR = "mobile_app_app_send_video_description"

        const val INTERACTIVE_PRIVACY_POLICY = "mobile_app_app_interactive_privacy_policy"

    }

    /**
     * Each filter section has a key ending in _title, followed by the keys of its options.
     */
    object Filter {

        const val FILTER_ALL = "app_filter_all"

        const val FILTER_TITLE = "app_filter_title"
        const val FILTER_CLEAR = "app_filter_clear_title"

        const val FILTER_DATE = "app_filter_date_title"
        const val FILTER_DATE_TODAY = "app_filter_date_today"
        const val FILTER_DATE_THISMONTH = "app_filter_date_thismonth"
        const val FILTER_DATE_CUSTOM = "app_filter_date_custom"
        const val FILTER_DATE_UPCOMING = "app_filter_date_upcoming"
        const val FILTER_DATE_LASTHOUR = "app_filter_date_lasthour"
        const val FILTER_DATE_LIVE = "app_filter_date_live"

        const val FILTER_PAYMENT = "app_filter_payment_title"
        const val FILTER_PAYMENT_SUBSCRIPTION = "app_filter_payment_subscription"
        const val FILTER_PAYMENT_PPV = "app_filter_payment_ppv"
        const val FILTER_PAYMENT_FREE = "app_filter_payment_free"

        const val FILTER_CATEGORY = "app_filter_category_title"

        const val FILTER_LANGUAGE = "app_filter_language_title"
    }

    /**
     * Search lane headers split results into live today, upcoming and catch-up.
     */
    object Search {
        const val SEARCH_HINT = "app_search_default_input"

        const val SEARCH_VIDEO_TODAY = "mobile_app_app_search_lane_header_live_today"
        const val SEARCH_VIDEO_UPCOMING = "mobile_app_app_search_lane_header_upcoming"
        const val SEARCH_VIDEO_CATCHUP = "mobile_app_app_search_lane_header_catchup"
    }

    /**
     * SCHEDULE_FILTER is separate from Filter.FILTER_TITLE, so the schedule filter title can read
     * differently.
     */
    object Schedule {
        const val SCHEDULE_FILTER = "mobile_app_app_filter_title_schedule"
        const val SCHEDULE_EMPTY = "app_schedule_no_events"
    }

    /**
     * Short unit labels for days, hours, minutes and seconds.
     */
    object Time {
        const val DAY_SHORT = "app_date_short_day"
        const val HOUR_SHORT = "app_date_short_hour"
        /**
         * HOUR_SHORT2 is a second hour abbreviation with its own key, app_date_short_hr, beside
         * app_date_short_hour.
         */
        const val HOUR_SHORT2 = "app_date_short_hr"
        const val MINUTE_SHORT = "app_date_short_minute"
        const val SECOND_SHORT = "app_date_short_second"
    }

    /**
     * Onboarding keys come as title and description pairs for pages 1 to 3, followed by navigation
     * button texts.
     */
    object OnBoarding {
        const val STEP_ONE_TITLE = "mobile_app_app_onboarding_page_1_title_label"
        const val STEP_ONE_DESC = "mobile_app_app_onboarding_page_1_description_label"

        const val STEP_TWO_TITLE = "mobile_app_app_onboarding_page_2_title_label"
        const val STEP_TWO_DESC = "mobile_app_app_onboarding_page_2_description_label"

        const val STEP_THREE_TITLE = "mobile_app_app_onboarding_page_3_title_label"
        const val STEP_THREE_DESC = "mobile_app_app_onboarding_page_3_description_label"

        const val NEXT = "mobile_app_app_onboarding_next"
        const val SKIP = "mobile_app_app_onboarding_skip"
        const val EXPLORE = "mobile_app_app_onboarding_explore"
        /**
         * LOGIN holds the same key as Authentification.AUTH_LOGIN_TITLE and AUTH_LOGIN_BUTTON, so
         * all three show the same text.
         */
        const val LOGIN = "mobile_app_app_login_login_button_title"
        const val STEP = "mobile_app_app_onboarding_step"
    }

    /**
     * MyEvents keys cover two states, an empty list and a user not signed in, each with a title, a
     * description and action texts.
     */
    object MyEvents {
        const val MYEVENTS_DELETE_ACTION = "app_events_delete"

        const val MYEVENTS_EMPTY_TITLE = "app_events_empty"
        const val MYEVENTS_EMPTY_DESCR = "app_events_empty_descr"
        const val MYEVENTS_EMPTY_BROWSE = "app_events_browse"

        const val MYEVENTS_LOGIN_TITLE = "app_events_unauthorized"
        const val MYEVENTS_LOGIN_DESCR = "app_events_unauthorized_descr"
        const val MYEVENTS_LOGIN_SIGNIN = "app_events_signin"
        const val MYEVENTS_LOGIN_SIGNUP = "app_events_register"

    }

    /**
     * Biometrics keys cover the dialog that asks about biometrics and the texts of the biometric
     * sign-in prompt.
     */
    object Biometrics {

        const val BIOMETRICS_ASK_DIALOG_POSITIVE = "mobile_app_app_biometrics_ask_dialog_positive"
        const val BIOMETRICS_ASK_DIALOG_NEGATIVE = "mobile_app_app_biometrics_ask_dialog_negative"
        const val BIOMETRICS_ASK_DIALOG_MESSAGE = "mobile_app_app_biometrics_ask_dialog_message"
        const val BIOMETRICS_ASK_DIALOG_TITLE = "mobile_app_app_biometrics_ask_dialog_title"

        const val BIOMETRICS_LOGIN_TITLE = "mobile_app_app_biometrics_login_title"
        const val BIOMETRICS_LOGIN_DESCRIPTION = "mobile_app_app_biometrics_login_description"
        const val BIOMETRICS_LOGIN_SUBTITLE = "mobile_app_app_biometrics_login_subtitle"
        const val BIOMETRICS_LOGIN_CANCEL_BUTTON = "mobile_app_app_biometrics_login_cancel_button"
        const val BIOMETRICS_UNAUTHORIZED_TEXT = "mobile_app_app_biometrics_login_unauthorized"

    }

    /**
     * Authentification keys are grouped by screen, login, register and password recovery, each
     * with title, description and button texts.
     */
    object Authentification {

        /**
         * AUTH_LOGIN_TITLE and AUTH_LOGIN_BUTTON share one key, so a change to that translation
         * shows in both places.
         */
        const val AUTH_LOGIN_TITLE = "mobile_app_app_login_login_button_title"
        const val AUTH_LOGIN_DESCRIPTION = "mobile_app_app_login_login_description"
        const val AUTH_LOGIN_BUTTON = "mobile_app_app_login_login_button_title"
        const val AUTH_LOGIN_REGISTER = "mobile_app_app_login_login_register"
        const val AUTH_LOGIN_FORGOT_BUTTON = "app_login_forgot_password_button"

        /**
         * AUTH_REGISTER_TITLE and AUTH_REGISTER_BUTTON also share one key and change together.
         */
        const val AUTH_REGISTER_TITLE = "mobile_app_app_login_register_button_title"
        const val AUTH_REGISTER_DESCRIPTION = "mobile_app_app_registration_register_description"
        const val AUTH_REGISTER_BUTTON = "mobile_app_app_login_register_button_title"
        const val AUTH_REGISTER_LOGIN = "mobile_app_app_login_register_login"

        /**
         * Recovery keys mix the app_ and mobile_app_app_ prefixes, so each value must be kept
         * exactly as written.
         */
        const val AUTH_RECOVERY_TITLE = "app_reset_password_title_label"
        const val AUTH_RECOVERY_DESCRIPTION = "mobile_app_app_reset_password_description"
        const val AUTH_RECOVERY_BUTTON = "app_reset_password_reset_password_button_title"

        /**
         * Form nests inside Authentification, so its keys are reached as
         * TranslationKeys.Authentification.Form.AUTH_EMAIL_HINT.
         */
        object Form {
            const val AUTH_EMAIL_HINT = "mobile_app_app_register_email_label_placeholder"
            const val AUTH_PASSWORD_HINT = "mobile_app_app_register_password_label_placeholder"

            const val AUTH_PHONE_HINT = "app_register_phone_hint"
            const val AUTH_PHONE_HELPER = "app_register_phone_helper"

            const val AUTH_FNAME_HINT = "mobile_app_app_register_firstname_label_placeholder"
            const val AUTH_LNAME_HINT = "mobile_app_app_register_lastname_label_placeholder"

            /**
             * Consent texts for terms, direct marketing and newsletter each have their own key.
             */
            const val AUTH_TERMS_ACCEPT =
                "mobile_app_app_registration_terms_conditions_privacy_url_text"
            const val AUTH_MARKETING_ACCEPT =
                "mobile_app_app_registration_directmarketing_text"
            const val AUTH_NEWSLETTER_ACCEPT =
                "mobile_app_app_registration_latest_news_text"

            /**
             * The ERR_ keys name validation messages; the length limits and email rule they refer
             * to are not set in this object.
             */
            const val ERR_FNAME_LENGTH =
                "mobile_app_app_register_validation_firstname_min_length"
            const val ERR_LNAME_LENGTH =
                "mobile_app_app_register_validation_lastname_min_length"
            const val ERR_PASS_LENGTH =
                "mobile_app_app_register_validation_password_min_length"
            const val ERR_EMAIL_INVALID =
                "mobile_app_app_register_validation_email_not_valid"
            const val ERR_TERMS_NOT_ACCEPTED =
                "mobile_app_app_register_validation_provider_terms_not_accepted"

        }

    }

}
