/*
 * Holds the optional email for the password recovery screen and converts it to and from a Bundle
 * under the key email.
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordRecoveryFragmentArgs(
        val email: String? = ""
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordRecoveryFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read.
            bundle.classLoader = PasswordRecoveryFragmentArgs::class.java.classLoader
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = ""
            }
            return PasswordRecoveryFragmentArgs(__email)
        }
    }
}
