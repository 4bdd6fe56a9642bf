/*
 * Shows the chat tab. It inflates the engagement chat layout, hands the included pinned-message
 * views to the base class for rendering, and on phones hides the pinned message while the keyboard
 * is open. Once readiness is reported, it binds the view model's chat session and chat-enabled
 * flag to the chat view.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix

import ag.sportradar.android.spott.isTablet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rennotec.databinding.FragmentEngagementChatBinding
import dagger.hilt.android.AndroidEntryPoint
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@AndroidEntryPoint
class MelmeTixChatFragment : Hilt_MelmeTixChatFragment() {
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEngagementChatBinding {
        return FragmentEngagementChatBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class checks these fields with isInitialized, so the pinned message is shown
        // only because they are assigned here.
        pinnedView = binding.inclPinned.root
        pinnedText = binding.inclPinned.tvPinnedMessage
        pinnedImage = binding.inclPinned.ivPinnedSponsor

        initKeyboardListener()
    }

    private fun initKeyboardListener() {
        // hide the pinned message on phones while the keyboard is visible
        if (activity?.isTablet == false) {
            // Both conditions are read once, at view creation; if either is unset at that moment,
            // no keyboard listener is registered for this view.
            if (viewModel.pinnedMessage.value != null && viewModel.isPlayerScreenVisible.value == true) {
                KeyboardVisibilityEvent.setEventListener(
                    requireActivity()
                ) { isOpen: Boolean ->
                    pinnedView.isVisible = !isOpen
                }
            }
        }
    }

    override fun onMelmeTixReady(time: Long) {
        // Adds new observers each time readiness is reported, all bound to the view lifecycle.
        viewModel.chatSession.observe(viewLifecycleOwner) { chatSession ->
            binding.chatEngagement.setSession(chatSession)
        }
        // chatEnabled controls only whether the input row is shown; the session stays bound either
        // way.
        viewModel.chatEnabled.observe(viewLifecycleOwner) { chatEnabled ->
            binding.chatEngagement.setChatInputVisible(chatEnabled)
        }
    }
}
