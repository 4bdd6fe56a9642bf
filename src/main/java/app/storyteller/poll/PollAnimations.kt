/*
 * Animates poll option views in three ways: a bar reveal with its percentage text, a slide of the
 * title from the centre to its start while a guideline moves, and a pop-then-shrink select effect.
 * Each reveal or title routine looks up its child views by id from the receiver View. It then
 * drives a ValueAnimator whose animatedFraction a private helper applies on every frame, and that
 * helper calls onComplete once the fraction reaches 1. No state is kept between calls: the current
 * scale and guideline values are read at the start and become the animation's targets.
 */
package app.storyteller.poll

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.story.ui.ViewMarginHelper
import com.torsano.R
import kotlin.math.roundToInt

class PollAnimations {
  companion object {
    internal fun View.animateProgressBarReveal(onComplete: () -> Unit) {
      val percentTextView: AppCompatTextView =
        this.findViewById(R.id.storyteller_pollItem_statBar_percentText)
      val statBarForeground: AppCompatImageView =
        this.findViewById(R.id.storyteller_pollItem_progressBar)
      // The text fade waits 200 ms and then runs 400 - 200 = 200 ms, so it ends together with the
      // 400 ms bar growth.
      val offsetTextStartDelayMs = 200L

      // Animate percentTextView alpha (text fade)
      val alphaAnimatorFull = ValueAnimator.ofInt(1)
      alphaAnimatorFull.startDelay = offsetTextStartDelayMs
      alphaAnimatorFull.duration = 400L - alphaAnimatorFull.startDelay

      alphaAnimatorFull.setTarget(statBarForeground)
      alphaAnimatorFull.addUpdateListener {
        fadeProgressBarPercent(percentTextView, it)
      }

      // Animate x scale of statBarForeground to make it grow
      val originalScaleX = statBarForeground.scaleX

      // The ofInt(1) values are never used. Only animatedFraction, running from 0 to 1 over 400
      // ms, drives the listener.
      val scaleAnimatorEmpty = ValueAnimator.ofInt(1)
      scaleAnimatorEmpty.duration = 400L
      scaleAnimatorEmpty.setTarget(statBarForeground)
      scaleAnimatorEmpty.addUpdateListener {
        animateProgressBarFill(
          statBarForeground = statBarForeground,
          percentTextView = percentTextView,
          originalScaleX = originalScaleX,
          onComplete = { onComplete() },
          it = it
        )
      }

      percentTextView.visibility = View.VISIBLE
      statBarForeground.visibility = View.VISIBLE

      percentTextView.alpha = 0f
      // originalScaleX was read before this reset, so the bar grows back to its earlier scale
      // rather than staying at 0.
      statBarForeground.scaleX = 0f

      val animatorSet = AnimatorSet()
      animatorSet.playTogether(alphaAnimatorFull, scaleAnimatorEmpty)
      animatorSet.start()
    }

    private fun fadeProgressBarPercent(percentTextView: AppCompatTextView, it: ValueAnimator) {
      percentTextView.alpha = it.animatedFraction
    }

    private fun animateProgressBarFill(
      statBarForeground: AppCompatImageView,
      percentTextView: AppCompatTextView,
      originalScaleX: Float,
      onComplete: () -> Unit,
      it: ValueAnimator
    ) {
      // For example, with an original scaleX of 0.6 the bar is at 0.3 halfway through and at 0.6
      // at the end.
      statBarForeground.scaleX = originalScaleX * it.animatedFraction
      // onComplete runs only on a frame whose fraction equals exactly 1f.
      if (it.animatedFraction == 1f) {
        onComplete()
      }
    }

    /**
     * Takes the end guideline's current percent as the start value and the voted guideline's
     * percent as the target. The centering is then posted on the title, so it runs after the
     * current message, and that is when the measured widths are read.
     */
    internal fun View.animateTitleGuideline(onComplete: () -> Unit) {
      val titleView: AppCompatTextView = this.findViewById(R.id.storyteller_pollItem_titleView)
      val staticTitleView: AppCompatTextView = this.findViewById(R.id.storyteller_pollItem_titleView_static)
      val guideLineEnd: Guideline =
        this.findViewById(R.id.storyteller_pollItem_text_guideline_end)
      val guideLayoutParams = guideLineEnd.layoutParams as ConstraintLayout.LayoutParams
      val fromPercent = guideLayoutParams.guidePercent

      val guideLineVotedPosition: Guideline =
        this.findViewById(R.id.storyteller_pollItem_text_guideline_end_voted)
      val votedGuideLayoutParams =
        guideLineVotedPosition.layoutParams as ConstraintLayout.LayoutParams
      val toPercent = votedGuideLayoutParams.guidePercent

      titleView.post {
        animateTitleCentering(
          titleView, guideLayoutParams, fromPercent, toPercent, guideLineEnd, onComplete, staticTitleView
        )
      }
    }

    private fun fadeStatBarPercent(percentTextView: AppCompatTextView, it: ValueAnimator) {
      percentTextView.alpha = it.animatedFraction
    }

    private fun animateStatBarFill(
      percentTextView: AppCompatTextView,
      statBarForeground: AppCompatImageView,
      originalScaleX: Float,
      onComplete: () -> Unit,
      it: ValueAnimator
    ) {
      // Uses the same scaling as the progress bar: the bar tracks originalScaleX times the
      // fraction, and onComplete runs on the final frame.
      statBarForeground.scaleX = originalScaleX * it.animatedFraction
      if (it.animatedFraction == 1f) {
        onComplete()
      }
    }

    /**
     * Follows the same sequence as animateProgressBarReveal, but on the stat bar foreground: a 200
     * ms text fade, delayed by 200 ms, runs alongside a 400 ms bar growth from 0 to its original
     * scale.
     */
    internal fun View.animateStatBarReveal(onComplete: () -> Unit) {
      val statBarForeground: AppCompatImageView =
        this.findViewById(R.id.storyteller_pollItem_statBar_Foreground)
      val percentTextView: AppCompatTextView =
        this.findViewById(R.id.storyteller_pollItem_statBar_percentText)
      val originalScaleX = statBarForeground.scaleX
      val alphaAnimatorFull = ValueAnimator.ofInt(1)

      // Animate percentTextView alpha (text fade)
      val offsetTextStartDelayMs = 200L
      alphaAnimatorFull.startDelay = offsetTextStartDelayMs
      alphaAnimatorFull.duration = 400L - alphaAnimatorFull.startDelay

      alphaAnimatorFull.setTarget(statBarForeground)
      alphaAnimatorFull.addUpdateListener {
        fadeStatBarPercent(percentTextView, it)
      }

      // Animate x scale of statBarForeground to make it grow
      val scaleAnimatorEmpty = ValueAnimator.ofInt(1)
      scaleAnimatorEmpty.duration = 400L
      scaleAnimatorEmpty.setTarget(statBarForeground)
      scaleAnimatorEmpty.addUpdateListener {
        animateStatBarFill(
          percentTextView, statBarForeground, originalScaleX, onComplete = { onComplete() }, it
        )
      }

      percentTextView.visibility = View.VISIBLE
      statBarForeground.visibility = View.VISIBLE

      percentTextView.alpha = 0f
      // Starts from invisible text and a collapsed bar. originalScaleX was captured above, before
      // this reset.
      statBarForeground.scaleX = 0f

      val animatorSet = AnimatorSet()
      animatorSet.playTogether(alphaAnimatorFull, scaleAnimatorEmpty)
      animatorSet.start()
    }

    /**
     * Places the title at the horizontal centre by giving it a start margin, then animates that
     * margin back to 0 while the end guideline moves.
     */
    private fun animateTitleCentering(
      titleView: AppCompatTextView,
      guideLayoutParams: ConstraintLayout.LayoutParams,
      fromPercent: Float,
      toPercent: Float,
      guideLineEnd: Guideline,
      onComplete: () -> Unit,
      staticTitleView: AppCompatTextView
    ) {
      // Width of the title's parent
      val fullWidth = (titleView.parent as View).measuredWidth

      // Center element - add X margin
      val titleStartMargin = fullWidth - titleView.measuredWidth
      val horizontalCenterPercentage = 0.5f
      // Half of the free width centres the title. For example, a 1000 px parent and a 400 px title
      // leave 600 px free, which gives a 300 px margin.
      val endXValue = (titleStartMargin * horizontalCenterPercentage).roundToInt()

      val centerTextHorizontally = ValueAnimator.ofInt(1)
      centerTextHorizontally.duration = 400L
      centerTextHorizontally.setTarget(titleView)
      centerTextHorizontally.addUpdateListener {
        animateTitleShift(
          endXValue,
          titleView,
          guideLayoutParams,
          fromPercent,
          toPercent,
          guideLineEnd,
          onComplete = { onComplete() },
          it
        )
      }

      (titleView.layoutParams as FrameLayout.LayoutParams).gravity =
        Gravity.CENTER_VERTICAL or Gravity.START
      // With START gravity the margin is measured from the start edge, so the title is centred
      // before the animator begins.
      ViewMarginHelper.setMargins(titleView, endXValue, 0, 0, 0)
      // The swap from the static title to the animated one is posted, so it runs after this method
      // returns and the animator has started.
      titleView.post {
        swapTitleVisibility(staticTitleView, titleView)
      }

      centerTextHorizontally.start()
    }

    private fun swapTitleVisibility(staticTitleView: AppCompatTextView, titleView: AppCompatTextView) {
      staticTitleView.visibility = View.GONE
      titleView.visibility = View.VISIBLE
    }

    /**
     * On each frame, moves the margin and the guideline linearly by animatedFraction. For example,
     * a 300 px margin at fraction 0.25 becomes 225, and a guideline going from 0.8 to 0.6 is at
     * 0.7 at fraction 0.5.
     */
    private fun animateTitleShift(
      endXValue: Int,
      titleView: AppCompatTextView,
      guideLayoutParams: ConstraintLayout.LayoutParams,
      fromPercent: Float,
      toPercent: Float,
      guideLineEnd: Guideline,
      onComplete: () -> Unit,
      it: ValueAnimator
    ) {
      // X Shift
      val newXValue = endXValue + ((0f - endXValue) * it.animatedFraction);
      ViewMarginHelper.setMargins(
        titleView,
        newXValue.roundToInt(), 0, 0, 0
      )

      // Guideline shift
      val guideInterpolation = (toPercent - fromPercent) * it.animatedFraction
      guideLayoutParams.guidePercent = fromPercent + guideInterpolation
      // Reassigning layoutParams requests a new layout, so the changed percent takes effect.
      guideLineEnd.layoutParams = guideLayoutParams

      if (it.animatedFraction == 1f) {
        onComplete()
      }
    }

    /**
     * Animates the appearance of the selected component of a poll option.
     */
    internal fun playSelectAnimation(itemView: View) {
      // The shrink animation is loaded here but started only when the pop ends, through
      // SelectAnimationEndListener.
      val shrinkAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.storyteller_poll_select_shrink)
      val popAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.storyteller_poll_select_pop).apply {
        setAnimationListener(SelectAnimationEndListener(itemView = itemView, shrinkAnimation))
      }
      // Posting defers the start to the item view's message queue instead of starting it inside
      // the caller.
      itemView.post {
        itemView.startAnimation(popAnimation)
      }
    }

    /**
     * Chains the two select animations: when the pop ends, it starts the shrink on the same view.
     */
    private class SelectAnimationEndListener(
      private val itemView: View,
      private val shrinkAnimation: Animation
    ) : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
        // Nothing else to do here.
      }

      override fun onAnimationEnd(animation: Animation?) {
        itemView.startAnimation(shrinkAnimation)
      }

      override fun onAnimationRepeat(animation: Animation?) {
        // Nothing else to do here.
      }
    }
  }
}
