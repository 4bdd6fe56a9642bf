/*
 * Loads the link from the navigation arguments into a web view and forwards page-loading state to
 * the activity-scoped SecondScreenViewModel.
 */
package com.rennotec.ui.secondscreen.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.rennotec.databinding.FragmentEngagementWebBinding
import com.rennotec.ui.secondscreen.SecondScreenViewModel
import com.rennotec.util.InternalWebClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the link passed in the navigation arguments in a web view
 * */
@AndroidEntryPoint
class SecondScreenWebFragment : Hilt_SecondScreenWebFragment() {

    private val args: SecondScreenWebFragmentArgs by navArgs()
    /**
     * Activity-scoped, so the loading state set here is shared with the host activity.
     */
    private val mainViewModel: SecondScreenViewModel by activityViewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEngagementWebBinding {
        return FragmentEngagementWebBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webViewClient = InternalWebClient().apply {
            setLoadingListener(mainViewModel::setLoading)
        }

        // binding!! throws if the view is not bound at this point.
        binding!!.webEngagement.apply {
            this.webChromeClient = webViewClient
            // A plain WebViewClient keeps followed links inside this web view rather than passing
            // them to an external browser.
            this.webViewClient = WebViewClient()
            this.settings.javaScriptEnabled = true
            // JavaScript is enabled before loadUrl so the first page already runs its scripts.
            this.loadUrl(args.link)
        }
    }
}
