// Stand-in for the vendor chat/widget SDK (not served by any registry): the widget timeline. Once
// attached it fetches the program's widgets from the chat back end and lists them newest first,
// each drawn by the host's WidgetViewFactory or, failing that, as plain title/text.
package com.melmetix.engagementsdk.widget.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixEngagementTheme
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.widget.WidgetViewFactory
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.CheerMeterWidgetmodel
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class WidgetsTimeLineView(
    context: Context,
    private val sdk: EngagementSDK,
    private val programId: String,
    private val whitelistedKinds: List<String>,
    private val onWidgetReady: (MelmeTixWidget) -> Unit,
    private val onWidgetCompleted: (MelmeTixWidget) -> Unit,
    private val onWidgetsFetched: (Int) -> Unit
) : ScrollView(context) {

    private var scope: CoroutineScope? = null
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var factory: WidgetViewFactory? = null
    private var theme: MelmeTixEngagementTheme? = null

    init {
        addView(list)
    }

    fun applyTheme(theme: MelmeTixEngagementTheme) {
        this.theme = theme
        theme.backgroundColor?.let { setBackgroundColor(it) }
    }

    fun setSeparator(drawable: Drawable?) {
        list.dividerDrawable = drawable
        list.showDividers = if (drawable == null) LinearLayout.SHOW_DIVIDER_NONE else LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    fun setWidgetViewFactory(factory: WidgetViewFactory?) {
        this.factory = factory
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope = it }
        scope.launch {
            val widgets = runCatching { sdk.widgets(programId) }.onFailure { Timber.w(it) }.getOrNull() ?: return@launch
            val shown = widgets.filter { whitelistedKinds.isEmpty() || it.kind in whitelistedKinds }
            onWidgetsFetched(shown.size)
            list.removeAllViews()
            shown.sortedByDescending { it.publishedAt }.forEach { list.addView(viewFor(it, scope)); onWidgetReady(it) }
        }
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    private fun viewFor(widget: MelmeTixWidget, scope: CoroutineScope): View {
        val custom = when (widget.kind) {
            "alert" -> AlertWidgetModel(sdk, scope, widget, onWidgetCompleted).let { factory?.createAlertWidgetView(it) }
            "text-ask" -> TextAskWidgetModel(sdk, scope, widget, onWidgetCompleted).let { factory?.createTextAskWidgetView(it) }
            else -> null
        }
        return custom ?: plainView(widget, CheerMeterWidgetmodel(sdk, scope, widget, onWidgetCompleted))
    }

    /** Title and text, and one button per option that votes for it. */
    private fun plainView(widget: MelmeTixWidget, model: CheerMeterWidgetmodel) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        listOfNotNull(widget.title ?: widget.question, widget.text ?: widget.prompt, widget.linkUrl).forEach {
            addView(TextView(context).apply { text = it; theme?.fontColor?.let(::setTextColor) })
        }
        widget.options.orEmpty().forEach { option ->
            addView(Button(context).apply {
                text = option.description
                setOnClickListener { option.id?.let(model::submitVote) }
            })
        }
    }
}
