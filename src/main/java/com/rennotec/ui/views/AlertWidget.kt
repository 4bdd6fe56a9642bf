/*
 * Displays an alert's title and body text taken from a view model assigned from outside. The
 * layout is inflated into this view on first access to the binding, and the text is filled only on
 * attach, so viewModel must be set before the view is attached.
 */
package com.rennotec.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.rennotec.databinding.MelmetixItemWidgetAlertBinding

class AlertWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var viewModel: AlertWidgetModel

    private val binding: MelmetixItemWidgetAlertBinding by lazy {
        MelmetixItemWidgetAlertBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped when viewModel is unset, since reading an unset lateinit property throws.
        if (this::viewModel.isInitialized) {
            prepareWidgetView(viewModel.widgetData)
        }
    }

    private fun prepareWidgetView(widget: MelmeTixWidget) {
        binding.tvWidgetTitle.text = widget.title
        binding.tvWidgetBody.text = widget.text
    }
}
