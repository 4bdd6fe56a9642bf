/*
 * Shows a web page inside the fragment's layout: newInstance stores the URL in the arguments,
 * onAttach reads it back, and onViewCreated configures the WebView and starts loading it. A
 * WebViewClient toggles the loading progress bar around each page load. onResume, onPause and
 * onDestroyView forward the fragment lifecycle to the WebView, so it pauses, resumes and is torn
 * down together with the view.
 */
package ag.sportradar.android.spott.ui.webview

import ag.sportradar.android.spott.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment

class WebViewFragment : Fragment(R.layout.ott_webview) {

    /**
     * Set in onAttach, which runs before onViewCreated, so it is always initialized by the time
     * loadUrl reads it.
     */
    private lateinit var url: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        url = requireArguments().getString(URL_KEY, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar is shown when each navigation starts and hidden when it finishes, so redirects
        // and in-page link clicks also drive the progress bar.
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
            }
        }

        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)

        CookieManager.getInstance().setAcceptThirdPartyCookies(requireView().findViewById<WebView>(R.id.webView), true)

        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.webView).onResume()
    }

    override fun onPause() {
        requireView().findViewById<WebView>(R.id.webView).onPause()
        super.onPause()
    }

    /**
     * Destroyed here, before super, while requireView still returns the view that holds it.
     */
    override fun onDestroyView() {
        requireView().findViewById<WebView>(R.id.webView).destroy()
        super.onDestroyView()
    }

    companion object {
        private const val URL_KEY = "url"

        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().also {
                it.arguments = bundleOf(
                    URL_KEY to url
                )
            }
        }
    }
}
