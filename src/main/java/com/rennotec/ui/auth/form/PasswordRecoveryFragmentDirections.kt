/*
 * Builds the navigation action from password recovery back to login, with a message string placed
 * in its arguments under the key message.
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennotec.R

/**
 * The private constructor prevents instances, so the action is created only through the companion.
 */
class PasswordRecoveryFragmentDirections private constructor() {

    private data class RecoveryToLogin(
            val message: String = ""
    ) : NavDirections {

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("message", this.message)
            return result
        }

        override fun getActionId(): Int {
            return R.id.recoveryToLogin
        }
    }

    companion object {
        /**
         * Callers must use this factory because RecoveryToLogin is private; the message is empty
         * when omitted.
         */
        fun recoveryToLogin(message: String = ""): NavDirections {
            return RecoveryToLogin(message)
        }
    }
}
