/*
 * Hosts the join-live WebView. onCreate links the loader to both the view model's loading state
 * and the web client, then asks for microphone and camera with setupWebView as the callback.
 * setupWebView configures the WebView and observes completeInteractiveData. Each emitted value is
 * handed to the web client before the join-live URL is loaded again. A denial shows a dialog that
 * can restart the request or finish the activity.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.rennotec.R
import com.rennotec.databinding.ActivityInteractiveJoinliveBinding
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel
import com.rennotec.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InteractiveJoinLiveActivity : Hilt_InteractiveJoinLiveActivity() {

    companion object {
        /**
         * InteractiveChromeClient also reads this to decide which origin may use the camera and
         * microphone.
         */
        internal const val REACTOO_JOINLIVE_URL = "https://interactive.app.example/"
    }

    @Inject
    lateinit var chromeClient: InteractiveChromeClient
    @Inject
    lateinit var webClient: InteractiveWebClient
    private val viewModel: InteractiveFeaturesViewModel by viewModels()

    /**
     * When the page reports r_destroyed, the screen closes; onBackPressed goes through post
     * because this call does not arrive on the main thread.
     */
    private val webInterface: InteractiveWebInterface = object : InteractiveJSBridge() {

        @JavascriptInterface
        override fun r_destroyed(value: String?) {
            super.r_destroyed(value)

            post { onBackPressed() }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.loadingState.observe(this, this::setLoading)
        webClient.setDynamicCMSProperties(this, viewModel.interactiveFeature)
        webClient.setLoadingCallback(this::setLoading)

        requestWebViewPermissions()
    }

    internal fun requestWebViewPermissions() {
        withPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { setupWebView() }
    }

    private fun setupWebView() {
        val wvMain = binding.wvMain
        wvMain.setBackgroundColor(Color.TRANSPARENT)
        wvMain.setBackgroundResource(R.color.ln_gray)
        wvMain.overScrollMode = View.OVER_SCROLL_NEVER
        wvMain.webChromeClient = chromeClient
        wvMain.webViewClient = webClient
        // The name from getName() is the global the page's script uses to reach the bridge.
        wvMain.addJavascriptInterface(webInterface, webInterface.getName())
        wvMain.settings.run {
            allowFileAccessFromFileURLs = true;
            allowUniversalAccessFromFileURLs = true;
            javaScriptEnabled = true;
            domStorageEnabled = true;
            // Autoplay without a user gesture lets the live media start as soon as the page loads.
            mediaPlaybackRequiresUserGesture = false;
        }
        // Every emission reloads the page, and interactiveData is assigned before loadUrl so it is
        // already in place when loading starts.
        viewModel.completeInteractiveData.asLiveData().observe(this) {
            webClient.interactiveData = it
            binding.wvMain.loadUrl(REACTOO_JOINLIVE_URL)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.inclLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onPermissionDenied(permissions: Array<out String>) {
        // The dialog is given requestWebViewPermissions and finish as its two callbacks, so the
        // user can either ask again or leave the screen.
        Utils.showOkMessage(
            this,
            getString(R.string.you_need_permission_to_continue),
            false,
            { requestWebViewPermissions() }
        ) { finish() }
    }
}
