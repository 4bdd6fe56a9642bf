/*
 * Describes how a poll is drawn, with every color, drawable and flag nullable so an unset value
 * falls through. Each internal getter resolves in the same order: this instance, then the poll
 * section of UiTheme.getDefaultTheme(), then a fallback derived from the context. The secondary
 * constructor parses string colors via ThemeUtils.parseColorOrDefault and stores a null context.
 */
package com.torsano.domain

import android.content.Context
import android.graphics.drawable.Drawable
import app.poll.ThemeUtils

/**
 * Fields are var and default to null, so callers may set only what they need and leave the rest to
 * the getters' fallbacks.
 */
data class PollTheme(
    private val context: Context? = null,
    var percentBarColor: Int? = null,
    var selectedAnswerBorderColor: Int? = null,
    var answerTextColor: Int? = null,
    var voteCountTextColor: Int? = null,
    var selectedAnswerBorderImage: Drawable? = null,
    var showVoteCount: Boolean? = null,
    var showPercentBarBackground: Boolean? = null
) {
    // Colors given as strings are parsed into color ints.
    constructor(
        percentBarColor: String? = null,
        selectedAnswerBorderColor: String? = null,
        answerTextColor: String? = null,
        voteCountTextColor: String? = null,
        selectedAnswerBorderImage: Drawable? = null,
        showVoteCount: Boolean? = null,
        showPercentBarBackground: Boolean? = null
    ) : this(
        null,
        percentBarColor?.let { ThemeUtils.parseColorOrDefault(it) },
        selectedAnswerBorderColor?.let { ThemeUtils.parseColorOrDefault(it) },
        answerTextColor?.let { ThemeUtils.parseColorOrDefault(it) },
        voteCountTextColor?.let { ThemeUtils.parseColorOrDefault(it) },
        selectedAnswerBorderImage,
        showVoteCount,
        showPercentBarBackground
    )

    internal fun getPercentBarColor(context: Context): Int {
        // Order: this theme, then UiTheme.getDefaultTheme().poll, then the context theme's primary color,
        // so a value is always returned.
        return ThemeUtils.resolveColor(this.percentBarColor, context)
            ?: ThemeUtils.resolveColor(
                UiTheme.getDefaultTheme().poll.percentBarColor,
                context
            )
            ?: UiTheme.getCurrentTheme(context).main.getPrimaryColor(context)
    }

    /**
     * Same chain as the percent bar color: a border color unset both here and in the default theme
     * becomes the current theme's primary color.
     */
    internal fun getBorderColor(context: Context): Int {
        return ThemeUtils.resolveColor(this.selectedAnswerBorderColor, context)
            ?: ThemeUtils.resolveColor(
                UiTheme.getDefaultTheme().poll.selectedAnswerBorderColor,
                context
            )
            ?: UiTheme.getCurrentTheme(context).main.getPrimaryColor(context)
    }


    /**
     * The last step builds a fresh default theme from the context and asserts its answer text
     * color is non-null; getBottomTextColor does the same for the vote count color.
     */
    internal fun getAnswerTextColor(context: Context): Int {
        return ThemeUtils.resolveColor(this.answerTextColor, context)
            ?: ThemeUtils.resolveColor(
                UiTheme.getDefaultTheme().poll.answerTextColor,
                context
            )
            ?: ThemeUtils.createDefaultTheme(context).poll.answerTextColor!!
    }

    internal fun getBottomTextColor(context: Context): Int {
        return ThemeUtils.resolveColor(this.voteCountTextColor, context)
            ?: ThemeUtils.resolveColor(
                UiTheme.getDefaultTheme().poll.voteCountTextColor,
                context
            )
            ?: ThemeUtils.createDefaultTheme(context).poll.voteCountTextColor!!
    }

    /**
     * Boolean flags skip resolveColor and are taken as stored; a false here ends the chain, and
     * only null falls through to the next step.
     */
    internal fun getShowPercentBarBackground(context: Context): Boolean {
        return this.showPercentBarBackground
            ?: UiTheme.getDefaultTheme().poll.showPercentBarBackground
            ?: ThemeUtils.createDefaultTheme(context).poll.showPercentBarBackground!!
    }

    internal fun getShowVoteCount(context: Context): Boolean {
        return this.showVoteCount ?: UiTheme.getDefaultTheme().poll.showVoteCount
        ?: ThemeUtils.createDefaultTheme(context).poll.showVoteCount!!
    }

    /**
     * Unlike the other getters this may return null, since no step asserts that a drawable exists.
     */
    internal fun getBorderDrawable(context: Context): Drawable? {
        return selectedAnswerBorderImage
            ?: UiTheme.getDefaultTheme().poll.selectedAnswerBorderImage
            ?: ThemeUtils.createDefaultTheme(context).poll.selectedAnswerBorderImage
    }
}
