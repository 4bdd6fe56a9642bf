/*
 * Builds login and registration on the Activity action channel. Each request queues a lambda that
 * starts the matching screen, and processActivityResult turns the results into a sign-in callback
 * or a new request.
 */
package com.rennotec.ui.base.viewmodel

import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity

import android.content.Intent

abstract class BaseLoginViewModel : BaseActivityActionViewModel() {

    open fun requestLogin() = requireAction { LoginActivity.start(it) }
    open fun requestRegister() = requireAction { RegisterActivity.start(it) }

    // Handles the request and result codes returned by the login and register screens
    open fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returning false lets the caller handle other codes. For example, 3001 with 40005 queues
        // another login and returns true.
        if (requestCode != 3001) return false
        when (resultCode) {
            40001, 40003 -> onUserSignedIn()
            40005 -> requestLogin()
            40006 -> requestRegister()
            else -> return false
        }
        return true
    }

    abstract fun onUserSignedIn()

}
