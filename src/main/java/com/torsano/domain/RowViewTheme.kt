/*
 * Holds optional styling overrides for a story row's new-item indicator and title, and turns each
 * one into a concrete Int when a Context is available. Values come in as raw Ints through the
 * internal constructor, or as color strings through the public one. Each getter tries this
 * instance's field first, then the row of UiTheme.getDefaultTheme(), then a last fallback.
 * Alignment, text color, text size, padding and line height end at context.createDefaultTheme().
 * The two background colors end at the current theme's main colors.
 */
package com.torsano.domain

import android.content.Context
import app.poll.createDefaultTheme
import app.poll.parseColorOrDefault
import app.poll.resolveColor
import app.poll.resolveDimen

/**
 * A null field means "not set here" and makes the matching getter fall through to the fallbacks;
 * the sizes, alignments, padding and line height are var and can change after construction, the
 * three colors cannot.
 */
data class RowViewTheme internal constructor(
    private val context: Context? = null,
    // color indicators
    val newIndicatorBackgroundColor: Int? = null,
    val newIndicatorBackgroundSecondaryColor: Int? = null,
    val newIndicatorTextColor: Int? = null,
    // typography
    var newIndicatorTextSize: Int? = null,
    // layout
    var newIndicatorAlignment: Int? = null,
    var storyTitleAlignment: Int? = null,
    var storyTitleTextSize: Int? = null,
    var storyTilePadding: Int? = null,
    var storyTitleLineHeight: Int? = null,
) {
    /**
     * A null string stays null, so parseColorOrDefault runs only on strings that were given and an
     * unset color still falls back instead of taking a parsed default; context is always null on
     * this path.
     */
    constructor(
        newIndicatorBackgroundColor: String? = null,
        newIndicatorBackgroundSecondaryColor: String? = null,
        newIndicatorTextColor: String? = null,
        // typography
        newIndicatorTextSize: Int? = null,
        // layout
        newIndicatorAlignment: Int? = null,
        storyTitleAlignment: Int? = null,
        storyTitleTextSize: Int? = null,
        storyTilePadding: Int? = null,
        storyTitleLineHeight: Int? = null,
    ) : this(
        context = null,
        // color indicators
        newIndicatorBackgroundColor = newIndicatorBackgroundColor?.let { it.parseColorOrDefault() },
        newIndicatorBackgroundSecondaryColor = newIndicatorBackgroundSecondaryColor?.let { it.parseColorOrDefault() },
        newIndicatorTextColor = newIndicatorTextColor?.let { it.parseColorOrDefault() },
        newIndicatorTextSize = newIndicatorTextSize,
        newIndicatorAlignment = newIndicatorAlignment,
        storyTitleAlignment = storyTitleAlignment,
        storyTitleTextSize = storyTitleTextSize,
        storyTilePadding = storyTilePadding,
        storyTitleLineHeight = storyTitleLineHeight,
    )

    // Each value falls back to the current theme's row, then to the default theme's row.
    internal fun getNewIndicatorAlignment(context: Context): Int = newIndicatorAlignment
        ?: UiTheme.getDefaultTheme().row.newIndicatorAlignment
        ?: context.createDefaultTheme().row.newIndicatorAlignment!!

    /**
     * Both resolveColor calls use safe calls, so a null color skips ahead; the last step asks the
     * current theme's primary color, so there is no createDefaultTheme step and no !! here.
     */
    internal fun getNewIndicatorBgPrimaryColor(context: Context): Int = (newIndicatorBackgroundColor
        ?.resolveColor(context)
        ?: UiTheme.getDefaultTheme()
            .row.newIndicatorBackgroundColor
            ?.resolveColor(context)
        ?: UiTheme.getCurrentTheme(context)
            .main.getPrimaryColor(context))

    /**
     * Same chain as the primary color, ending at the current theme's secondary color.
     */
    internal fun getNewIndicatorBgSecondaryColor(context: Context): Int = (newIndicatorBackgroundSecondaryColor
        ?.resolveColor(context)
        ?: UiTheme.getDefaultTheme()
            .row.newIndicatorBackgroundSecondaryColor
            ?.resolveColor(context)
        ?: UiTheme.getCurrentTheme(context)
            .main.getSecondaryColor(context))

    /**
     * resolveColor runs on the nullable fields directly, so its result for null decides whether
     * the chain moves on; the createDefaultTheme value is used unresolved and !! throws
     * NullPointerException if it is null.
     */
    internal fun getNewIndicatorTextColor(context: Context): Int = (newIndicatorTextColor.resolveColor(context)
        ?: UiTheme.getDefaultTheme().row.newIndicatorTextColor.resolveColor(context)
        ?: context.createDefaultTheme().row.newIndicatorTextColor!!)

    /**
     * The first non-null raw size is picked from the three sources, then resolveDimen runs on it
     * once; !! throws if that gives null.
     */
    internal fun getNewIndicatorTextSize(context: Context): Int = (newIndicatorTextSize
        ?: UiTheme.getDefaultTheme().row.newIndicatorTextSize
        ?: context.createDefaultTheme().row.newIndicatorTextSize).resolveDimen(context)!!

    /**
     * Alignment is returned as stored, with no resolve step.
     */
    internal fun getStoryTitleAlignment(context: Context): Int = storyTitleAlignment
        ?: UiTheme.getDefaultTheme().row.storyTitleAlignment
        ?: context.createDefaultTheme().row.storyTitleAlignment!!

    /**
     * Same shape as getNewIndicatorTextSize: pick the raw size first, then resolve it once.
     */
    internal fun getStoryTitleTextSize(context: Context): Int = (storyTitleTextSize
        ?: UiTheme.getDefaultTheme().row.storyTitleTextSize
        ?: context.createDefaultTheme().row.storyTitleTextSize).resolveDimen(context)!!

    // The chosen value is passed through resolveDimen once more before it is returned.
    internal fun getStoryTilePadding(context: Context): Int = (storyTilePadding
        .resolveDimen(context)
        ?: UiTheme.getDefaultTheme().row.storyTilePadding.resolveDimen(context)
        ?: context
            .createDefaultTheme()
            .row.storyTilePadding)
        .resolveDimen(context)!!

    /**
     * As with padding, the instance and default-theme values are resolved while choosing, and
     * whichever is chosen is resolved again; only the createDefaultTheme value is resolved just
     * once.
     */
    internal fun getStoryTitleLineHeight(context: Context): Int = (storyTitleLineHeight
        .resolveDimen(context)
        ?: UiTheme.getDefaultTheme().row.storyTitleLineHeight.resolveDimen(context)
        ?: context
            .createDefaultTheme()
            .row.storyTitleLineHeight)
        .resolveDimen(context)!!
}
