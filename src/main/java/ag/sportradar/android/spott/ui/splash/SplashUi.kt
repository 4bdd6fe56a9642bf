/*
 * Default splash hooks for SplashActivity: the stock layout, no custom timer, and an empty
 * onCreate; subclasses may override each.
 */
package ag.sportradar.android.spott.ui.splash

import ag.sportradar.android.spott.R

import androidx.annotation.LayoutRes

open class SplashUi {

    @get:LayoutRes
    open val layoutRes: Int
        get() = R.layout.activity_splash

    open fun hasCustomTimer(): Boolean {
        return false
    }

    open fun onCreate(activity: SplashActivity) {
    }

}
