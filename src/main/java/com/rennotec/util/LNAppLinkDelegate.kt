/*
 * Supplies the app link scheme and scheme host name to AppLinkDelegate, reading both from string
 * resources through the context's app.
 */
package com.rennotec.util

import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.util.AppLinkDelegate
import android.content.Context
import com.rennotec.R

class LNAppLinkDelegate(context: Context) : AppLinkDelegate(context) {
    override var appSchemeHostName: String = context.app.getString(R.string.app_scheme_hostname)
    override var appScheme: String = context.app.getString(R.string.app_scheme)
}
