/*
 * Sets up the shared behaviour of the MelmeTix tabs. On creation it registers a back-press
 * callback that clears the loading state before passing the press on. Once the view exists, it
 * attaches the view model's companion to the view lifecycle, observes the loading, pinned-message
 * and readiness data, and then asks the view model to prepare. Subclasses supply the binding,
 * assign the three pinned views and receive the ready time through onMelmeTixReady.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix

import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.util.CustomLinkMovementMethod
import ag.sportradar.spott.engagement.api.model.PinnedMessage
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.rennotec.ui.base.binding.BaseViewBindingFragment
import com.rennotec.ui.secondscreen.SecondScreenActivity.Companion.setNavigationResult
import com.rennotec.util.Utils.openInCustomTab
import com.squareup.picasso.Picasso

abstract class BaseMelmeTixFragment<T : ViewBinding> : BaseViewBindingFragment<T>() {

    /**
     * viewModels() scopes the view model to this fragment instance, not to the activity.
     */
    protected val viewModel: MelmeTixViewModel by viewModels()

    protected lateinit var pinnedView: View
    protected lateinit var pinnedText: TextView
    protected lateinit var pinnedImage: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clear the loading state, then let the dispatcher handle the back press
                notifyLoader(false)
                // The callback must be disabled before re-dispatching; otherwise the dispatcher
                // would call this same callback again and the default back handling would never
                // run.
                this.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Registering with this fragment as the lifecycle owner ties the callback to the fragment,
        // so it stops intercepting once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.melmeTixCompanion.attachToLifecycle(viewLifecycleOwner)
        viewModel.loadingState.observe(viewLifecycleOwner, this::notifyLoader)
        viewModel.pinnedMessage.observe(viewLifecycleOwner, this::preparePinnedMessage)
        // Null emissions are dropped, so onMelmeTixReady only ever receives a real time value.
        viewModel.prepared.observe(viewLifecycleOwner) { it?.let(::onMelmeTixReady) }
        // The observers are registered first, so the results of this call reach the handlers
        // above.
        viewModel.prepareMelmeTix()
    }

    private fun notifyLoader(isLoading: Boolean) {
        // Runs on every loadingState change and with false on back press, publishing the flag
        // under the key "navigation_loading_state_".
        setNavigationResult(isLoading, "navigation_loading_state_")
    }

    private fun preparePinnedMessage(pinned: PinnedMessage?) {
        // Only an explicit true shows the message; a null message or an isEnabled of false hides
        // the pinned view.
        if (pinned?.isEnabled == true) {
            // The isInitialized checks let a subclass that never assigns a pinned view skip it
            // instead of throwing on access.
            if (this::pinnedView.isInitialized) pinnedView.isVisible = true
            if (this::pinnedText.isInitialized) pinnedText.let {
                // Links open in a custom tab, and returning true marks the click as handled.
                it.movementMethod = CustomLinkMovementMethod { url ->
                    requireContext().openInCustomTab(url); true
                }
                it.text = pinned.description?.fromHtml()
            }
            // The image loads only when it is enabled, the image view is assigned and the URL
            // resolves to non-null; otherwise the view keeps whatever it showed before.
            if (pinned.isImageEnabled && this::pinnedImage.isInitialized) {
                pinned.image?.url(requireContext())?.let {
                    Picasso.get().load(it).into(pinnedImage)
                }
            }
        } else {
            if (this::pinnedView.isInitialized) pinnedView.isVisible = false
        }
    }

    protected abstract fun onMelmeTixReady(time: Long)
}
