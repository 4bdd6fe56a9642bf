/*
 * Shows a poll question with a 0–100 slider whose thumb icon and offset shadow view follow the
 * slider's progress, plus a countdown whose end calls viewModel.finish(). Setup runs in
 * prepareWidgetView on each attach, so viewModel must be assigned before the view is attached. The
 * slider starts at the user's earlier magnitude or the average magnitude. Releasing the thumb
 * locks in a vote, and the shared hasVoted flag then blocks further touches.
 */
package com.rennotec.ui.views

import ag.sportradar.android.spott.toDp
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.doOnPreDraw
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.widget.widgetModel.ImageSliderWidgetModel
import com.rennotec.R
import com.rennotec.databinding.MelmetixItemWidgetEmojiSliderBinding
import com.rennotec.ui.widget.getWidgetTimeoutDuration
import org.joda.time.DateTime
import kotlin.math.roundToInt

class EmojiSliderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Must be set before the view is attached to a window; otherwise onAttachedToWindow skips all
     * setup and the widget stays blank.
     */
    lateinit var viewModel: ImageSliderWidgetModel

    private val binding by lazy {
        MelmetixItemWidgetEmojiSliderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * The slider's touch listener returns this flag, so once it is true every touch is consumed
     * and the SeekBar can no longer be dragged.
     */
    private var hasVoted = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::viewModel.isInitialized) {
            prepareWidgetView(viewModel.widgetData)
        }
    }

    private fun prepareWidgetView(widget: MelmeTixWidget) {

        //Setting Widget Title
        binding.tvWidgetTitle.text = widget.question

        //Setting Widget Element Background
        binding.textEggTimer.findViewById<View>(com.rennotec.android.R.id.closeButton).background =
            context.getDrawable(R.drawable.ic_baseline_close_24)

        //Setting Widget Timer
        val publishedAt = widget.publishedAt!!
        // publishedAt and timeout are force-unwrapped, so a widget missing either throws before
        // the timer starts.
        val jodaTime = DateTime.parse(publishedAt)
        val widgetTimeout = widget.timeout!!
        val timeoutDuration = jodaTime.getWidgetTimeoutDuration(widgetTimeout)
        // A computed duration of exactly zero makes the slider start locked, as if a vote had
        // already been cast.
        hasVoted = timeoutDuration == 0.0f
        binding.textEggTimer.startAnimationFrom(
            0f,
            timeoutDuration,
            {},
            {
                viewModel.finish()
            }, true
        )

        //Setting Slide Element Touchable state
        binding.slideBar.setOnTouchListener { view, motionEvent -> hasVoted }

        //Setting Slide Element Progress
        binding.slideBar.doOnPreDraw {
            // Runs inside doOnPreDraw so the shadow's parent already has a measured width; a
            // magnitude of 0.45 becomes progress 45.
            val progress =
                viewModel.userInteraction?.magnitude ?: widget.averageMagnitude!!
            updateSliderBg((progress * 100).toInt())
        }

        //Setting Slide Element Change Listener
        binding.slideBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateSliderBg(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Converts the 0–100 progress back to a fraction, e.g. 73 is sent as 0.73.
                val selectedValue = binding.slideBar.progress.toDouble() / 100
                viewModel.lockInVote(selectedValue)
                hasVoted = true
            }
        })
    }

    private fun updateThumbByProgress(progress: Int) {
        // Branches are checked in order with inclusive bounds: 20 uses the first icon, 21–40 the
        // second, and anything above 80 the complete icon.
        when {
            progress <= 20 -> {
                binding.slideBar.thumb = context.getDrawable(R.drawable.ic_slider_less_20)
            }
            progress <= 40 -> {
                binding.slideBar.thumb = context.getDrawable(R.drawable.ic_slider_less_40)
            }
            progress <= 60 -> {
                binding.slideBar.thumb = context.getDrawable(R.drawable.ic_slider_less_60)
            }
            progress <= 80 -> {
                binding.slideBar.thumb = context.getDrawable(R.drawable.ic_slider_less_80)
            }
            else -> {
                binding.slideBar.thumb = context.getDrawable(R.drawable.ic_slider_complete)
            }
        }
    }

    internal fun updateSliderBg(progress: Int) {
        val parent = binding.shadowView.parent as View

        // The shadow's start margin is the progress share of the parent width plus a 24 offset; at
        // 50 with a 400 px parent that is 200 px plus the offset.
        val margin =
            (progress.toDouble() / 100 * parent.measuredWidth).plus(24.toDp())
        val lp = binding.shadowView.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = margin.roundToInt()
        binding.shadowView.layoutParams = lp

        // The animated setProgress overload exists only from API 24 (N), so older devices jump to
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.slideBar.setProgress(progress, true)
        } else {
            binding.slideBar.progress = progress
        }
        updateThumbByProgress(progress)
    }
}
