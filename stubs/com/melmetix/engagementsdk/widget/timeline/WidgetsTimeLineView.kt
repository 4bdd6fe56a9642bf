// Stand-in for the vendor chat/widget SDK (not served by any registry): the widget timeline. Once
// attached it fetches the program's widgets from the chat back end and lists them newest first,
// each drawn by the host's WidgetViewFactory or, failing that, by the SDK's own views: a slider
// (widget_emoji_slider) for an image slider, a list of options (widget_text_option_selection) for
// a widget with options, else title (atom_widget_title) and text.
package com.melmetix.engagementsdk.widget.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixEngagementTheme
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.databinding.AtomWidgetTitleBinding
import com.melmetix.engagementsdk.databinding.WidgetEmojiSliderBinding
import com.melmetix.engagementsdk.databinding.WidgetTextOptionSelectionBinding
import com.melmetix.engagementsdk.widget.WidgetViewFactory
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.CheerMeterWidgetmodel
import com.melmetix.engagementsdk.widget.widgetModel.ImageSliderWidgetModel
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
        return custom ?: when {
            widget.kind == "image-slider" -> sliderView(widget, ImageSliderWidgetModel(sdk, scope, widget, onWidgetCompleted))
            !widget.options.isNullOrEmpty() -> optionsView(widget, CheerMeterWidgetmodel(sdk, scope, widget, onWidgetCompleted))
            else -> plainView(widget)
        }
    }

    private val inflater get() = LayoutInflater.from(context)

    /** Title, then text and link. */
    private fun plainView(widget: MelmeTixWidget) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        AtomWidgetTitleBinding.inflate(inflater, this, true).titleTextView.apply {
            text = widget.title ?: widget.question
            theme?.fontColor?.let(::setTextColor)
        }
        listOfNotNull(widget.text ?: widget.prompt, widget.linkUrl).forEach {
            addView(TextView(context).apply { text = it; theme?.fontColor?.let(::setTextColor) })
        }
    }

    /** The SDK's text option widget: the question and one button per option that votes for it. */
    private fun optionsView(widget: MelmeTixWidget, model: CheerMeterWidgetmodel): View {
        val binding = WidgetTextOptionSelectionBinding.inflate(inflater, list, false)
        binding.titleView.text = widget.title ?: widget.question
        theme?.fontColor?.let(binding.titleView::setTextColor)
        binding.textRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.textRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            val options = widget.options.orEmpty()
            override fun getItemCount() = options.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(Button(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val option = options[position]
                (holder.itemView as Button).apply {
                    text = option.description
                    setOnClickListener { option.id?.let(model::submitVote) }
                }
            }
        }
        return binding.root
    }

    /** The SDK's emoji slider widget: the question and a slider whose position on release is the answer (0..1). */
    private fun sliderView(widget: MelmeTixWidget, model: ImageSliderWidgetModel): View {
        val binding = WidgetEmojiSliderBinding.inflate(inflater, list, false)
        binding.titleView.text = widget.title ?: widget.question
        theme?.fontColor?.let(binding.titleView::setTextColor)
        binding.imageSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                model.lockInVote(seekBar.progress.toDouble() / seekBar.max)
            }
        })
        return binding.root
    }
}
