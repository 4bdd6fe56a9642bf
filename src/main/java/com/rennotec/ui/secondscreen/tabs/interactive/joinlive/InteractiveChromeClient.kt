/*
 * Handles browser-side callbacks for the join-live WebView. JavaScript alerts become a native OK
 * dialog whose dismissal confirms the page's JsResult. Console output goes to Timber at debug
 * level. Camera and microphone requests are granted only when the requesting origin's scheme and
 * host match the join-live URL.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.rennotec.util.Utils
import javax.inject.Inject
import timber.log.Timber

class InteractiveChromeClient @Inject
constructor() : WebChromeClient() {

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (view == null || message == null) return true
        Utils.showOkMessage(view.context, message, false) {
            result?.confirm()
        }
        return true
    }

    override fun onConsoleMessage(cm: ConsoleMessage?): Boolean {
        cm?.let {
            Timber.d("${cm.message()} -- From line ${cm.lineNumber()} of ${cm.sourceId()}")
        }
        // Returning true marks the message as handled, so WebView does not log it again itself.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Only the join-live page gets the camera and microphone.
        val page = Uri.parse(InteractiveJoinLiveActivity.REACTOO_JOINLIVE_URL)
        // For example, an https origin on the join-live host gets every resource it asked for,
        // while http on that host, or any other host, is denied.
        request?.apply { if (origin.scheme == page.scheme && origin.host == page.host) grant(resources) else deny() }
    }
}
