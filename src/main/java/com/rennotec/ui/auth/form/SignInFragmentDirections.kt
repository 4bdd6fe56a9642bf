/*
 * Builds the navigation actions that leave the sign-in screen. Each factory wraps an email in a
 * private NavDirections whose action id selects the destination and whose arguments bundle holds
 * that email under the key "email".
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennotec.R

class SignInFragmentDirections private constructor() {
    private data class LoginToRegister(val email: String? = "") : NavDirections {
        override fun getActionId(): Int {
            return R.id.loginToRegister
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Email is nullable, so a null passed to the factory is written to the bundle as a
            // null entry rather than left out.
            bundle.putString("email", this.email)
            return bundle
        }
    }

    private data class LoginToRecovery(val email: String? = "") : NavDirections {
        override fun getActionId(): Int {
            return R.id.loginToRecovery
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("email", this.email)
            return bundle
        }
    }

    companion object {
        fun loginToRegister(email: String? = ""): NavDirections {
            return LoginToRegister(email)
        }

        fun loginToRecovery(email: String? = ""): NavDirections {
            return LoginToRecovery(email)
        }
    }
}
