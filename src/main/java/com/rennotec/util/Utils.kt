/*
 * Shows a simple OK dialog and opens URLs in a Chrome Custom Tab with the app's navigation
 * animations and blue toolbar.
 */
package com.rennotec.util

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.rennotec.R

object Utils {
    fun showOkMessage(
        context: Context,
        message: String,
        showCancel: Boolean = true,
        okListener: () -> Unit = {},
        cancelListener: () -> Unit = {}
    ) {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                okListener()
            }
            .setCancelable(showCancel)
        // showCancel controls both the Cancel button and whether back or outside taps dismiss.
        // With it false, OK is the only way to close the dialog.
        if (showCancel) {
            builder.setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                cancelListener()
            }
        }
        builder.create()
            .show()
    }

    fun Context.openInCustomTab(url : String){
        val builder = CustomTabsIntent.Builder()
        builder.setStartAnimations(
            this,
            R.anim.nav_default_enter_anim,
            R.anim.nav_default_exit_anim
        )
        // Exit animations use the same pair swapped, so closing the tab plays the reverse of
        // opening it.
        builder.setExitAnimations(
            this,
            R.anim.nav_default_exit_anim,
            R.anim.nav_default_enter_anim
        )
        builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(this.resources.getColor(R.color.ln_blue))
                .build()
        )
        val customTabsIntent = builder.build()
        // launchUrl starts the tab from this context with the URL string parsed as-is.
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }
}
