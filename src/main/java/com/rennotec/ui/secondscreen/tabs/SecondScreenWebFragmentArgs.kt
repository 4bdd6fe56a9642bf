/*
 * Carries the web fragment's three string arguments, link, title and logo, to and from a Bundle
 * under the keys "link", "arg_title" and "arg_logo". toBundle writes them, and fromBundle reads
 * them back and rejects any that is missing or null, so a toBundle result always parses to an
 * equal instance.
 */
package com.rennotec.ui.secondscreen.tabs

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * All three values are non-null, and fromBundle enforces this for bundles built elsewhere.
 */
data class SecondScreenWebFragmentArgs(
    val link: String,
    val argTitle: String,
    val argLogo: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("link", this.link)
        bundle.putString("arg_title", this.argTitle)
        bundle.putString("arg_logo", this.argLogo)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondScreenWebFragmentArgs {
            // Set before any read so that values unparcelled from the bundle resolve with this
            // class's loader.
            bundle.setClassLoader(SecondScreenWebFragmentArgs::class.java.getClassLoader())
            // Checks run in the order link, title, logo, so only the first failing argument is
            // reported; for example, a bundle missing both arg_title and arg_logo throws about
            // arg_title.
            val __link: String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __argTitle: String?
            if (bundle.containsKey("arg_title")) {
                __argTitle = bundle.getString("arg_title")
                if (__argTitle == null) {
                    throw IllegalArgumentException("Argument \"arg_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_title\" is missing and does not have an android:defaultValue")
            }
            val __argLogo: String?
            if (bundle.containsKey("arg_logo")) {
                __argLogo = bundle.getString("arg_logo")
                if (__argLogo == null) {
                    throw IllegalArgumentException("Argument \"arg_logo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_logo\" is missing and does not have an android:defaultValue")
            }
            return SecondScreenWebFragmentArgs(__link, __argTitle, __argLogo)
        }
    }
}
