/*
 * Serves as a base for objects exposed to page JavaScript, where each r_ callback only logs its
 * value under getLogName() until a subclass overrides it. JavaScript interface calls arrive off
 * the main thread, so post() queues work on the main looper for anything that touches views or the
 * activity.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import timber.log.Timber

abstract class InteractiveJSBridge : InteractiveWebInterface {

    private val handler = Handler(Looper.getMainLooper())

    protected fun post(mainFunc: () -> Unit) {
        handler.post { mainFunc.invoke() }
    }

    @JavascriptInterface
    override fun r_loaded(value: String?) {
        Timber.d("${getLogName()} loaded: $value")
    }

    @JavascriptInterface
    override fun r_destroyed(value: String?) {
        Timber.d("${getLogName()} destroyed: $value")
    }

    @JavascriptInterface
    override fun r_running(value: String?) {
        Timber.d("${getLogName()} running: $value")
    }

    @JavascriptInterface
    override fun r_queueStatus(value: String?) {
        Timber.d("${getLogName()} queue status: $value")
    }
}
