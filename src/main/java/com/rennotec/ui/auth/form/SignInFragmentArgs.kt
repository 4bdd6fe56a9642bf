/*
 * Carries the sign-in screen's single message argument between a Bundle and a typed object. A
 * missing key yields an empty message, but a present key holding null is rejected.
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val message: String = ""
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("message", message)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its values.
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            val __message : String
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message") ?:
                        throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                __message = ""
            }
            return SignInFragmentArgs(__message)
        }
    }
}
