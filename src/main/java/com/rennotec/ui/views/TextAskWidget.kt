/*
 * Shows a collapsible free-text question whose Send button is enabled only while the reply field
 * has text. Tapping the root toggles the expanded group and flips the arrow. Sending trims the
 * reply, passes it to the view model, shows a brief thank-you, hides the keyboard and clears the
 * field. Setup repeats on each attach once viewModel is assigned.
 */
package com.rennotec.ui.views

import ag.sportradar.android.spott.hideKeyboard
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel
import com.rennotec.databinding.MelmetixItemWidgetTextAskBinding
import java.util.concurrent.TimeUnit

class TextAskWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding by lazy {
        MelmetixItemWidgetTextAskBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var viewModel: TextAskWidgetModel

    /**
     * Kept so a repeated attach can remove the previous watcher instead of stacking another one on
     * the same field.
     */
    private var replyWatcher: TextWatcher? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::viewModel.isInitialized) {
            prepareWidgetView(viewModel.widgetData)
        }
    }

    private fun prepareWidgetView(widget: MelmeTixWidget) {
        binding.root.setOnClickListener {
            val vWidget = binding.groupWidgetExpanded
            val vArrow = binding.ivWidgetArrow
            // The arrow rotation reads the visibility that was just set, so it ends at 180° when
            // expanded and 0° when collapsed.
            vWidget.visibility = if (vWidget.visibility == VISIBLE) GONE else VISIBLE
            vArrow.rotation = if (vWidget.visibility == VISIBLE) 180f else 0f
        }

        binding.tvWidgetTitle.text = widget.title
        binding.tvWidgetPrompt.text = widget.prompt

        replyWatcher?.let { binding.etWidgetReply.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text still enables Send, because the emptiness check runs before
                // the trim in the click handler.
                binding.btnWidgetSend.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.etWidgetReply.addTextChangedListener(watcher)
        replyWatcher = watcher

        binding.btnWidgetSend.setOnClickListener {
            submitReply(binding.etWidgetReply.text.toString().trim())
        }
    }

    private fun submitReply(reply: String) {
        viewModel.submitReply(reply)
        binding.tvWidgetComplete.text = "Thanks!"
        // The thank-you text is cleared after 1000 ms through the label's own handler.
        binding.tvWidgetComplete.handler.postDelayed({
            binding.tvWidgetComplete.text = ""
        }, TimeUnit.SECONDS.toMillis(1))
        context.hideKeyboard()
        // Clearing the field fires afterTextChanged with empty text, which disables Send again.
        binding.etWidgetReply.text.clear()
    }
}
