/*
 * Callbacks that page script can reach through a JavaScript bridge. The four r_ methods carry the
 * JavascriptInterface annotation, while getName and getLogName return fixed default strings.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import android.webkit.JavascriptInterface

interface InteractiveWebInterface {
    fun getName(): String {
        return "Android"
    }

    fun getLogName(): String {
        return "WebApp"
    }

    @JavascriptInterface
    fun r_destroyed(data: String?)

    @JavascriptInterface
    fun r_loaded(data: String?)

    @JavascriptInterface
    fun r_running(data: String?)

    @JavascriptInterface
    fun r_queueStatus(data: String?)
}
