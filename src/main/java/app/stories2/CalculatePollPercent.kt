/*
 * Converts vote counts into whole percentages by flooring each share and then spreading the
 * shortfall from 100 over the answers, returning only the value at the requested index.
 */
package app.stories2

import app.poll.PollAnswer
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Calculates the rounded percentage of a poll answer, handing out the rounding remainder
 * to the answers with the largest decimal parts first.
 */
class CalculatePollPercent {

    fun calculatePollPercents(answers: List<PollAnswer>, totalVotes: Int, answerIndex: Int): Int? {
        // No votes gives null, so callers use their own fallback value and no division by zero
        // happens.
        if (totalVotes <= 0) return null

        val percentages = ArrayList<Float>(answers.size)
        answers.forEach { percentages.add((it.voteCount.toFloat() / totalVotes.toFloat()) * 100) }

        val intParts = ArrayList<Int>(percentages.size)
        var index = 0
        percentages.forEach {
            intParts.add(percentages.getOrElse(index++) { 0f }.toInt())
        }

        val decimalParts = ArrayList<Float>(percentages.size)
        index = 0
        percentages.forEach {
            decimalParts.add(it - intParts.getOrElse(index++) { 0 })
        }

        // This is the shortfall left by flooring. For example, votes 1,1,1 out of 3 floor to 33
        // each, leaving 1.
        var totalPercents = 100 - intParts.sum()

        var answerPercents = intParts.toMutableList()
        var remainingFractions = decimalParts.toMutableList()
        (0..answerPercents.size).forEach {
            val maxIndex = remainingFractions.indexOf(remainingFractions.maxOrNull())
            remainingFractions[maxIndex] = Float.NEGATIVE_INFINITY
            if (maxIndex > -1) {
                // Each pick adds ceil(shortfall / answer count). With a shortfall of 1 and 3
                // answers, the largest fraction gains 1, giving 34,33,33, and later picks add 0.
                // Ties go to the lowest index, since indexOf returns the first match.
                val add = ceil(totalPercents.toFloat() / answerPercents.size).roundToInt()
                totalPercents -= add
                answerPercents[maxIndex] = answerPercents[maxIndex] + add
            }
        }
        return answerPercents[answerIndex]
    }
}
