/*
 * Holds optional overrides for the main theme's colors, button styling and fonts, and resolves
 * each one to a concrete value for a given Context. Colors can be given as ints or as strings,
 * which the secondary constructor parses. Each getter tries this instance's value, then the value
 * from UiTheme.getDefaultTheme(), then a newly built default from ThemeUtils.createDefaultTheme.
 */
package com.torsano.domain

import android.content.Context
import app.poll.ThemeUtils
import com.torsano.ui.common.StorytellerCustomFont

/**
 * All fields are mutable vars where null means "not set", so a getter moves on to its fallbacks.
 */
data class MainTheme(
    private val context: Context? = null,
    var primaryColor: Int? = null,
    var secondaryColor: Int? = null,
    var primaryTextColor: Int? = null,
    var secondaryTextColor: Int? = null,
    var buttonColor: Int? = null,
    var buttonTextColor: Int? = null,
    var buttonCasing: TextCase? = null,
    var buttonRadius: Int? = null,
    var fonts: StorytellerCustomFont? = null
) {

    /**
     * Each non-null color string is parsed with ThemeUtils.parseColorOrDefault, and a null string
     * leaves that color null; since arguments are passed by name, context keeps its null default.
     */
    constructor(
        primaryColor: String? = null,
        secondaryColor: String? = null,
        primaryTextColor: String? = null,
        secondaryTextColor: String? = null,
        buttonColor: String? = null,
        buttonTextColor: String? = null,
        buttonCasing: TextCase? = null,
        buttonRadius: Int? = null,
        fonts: StorytellerCustomFont? = null,
    ) : this(
        primaryColor = primaryColor?.let { ThemeUtils.parseColorOrDefault(it) },
        secondaryColor = secondaryColor?.let { ThemeUtils.parseColorOrDefault(it) },
        primaryTextColor = primaryTextColor?.let { ThemeUtils.parseColorOrDefault(it) },
        secondaryTextColor = secondaryTextColor?.let { ThemeUtils.parseColorOrDefault(it) },
        buttonColor = buttonColor?.let { ThemeUtils.parseColorOrDefault(it) },
        buttonTextColor = buttonTextColor?.let { ThemeUtils.parseColorOrDefault(it) },
        buttonCasing = buttonCasing,
        buttonRadius = buttonRadius,
        fonts = fonts,
    )


    // Each value falls back to the current global theme, then to the default theme.
    internal fun getPrimaryColor(context: Context) = (
            ThemeUtils.resolveColor(this.primaryColor, context)
                ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().main.primaryColor, context)
                ?: ThemeUtils.createDefaultTheme(context).main.primaryColor!!
            )

    internal fun getSecondaryColor(context: Context) = (
            ThemeUtils.resolveColor(this.secondaryColor, context)
                ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().main.secondaryColor, context)
                ?: ThemeUtils.createDefaultTheme(context).main.secondaryColor!!
            )

    /**
     * The text colors use the same three steps, and the !! on the created default throws if that
     * theme lacks the color.
     */
    internal fun getPrimaryTextColor(context: Context) = (
            ThemeUtils.resolveColor(this.primaryTextColor, context)
                ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().main.primaryTextColor, context)
                ?: ThemeUtils.createDefaultTheme(context).main.primaryTextColor!!
            )

    internal fun getSecondaryTextColor(context: Context) = (
            ThemeUtils.resolveColor(this.secondaryTextColor, context)
                ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().main.secondaryTextColor, context)
                ?: ThemeUtils.createDefaultTheme(context).main.secondaryTextColor!!
            )

    /**
     * Unlike the other color getters, the last step uses the primary color resolved from
     * UiTheme.getCurrentTheme(context), so an unset button color follows the primary color.
     */
    internal fun getButtonColor(context: Context): Int = (
            ThemeUtils.resolveColor(this.buttonColor, context)
                ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().main.buttonColor, context)
                ?: UiTheme.getCurrentTheme(context).main.getPrimaryColor(context)
            )

    internal fun getButtonTextColor(context: Context) = (
            ThemeUtils.resolveColor(this.buttonTextColor, context)
                ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().main.buttonTextColor, context)
                ?: ThemeUtils.createDefaultTheme(context).main.buttonTextColor!!
            )

    /**
     * The raw radius is chosen first and only then passed to ThemeUtils.resolveDimen; the trailing
     * !! throws if that returns null.
     */
    internal fun getButtonRadius(context: Context): Int = (
            ThemeUtils.resolveDimen(
                this.buttonRadius ?: UiTheme.getDefaultTheme().main.buttonRadius
                ?: ThemeUtils.createDefaultTheme(context).main.buttonRadius,
                context
            )
            )!!

    /**
     * Casing is used as stored without resolving against the context, and the final !! makes the
     * result non-null.
     */
    internal fun getButtonTextCasing(context: Context) = (
            this.buttonCasing
                ?: UiTheme.getDefaultTheme().main.buttonCasing
                ?: ThemeUtils.createDefaultTheme(context).main.buttonCasing!!
            )

    /**
     * This is the only getter without !!, so it returns null when no theme sets fonts.
     */
    internal fun getFonts(context: Context) = (
            this.fonts
                ?: UiTheme.getDefaultTheme().main.fonts
                ?: ThemeUtils.createDefaultTheme(context).main.fonts
            )
}
