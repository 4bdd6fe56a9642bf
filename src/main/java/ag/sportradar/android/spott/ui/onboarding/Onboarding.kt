package ag.sportradar.android.spott.ui.onboarding

import android.content.Context
import android.view.View
import io.reactivex.Single

/**
 * An onboarding the app may set: shown by OnboardingActivity until it counts as completed.
 */
interface Onboarding {
    fun isCompleted(): Single<Boolean>
    fun onCompleted()
    fun createView(context: Context, callback: OnboardingCallback): View
    fun ifLoginRquiredStartRegister(): Boolean
}
