/*
 * Shows a two-option cheer meter vote driven by the view model's vote result stream. Attaching
 * subscribes to results; each update copies the first two options with their latest counts and
 * redraws. A redraw asks how much time is left from the publish time and timeout: exactly zero
 * shows the draw or winner panel, anything else shows the choose panel with share-sized bars, an
 * egg timer and tap-to-vote. Voting submits the choice, blocks further taps and swaps in the
 * selected panel with the user's score. The subscription, keyed by this class, is dropped on
 * detach.
 */
package com.rennotec.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.OptionsItem
import com.melmetix.engagementsdk.widget.widgetModel.CheerMeterWidgetmodel
import com.rennotec.R
import com.rennotec.databinding.MelmetixItemWidgetCheerMeterBinding
import com.rennotec.ui.widget.getWidgetTimeoutDuration
import com.squareup.picasso.Picasso
import org.joda.time.DateTime

class CheerMeterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Must be assigned before the view is attached; otherwise no subscription is made and nothing
     * is drawn.
     */
    lateinit var viewModel: CheerMeterWidgetmodel

    companion object {
        /**
         * Used for both options when neither has votes, so the two bars split the width evenly.
         */
        private const val INITIAL_VOTE_PERCENTAGE = 0.5F
        private const val OPTION_ONE = 0
        private const val OPTION_TWO = 1
    }

    /**
     * Assigned only inside the results callback, and read by prepareWidgetView, so drawing waits
     * for the first result.
     */
    private lateinit var optionOne: OptionsItem
    private lateinit var optionTwo: OptionsItem

    /**
     * True once time has run out or the user has voted; each results update recomputes it from the
     * time left.
     */
    private var hasEnded = false
    private val binding: MelmetixItemWidgetCheerMeterBinding by lazy {
        MelmetixItemWidgetCheerMeterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this::viewModel.isInitialized) {
            setupOptionsObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Skipped when viewModel is unset, since reading an unset lateinit property throws.
        if (this::viewModel.isInitialized) {
            viewModel.voteResults.unsubscribe(javaClass)
        }
    }

    private fun setupOptionsObserver() {
        viewModel.voteResults.subscribe(javaClass) {
            // A null result or null choices falls through to a count of 0 for that option.
            val optionOneResult = it?.choices?.get(0)
            val optionTwoResult = it?.choices?.get(1)

            val optionOneVotes = optionOneResult?.vote_count ?: 0
            val optionTwoVotes = optionTwoResult?.vote_count ?: 0

            // The copy keeps the option's description, image and id and replaces only the count
            // with the live one.
            optionOne = viewModel.widgetData.options?.get(OPTION_ONE)!!.copy(voteCount = optionOneVotes)
            optionTwo = viewModel.widgetData.options?.get(OPTION_TWO)!!.copy(voteCount = optionTwoVotes)

            prepareWidgetView(viewModel.widgetData)
        }
    }

    private fun prepareWidgetView(widget: MelmeTixWidget) {
        binding.tvWidgetTitle.text = widget.question

        val totalDurationSeconds = widget.timeout!!
        val calculatedEggTimerSeconds = DateTime.parse(widget.publishedAt!!).getWidgetTimeoutDuration(
            totalDurationSeconds
        )
        // Only a remaining duration of exactly 0F counts as ended; any other value goes to the
        // timer as still open.
        hasEnded = calculatedEggTimerSeconds == 0F

        if (hasEnded) {
            showResults(optionOne, optionTwo)
        } else {
            showChooseOptions(calculatedEggTimerSeconds)
        }
    }

    private fun showChooseOptions(duration: Float) {
        val optionOnePercentage: Float
        val optionTwoPercentage: Float

        if (optionOne.voteCount == 0 && optionTwo.voteCount == 0) {
            optionOnePercentage = INITIAL_VOTE_PERCENTAGE
            optionTwoPercentage = INITIAL_VOTE_PERCENTAGE
        } else {
            // Each bar's width is its share of all votes, e.g. 3 and 1 votes give 0.75 and 0.25.
            val totalVotes = optionOne.voteCount!! + optionTwo.voteCount!!
            optionOnePercentage = optionOne.voteCount!!.toFloat() / totalVotes
            optionTwoPercentage = optionTwo.voteCount!!.toFloat() / totalVotes
        }

        binding.inclChoose.txtCheerMeterOptionOne.text = optionOne.description
        binding.inclChoose.txtCheerMeterOptionTwo.text = optionTwo.description

        // Cloning the current constraints first means only the two width percentages change when
        // the set is applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.inclChoose.melmetixCheerMeterOptions)
        constraintSet.constrainPercentWidth(binding.inclChoose.txtCheerMeterOptionOne.id, optionOnePercentage)
        constraintSet.constrainPercentWidth(binding.inclChoose.txtCheerMeterOptionTwo.id, optionTwoPercentage)
        constraintSet.applyTo(binding.inclChoose.melmetixCheerMeterOptions)

        Picasso.get().load(optionOne.imageUrl).into(binding.inclChoose.ivOptionOne)
        Picasso.get().load(optionTwo.imageUrl).into(binding.inclChoose.ivOptionTwo)

        binding.textEggTimer.startAnimationFrom(0F, duration, {}, {}, false)

        // Listeners are set again on every redraw, so each tap votes with the option holding the
        // latest counts.
        binding.inclChoose.layoutOptionOne.setOnClickListener {
            voteOption(optionOne)
        }
        binding.inclChoose.layoutOptionTwo.setOnClickListener {
            voteOption(optionTwo)
        }
    }

    private fun showResults(optionOne: OptionsItem, optionTwo: OptionsItem) {
        // All three panels are hidden first so that exactly one is visible after this method.
        binding.inclChoose.root.visibility = View.GONE
        binding.inclDraw.root.visibility = View.GONE
        binding.inclWinner.root.visibility = View.GONE

        // Equal counts, including both being zero, show the draw panel with both scores.
        if (optionOne.voteCount == optionTwo.voteCount) {
            Picasso.get().load(optionOne.imageUrl).into(binding.inclDraw.ivOption1)
            binding.inclDraw.tvFinalScoreValue1.text = optionOne.voteCount.toString()

            Picasso.get().load(optionTwo.imageUrl).into(binding.inclDraw.ivOption2)
            binding.inclDraw.tvFinalScoreValue2.text = optionTwo.voteCount.toString()

            binding.inclDraw.root.visibility = View.VISIBLE
        } else {
            val winner = if (optionOne.voteCount!! > optionTwo.voteCount!!) optionOne else optionTwo

            binding.inclWinner.tvWinnerTitle.text = "${winner.description} Wins!"

            binding.inclWinner.tvFinalScoreValue.text = winner.voteCount.toString()

            // The winner's count is strictly larger than the loser's, so matching optionOne's
            // count identifies it, e.g. 5 against 2 picks the option one background.
            binding.inclWinner.container.background =
                if (winner.voteCount == optionOne.voteCount) {
                    context.getDrawable(R.drawable.cheer_meter_option_one_background)
                } else {
                    context.getDrawable(R.drawable.cheer_meter_option_two_background)
                }

            Picasso.get().load(winner.imageUrl).into(binding.inclWinner.ivWinner)

            binding.inclWinner.root.visibility = View.VISIBLE
        }
    }

    private fun voteOption(option: OptionsItem) {
        // Ignores taps after time is up or once a vote is cast, until a results update resets
        // hasEnded.
        if (hasEnded) {
            return
        }
        viewModel.submitVote(option.id!!)

        showSelected(option)
    }

    private fun showSelected(option: OptionsItem) {
        // Set before the panels change so a second tap cannot submit another vote.
        hasEnded = true

        binding.inclChoose.layoutChoose.visibility = View.GONE

        binding.inclChoose.tvScoreValue.text = viewModel.getUserInteraction()?.totalScore.toString()

        Picasso.get().load(option.imageUrl).into(binding.inclChoose.ivOptionSelected)

        binding.inclChoose.layoutSelected.visibility = View.VISIBLE
    }
}
