/*
 * Provides the one action from sign-up back to sign-in. It packs a non-null message under the key
 * "message", which SignInFragmentArgs.fromBundle reads back and defaults to empty when the key is
 * missing.
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennotec.R

class SignUpFragmentDirections private constructor() {
    private data class RegisterToLogin(val message: String = "") : NavDirections {
        override fun getActionId(): Int {
            return R.id.registerToLogin
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("message", this.message)
            return bundle
        }
    }

    companion object {
        fun registerToLogin(message: String = ""): NavDirections {
            return RegisterToLogin(message)
        }
    }
}
