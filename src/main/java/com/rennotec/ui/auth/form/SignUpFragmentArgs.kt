/*
 * Converts the sign-up screen's optional email argument to and from a Bundle, using an empty email
 * when the key is absent.
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val email: String? = ""
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("email", email)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                // Unlike the sign-in message, a present key holding null is accepted and kept as
                // null.
                __email = bundle.getString("email")
            } else {
                __email = ""
            }
            return SignUpFragmentArgs(__email)
        }
    }
}
