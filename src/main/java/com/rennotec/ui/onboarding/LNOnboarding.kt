/*
 * Counts onboarding as done once the user provider reports a logged-in user, and supplies an
 * LNOnboardingView wired to the framework's callback as its screen.
 */
package com.rennotec.ui.onboarding

import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.onboarding.Onboarding
import ag.sportradar.android.spott.ui.onboarding.OnboardingCallback
import android.content.Context
import android.view.View
import io.reactivex.Single

class LNOnboarding(private val userProvider: UserProvider) : Onboarding {
    override fun isCompleted(): Single<Boolean> {
        // The map is an identity, so the login state passes through unchanged.
        return userProvider.isLoggedIn().map { it }
    }

    override fun onCompleted() {
    }

    override fun createView(context: Context, callback: OnboardingCallback): View {
        val view = LNOnboardingView(context)
        view.callback = callback

        return view
    }

    override fun ifLoginRquiredStartRegister(): Boolean {
        return false
    }
}
