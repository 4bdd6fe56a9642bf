/*
 * Lists the translatable labels of the account screen. Each constant pairs a remote translation
 * key with a local string resource, which LNMyAccountDataBinder.getTranslation passes as the
 * default. HEADER_ constants title the sections and the rest label rows. MANAGE and SIGNOUT appear
 * only when signed in, SIGNUP and SIGNIN only when signed out.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.io.Translatable
import com.rennotec.R

enum class MyAccountSection(
    override val key: String,
    override val defaultRes: Int
) : Translatable {
    HEADER_ACCOUNT("app_menu_my_account", R.string.myaccount_header_account),
    MANAGE("mobile_app_app_show_account_title", R.string.myaccount_manage),
    SIGNUP("app_register_register_button_title", R.string.myaccount_signup),
    SIGNIN("app_login_login_button_title", R.string.myaccount_signin),
    NOTIFICATIONS("app_menu_notifications", R.string.myaccount_notifications),
    REGION("mobile_app_app_settings_title", R.string.myaccount_reg_and_lang),
    SIGNOUT("app_profile_logout_button_title", R.string.sign_out),
    HEADER_HELP("mobile_app_app_menu_help_title", R.string.myaccount_header_help),
    HEADER_SOCIAL("mobile_app_app_menu_socialmedia_title",  R.string.myaccount_header_social),
    HEADER_LEGAL("mobile_app_app_menu_legal_title", R.string.myaccount_header_legal),
}
