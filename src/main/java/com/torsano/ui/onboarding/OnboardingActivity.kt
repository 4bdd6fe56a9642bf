/*
 * Shows a screen of gesture instructions (back, forward, move and pause icons with titles) that
 * closes once the user dismisses it or continues. onCreate inflates the layout by hand, looks up
 * the child views into two binding objects, then styles colors, fonts, button casing and gesture
 * icons from the current UI theme. Both click paths post a StartPager event to the view model's
 * navigation value. The observer, attached between onStart and onStop, reacts by finishing the
 * activity. A receiver registered in onCreate and unregistered in onDestroy also finishes it when
 * a "finish_story_pager_activity" broadcast arrives.
 */
package com.torsano.ui.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings

import com.torsano.R
import com.torsano.Storyteller
import com.torsano.domain.StorytellerRowViewStyle
import com.torsano.domain.TextCase
import com.torsano.domain.UiTheme

import databinding.OnboardingContainerBinding
import databinding.OnboardingFragmentBinding
import app.start.NavigationEvent
import app.start.StartPagerViewModel
import app.story.ui.FontHelper
import app.story.ui.KoinActivity
import app.ui.extensions.isAndroidOreo
import app.ui.extensions.isDarkMode
import app.ui.extensions.isTablet
import app.ui.extensions.lockPortrait

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OnboardingActivity : KoinActivity(R.layout.storyteller_fragment_onboarding) {

    /**
     * Assigned in onCreate; applyBackgroundColor and getBinding read it, so calling either before
     * onCreate has built the views throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingFragmentBinding

    /**
     * The start story id comes from the launch intent; both !! make a missing extras bundle or
     * missing string throw NullPointerException when the view model is first read, which is in
     * onStart at the latest.
     */
    private val viewModel: StartPagerViewModel by viewModel {
        parametersOf(
            intent.extras!!.getString("EXTRA_START_STORY_ID")!!
        )
    }

    /**
     * Lazy so that one Observer instance exists; removeObserver in onStop only detaches it if it
     * is the same instance that observe received in onStart.
     */
    private val observer by lazy { Observer<NavigationEvent> { onViewModelEvent(this, it) } }

    /**
     * Ignores the context and intent it receives; any matching broadcast simply closes this
     * activity.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    private companion object {
        /**
         * The when is a statement, so only StartPager does anything; other NavigationEvent types
         * are ignored here.
         */
        fun onViewModelEvent(activity: OnboardingActivity, event: NavigationEvent) {
            when (event) {
                is NavigationEvent.StartPager -> {
                    activity.finish()
                    activity.overridePendingTransition(-1, -1)
                }
            }
        }

        /**
         * The click view is unused; dismissing posts the same StartPager event as continuing, with
         * the view model's start story id. The observer then finishes the activity while it is
         * started.
         */
        fun onDismissClick(activity: OnboardingActivity, view: View) {
            val viewModel = activity.viewModel
            viewModel.navigation.value =
                NavigationEvent.StartPager(viewModel.startStoryId)
        }

        fun onContinueClick(activity: OnboardingActivity, view: View) {
            val viewModel = activity.viewModel
            viewModel.navigation.value =
                NavigationEvent.StartPager(viewModel.startStoryId)
        }
    }

    /**
     * A GradientDrawable background is recolored in place, which keeps its shape and corners. Any
     * other background is replaced by a flat color. onCreate calls this twice, and the theme color
     * in the second call wins.
     */
    private fun applyBackgroundColor(color: Int) {
        with(binding) {
            val background = root.background
            if (background is GradientDrawable) {
                background.setColor(color)
            } else {
                root.setBackgroundColor(color)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.storyteller_slide_up, -1)
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.storyteller_fragment_onboarding, null, false)
        val containerId = R.id.storyteller_onboarding_container
        // The container is required: if it is absent, the NullPointerException names its resource.
        val containerView = ViewBindings.findChildViewById<View>(rootView, containerId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(containerId)
            )

        // Looks up a view the layout must contain, failing with the missing view's resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(containerView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerView.resources.getResourceName(id)
                )

        val backGestureIcon = requireView<AppCompatImageView>(R.id.storyteller_onboarding_backGesture_iconView)
        val backGestureSubTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_backGesture_SubTitleView)
        val backGestureTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_backGesture_titleView)
        val barrier = requireView<Barrier>(R.id.storyteller_onboarding_barrier)
        val exitButton = requireView<AppCompatImageButton>(R.id.storyteller_onboarding_exitBtn)
        val forwardGestureIcon = requireView<AppCompatImageView>(R.id.storyteller_onboarding_forwardGesture_iconView)
        val forwardGestureSubTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_forwardGesture_SubTitleView)
        val forwardGestureTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_forwardGesture_titleView)
        // Unlike the other lookups, the text container and five guidelines are optional: a missing
        // one is passed to the binding as null instead of failing.
        val gesturesTextContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(
            containerView, R.id.storyteller_onboarding_gestures_text_container
        )
        val guidelineButtonTop = ViewBindings.findChildViewById<Guideline>(
            containerView, R.id.storyteller_onboarding_guideline_button_top
        )
        val guidelineEnd = ViewBindings.findChildViewById<Guideline>(
            containerView, R.id.storyteller_onboarding_guideline_end
        )
        val guidelineGestureIconEnd = ViewBindings.findChildViewById<Guideline>(
            containerView, R.id.storyteller_onboarding_guideline_gesture_icon_end
        )
        val guidelineGesturesTextBottom = ViewBindings.findChildViewById<Guideline>(
            containerView, R.id.storyteller_onboarding_guideline_gestures_text_bottom
        )
        val guidelineGesturesTextTop = ViewBindings.findChildViewById<Guideline>(
            containerView, R.id.storyteller_onboarding_guideline_gestures_text_top
        )
        val guidelineStart = ViewBindings.findChildViewById<Guideline>(
            containerView, R.id.storyteller_onboarding_guideline_start
        )
        val moveGestureIcon = requireView<AppCompatImageView>(R.id.storyteller_onboarding_moveGesture_iconView)
        val moveGestureSubTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_moveGesture_SubTitleView)
        val moveGestureTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_moveGesture_titleView)
        val pauseGestureIcon = requireView<AppCompatImageView>(R.id.storyteller_onboarding_pauseGesture_iconView)
        val pauseGestureSubTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_pauseGesture_SubTitleView)
        val pauseGestureTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_pauseGesture_titleView)
        val startButton = requireView<AppCompatButton>(R.id.storyteller_onboarding_startBtn)
        val startButtonContainer = requireView<CardView>(R.id.storyteller_onboarding_startBtn_container)
        val subTitle = requireView<AppCompatTextView>(R.id.storyteller_onboarding_subTitleView)
        val title = requireView<AppCompatTextView>(R.id.storyteller_onboarding_titleView)

        // The cast throws ClassCastException if the container view in the layout is not a
        // FrameLayout.
        val container = OnboardingContainerBinding(
            containerView as FrameLayout, backGestureIcon,
            backGestureSubTitle, backGestureTitle, barrier, exitButton, forwardGestureIcon,
            forwardGestureSubTitle, forwardGestureTitle, gesturesTextContainer, guidelineButtonTop,
            guidelineEnd, guidelineGestureIconEnd, guidelineGesturesTextBottom,
            guidelineGesturesTextTop, guidelineStart, moveGestureIcon, moveGestureSubTitle,
            moveGestureTitle, pauseGestureIcon, pauseGestureSubTitle, pauseGestureTitle, startButton,
            startButtonContainer, subTitle, title
        )
        val rootLayout = rootView as LinearLayout
        // The binding is set before setContentView and before any getBinding call below.
        binding = OnboardingFragmentBinding(rootLayout, container, rootLayout)
        setContentView(rootLayout)
        // On phones the window is stretched to match the parent in both directions; on tablets it
        // keeps the size the layout gives it.
        if (!isTablet()) window.setLayout(-1, -1)
        // From Android 13 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. Older versions take no
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, IntentFilter("finish_story_pager_activity"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, IntentFilter("finish_story_pager_activity"))
        }
        // Tapping anywhere on the root behaves like the exit button.
        getBinding().root.setOnClickListener { onDismissClick(this, it) }
        getBinding().exitButton.setOnClickListener { onDismissClick(this, it) }
        getBinding().startButton.setOnClickListener { onContinueClick(this, it) }
        // The extra must be a StorytellerRowViewStyle: if it is absent or of another type, as?
        // gives null and !! throws.
        val uiStyle =
            (intent.extras!!.get("EXTRA_UI_STYLE") as? StorytellerRowViewStyle)!!
        val isNightMode = UiTheme.isDarkMode(this)
        @DrawableRes val backRes =
            if (isNightMode) R.drawable.storyteller_ic_close_onboarding_night else R.drawable.storyteller_ic_close_onboarding
        @DrawableRes val btnRes =
            if (isNightMode) R.drawable.storyteller_bg_btn_onboarding_night else R.drawable.storyteller_bg_btn_onboarding
        // First styling pass, from resources picked by night mode. The lines after the font step
        // overwrite the background, the text colors and the start button text color with theme
        // values, so the drawables set here are all that survive of this pass.
        with(getBinding()) {
            exitButton.setImageResource(backRes)
            startButton.setBackgroundResource(btnRes)
            applyTextColors(
                ContextCompat.getColor(
                    this@OnboardingActivity,
                    if (isNightMode) R.color.storyteller_textPrimary else R.color.storyteller_textSecondary
                ),
                ContextCompat.getColor(
                    this@OnboardingActivity,
                    if (isNightMode) R.color.storyteller_onboarding_confirm_night else R.color.storyteller_onboarding_confirm
                )
            )
            applyBackgroundColor(
                ContextCompat.getColor(
                    this@OnboardingActivity,
                    if (isNightMode) R.color.storyteller_onboarding_colorBackground_night else R.color.storyteller_onboarding_colorBackground
                )
            )
        }
        // Applies the theme's main fonts to the views under the root.
        FontHelper.run { binding.root.applyFontToViews(UiTheme.getCurrentTheme(this@OnboardingActivity).main.getFonts(this@OnboardingActivity)) }

        val instructions = UiTheme.getCurrentTheme(this).instructions

        val iconColor = instructions.getIconColor(this)
        val btnTextColor = instructions.getBtnTextColor(this)
        val btnBgColor = instructions.getBtnBgColor(this)
        val cornerRadius = UiTheme.getCurrentTheme(this).main.getButtonRadius(this)
        applyBackgroundColor(instructions.getBackgroundColor(this))
        // No action color is passed here, so the start button text keeps the resource color until
        // it is set from the theme just below.
        applyTextColors(UiTheme.getCurrentTheme(this).instructions.getTextColor(this))
        // Start button corners and colors
        with(getBinding()) {
            // The corner radius goes on the CardView around the button. The tint recolors the
            // night or day background drawable set earlier.
            startButtonContainer.radius = cornerRadius.toFloat()
            startButton.setTextColor(btnTextColor)
            startButton.backgroundTintList = ColorStateList.valueOf(btnBgColor)
        }

        // Recases the button's current text using the default locale; any casing other than UPPER
        // or LOWER leaves it as it is.
        getBinding().startButton.text = getBinding().startButton.text.toString().let {
            when (UiTheme.getCurrentTheme(this).main.getButtonTextCasing(this)) {
                TextCase.UPPER -> it.uppercase(Locale.getDefault())
                TextCase.LOWER -> it.lowercase(Locale.getDefault())
                else -> it
            }
        }

        // Reads Storyteller.theme rather than the intent's style. It is true for a DARK style, or
        // when the device is in dark mode and the style is not LIGHT. For example, a dark device
        // with LIGHT gives false, and a light device with DARK gives true. When true, the
        // *_white_hand resources are used.
        val isBlackGesture =
            (isDarkMode() && Storyteller.theme.uiStyle != StorytellerRowViewStyle.LIGHT) ||
                    Storyteller.theme.uiStyle == StorytellerRowViewStyle.DARK
        with(getBinding()) {
            // A theme-supplied icon wins. Otherwise a hand layered under a tinted gesture shape is
            // built; getIcons is called again for each of the four icons.
            backGestureIcon.setImageDrawable(
                instructions.getIcons(this@OnboardingActivity)?.backGestureIcon ?: createGestureDrawable(
                    iconColor,
                    if (isBlackGesture) R.drawable.storyteller_ic_back_white_hand else R.drawable.storyteller_ic_back_black_hand,
                    R.drawable.storyteller_ic_back_gesture
                )
            )

            forwardGestureIcon.setImageDrawable(
                instructions.getIcons(this@OnboardingActivity)?.forwardGestureIcon ?: createGestureDrawable(
                    iconColor,
                    if (isBlackGesture) R.drawable.storyteller_ic_forward_white_hand else R.drawable.storyteller_ic_forward_black_hand,
                    R.drawable.storyteller_ic_forward_gesture
                )
            )

            moveGestureIcon.setImageDrawable(
                instructions.getIcons(this@OnboardingActivity)?.moveGestureIcon ?: createGestureDrawable(
                    iconColor,
                    if (isBlackGesture) R.drawable.storyteller_ic_swipe_white_hand else R.drawable.storyteller_ic_swipe_black_hand,
                    R.drawable.storyteller_ic_swipe_gesture
                )
            )

            pauseGestureIcon.setImageDrawable(
                instructions.getIcons(this@OnboardingActivity)?.pauseGestureIcon ?: createGestureDrawable(
                    iconColor,
                    if (isBlackGesture) R.drawable.storyteller_ic_pause_white_hand else R.drawable.storyteller_ic_pause_black_hand,
                    R.drawable.storyteller_ic_pause_gesture
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the observer is attached again after each onStop removed it.
        viewModel.navigation.observe(this, observer)
    }

    override fun onStop() {
        super.onStop()
        // Removing the observer here means no navigation event is handled while the activity is
        // stopped.
        viewModel.navigation.removeObserver(observer)
    }

    /**
     * Layers are drawn in array order, so the hand sits below the gesture. Only the gesture shape
     * gets the tint; the hand keeps its own colors.
     */
    private fun createGestureDrawable(tintColor: Int, handRes: Int, gestureRes: Int): Drawable {
        val handDrawable = ResourcesCompat.getDrawable(resources, handRes, theme)
        val gestureDrawable = ResourcesCompat.getDrawable(resources, gestureRes, theme)?.apply { setTint(tintColor) }
        return LayerDrawable(arrayOf(handDrawable, gestureDrawable))
    }

    /**
     * Sets the same color on the title, the subtitle and all eight gesture texts. The start button
     * text changes only when an action color is given.
     */
    private fun applyTextColors(textColor: Int, actionColor: Int? = null) {
        with(getBinding()) {
            title.setTextColor(textColor)
            subTitle.setTextColor(textColor)
            forwardGestureTitle.setTextColor(textColor)
            pauseGestureTitle.setTextColor(textColor)
            backGestureTitle.setTextColor(textColor)
            moveGestureTitle.setTextColor(textColor)
            forwardGestureSubTitle.setTextColor(textColor)
            pauseGestureSubTitle.setTextColor(textColor)
            backGestureSubTitle.setTextColor(textColor)
            moveGestureSubTitle.setTextColor(textColor)
            actionColor?.let {
                startButton.setTextColor(it)
            }
        }
    }

    /**
     * Returns the inner container binding, so it is only usable once onCreate has assigned
     * binding.
     */
    private fun getBinding(): OnboardingContainerBinding {
        return binding.storytellerOnboardingContainer
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered would throw IllegalArgumentException.
        unregisterReceiver(finishReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Orientation is locked on each resume, only on non-tablets where isAndroidOreo() returns
        // false.
        if (!isTablet() && !isAndroidOreo()) lockPortrait()
    }
}
