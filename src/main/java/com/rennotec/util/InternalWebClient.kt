/*
 * Turns WebView load progress into a boolean loading callback that fires only when the state flips
 * between loading and finished.
 */
package com.rennotec.util

import android.webkit.WebChromeClient
import android.webkit.WebView

class InternalWebClient : WebChromeClient() {
    private lateinit var loadingListener: (isLoading: Boolean) -> Unit

    private var isLoaded: Boolean? = null

    fun setLoadingListener(callback: (isLoading: Boolean) -> Unit) {
        loadingListener = callback
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Notify only when the loaded state changes
        if (::loadingListener.isInitialized) {
            // isLoaded starts null, so the first report always notifies. Progress 100 reports
            // false and anything lower reports true.
            if (isLoaded != (newProgress == 100)) {
                isLoaded = (newProgress == 100)
                loadingListener.invoke(!isLoaded!!)
            }
        }
    }
}
