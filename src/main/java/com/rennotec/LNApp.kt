/*
 * Sets up the application for the Hilt dependency graph and fills the UI extension points of its
 * inherited base with app-specific implementations. Hilt injects three delegates into the
 * overriding lateinit fields. onCreate then assigns every other delegate and three behaviour flags
 * on the inherited properties. Two of those delegates are built from the injected user provider,
 * so injection must finish before anything in onCreate reads it.
 */
package com.rennotec

import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.module.ModulesUIDelegate
import ag.sportradar.android.spott.ui.more.MorePageUi
import ag.sportradar.spott.mpp.MPPUserProvider

import com.rennotec.ui.LNBottomNavigationIconDelegate
import com.rennotec.ui.LNLogin
import com.rennotec.ui.module.LNModuleTeaser
import com.rennotec.ui.module.LNModuleVideo
import com.rennotec.ui.onboarding.LNOnboarding
import com.rennotec.ui.password.LNResetPasswordUi
import com.rennotec.ui.player.LNPlayerSetup
import com.rennotec.ui.player.LNPlayerUi
import com.rennotec.ui.profile.LNProfile
import com.rennotec.ui.register.LNRegister
import com.rennotec.ui.schedule.LNSchedulePageFragmentDelegate
import com.rennotec.ui.schedule.LNScheduleUi
import com.rennotec.ui.search.LNSearchUi
import com.rennotec.ui.splash.LNSplash
import com.rennotec.ui.toolbar.LNToolbar
import com.rennotec.ui.video.LNVideoPreAccessPage
import com.rennotec.util.LNAppLinkDelegate
import com.rennotec.util.LNContentBoxEndpointResolver

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

/**
 * The annotation makes Hilt generate Hilt_LNApp, which this class extends, and that generated base
 * performs the field injection.
 */
@HiltAndroidApp
open class LNApp : Hilt_LNApp() {

    @Inject
    override lateinit var modulesUIDelegate: ModulesUIDelegate

    @Inject
    override lateinit var morePageUiDelegate: MorePageUi

    @Inject
    override lateinit var userProvider: UserProvider

    override fun onCreate() {
        // super.onCreate() must run first, because the generated base injects the lateinit fields
        // there; reading userProvider any earlier throws UninitializedPropertyAccessException.
        super.onCreate()
        loginDelegate = LNLogin()
        registerUiDelegate = LNRegister()
        profileUiDelegate = LNProfile()
        moduleVideosUiDelegate = LNModuleVideo()
        scheduleUiDelegate = LNScheduleUi()
        scheduleFragmentDelegate = LNSchedulePageFragmentDelegate()
        videoPreAccessPage = LNVideoPreAccessPage()
        onboarding = LNOnboarding(userProvider)
        splashUi = LNSplash()
        toolbarUi = LNToolbar()
        moduleTeaserUiDelegate = LNModuleTeaser()
        playerUiDelegate = LNPlayerUi()
        playerSetupDelegate = LNPlayerSetup()
        // These three flags are fixed to the same values on every start; showHomeAfterLogin is the
        // only one set to true.
        showSideMenu = false
        showUserProfileAfterLogin = false
        showHomeAfterLogin = true
        searchUi = LNSearchUi()
        // This cast holds only while ProviderModule binds UserProvider to an MPPUserProvider;
        // binding any other implementation makes startup throw ClassCastException here.
        resetPasswordUi =
            LNResetPasswordUi((userProvider as MPPUserProvider).api)
        appLinkDelegate = LNAppLinkDelegate(this)
        bottomNavigationIconDelegate = LNBottomNavigationIconDelegate(this)
        contentBoxEndpointResolver = LNContentBoxEndpointResolver()
    }

    override val initialBaseUrl: String =
        "https://www.streamportal.example"

    override var playerCastId: String = "YOUR_CAST_APP_ID"
}
