package com.torsano.domain

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.poll.ThemeUtils

/**
 * Represents the theme for the instructions overlay.
 */
data class InstructionsTheme(
    private val context: Context? = null,
    var startButtonBackgroundColor: Int? = null,
    var startButtonTextColor: Int? = null,
    var textColor: Int? = null,
    var backgroundColor: Int? = null,
    var iconColor: Int? = null,
    var icons: Icons? = null
) {

    /**
     * String colors go through ThemeUtils.parseColorOrDefault, but a null string stays null so the
     * getters below fall back to the global theme. This constructor always sets context to null.
     */
    constructor(
        startButtonBackgroundColor: String? = null,
        startButtonTextColor: String? = null,
        textColor: String? = null,
        backgroundColor: String? = null,
        iconColor: String? = null,
        icons: Icons? = null,
    ) : this(
        context = null,
        startButtonBackgroundColor = startButtonBackgroundColor?.let { ThemeUtils.parseColorOrDefault(color = it) },
        startButtonTextColor = startButtonTextColor?.let { ThemeUtils.parseColorOrDefault(color = it) },
        textColor = textColor?.let { ThemeUtils.parseColorOrDefault(color = it) },
        backgroundColor = backgroundColor?.let { ThemeUtils.parseColorOrDefault(color = it) },
        iconColor = iconColor?.let { ThemeUtils.parseColorOrDefault(color = it) },
        icons = icons
    )

    /**
     * Return the configured instructions background color or fallback to the global theme.
     *
     * Fallback order:
     * [instructionsTheme.backgroundColor] → [UiTheme.instructions.backgroundColor] → default[UiTheme.instructions.backgroundColor]
     */
    internal fun getBackgroundColor(context: Context): Int {
        // A null from resolveColor moves on to the next source: this theme, then the global theme,
        // then a newly built default theme. The `!!` throws NullPointerException if the default
        // theme has no instructions background color.
        return ThemeUtils.resolveColor(backgroundColor, context)
            ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().instructions.backgroundColor, context)
            ?: ThemeUtils.createDefaultTheme(context).instructions.backgroundColor!!
    }

    /**
     * Return the configured button background color or fallback to the global theme.
     *
     * Fallback order:
     * [instructionsTheme.startButtonBackgroundColor] → [UiTheme.instructions.startButtonBackgroundColor] → [UiTheme.main.getButtonColor]
     */
    internal fun getBtnBgColor(context: Context): Int {
        // The last step falls back to the main theme's button color for this context, not to the
        // default instructions theme, so no `!!` is needed here.
        return ThemeUtils.resolveColor(startButtonBackgroundColor, context)
            ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().instructions.startButtonBackgroundColor, context)
            ?: UiTheme.getCurrentTheme(context).main.getButtonColor(context)
    }

    /**
     * Return the configured start button text color or fallback to the global theme.
     *
     * Fallback order:
     * [instructionsTheme.startButtonTextColor] → [UiTheme.instructions.startButtonTextColor] → [UiTheme.main.getButtonTextColor]
     */
    internal fun getBtnTextColor(context: Context): Int {
        return ThemeUtils.resolveColor(startButtonTextColor, context)
            ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().instructions.startButtonTextColor, context)
            ?: UiTheme.getCurrentTheme(context).main.getButtonTextColor(context)
    }

    /**
     * Return the configured instructions text color or fallback to the global theme.
     *
     * Fallback order:
     * [instructionsTheme.textColor] → [UiTheme.instructions.textColor] → default[UiTheme.instructions.textColor]
     */
    internal fun getTextColor(context: Context): Int {
        // As with the background color, the `!!` throws if the default theme leaves the text color
        // null.
        return ThemeUtils.resolveColor(textColor, context)
            ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().instructions.textColor, context)
            ?: ThemeUtils.createDefaultTheme(context).instructions.textColor!!
    }

    /**
     * Return the configured instructions icon color or fallback to the global theme.
     *
     * Fallback order:
     * [instructionsTheme.iconColor] → [UiTheme.instructions.iconColor] → [UiTheme.main.primaryColor]
     */
    internal fun getIconColor(context: Context): Int {
        // The last step falls back to the main theme's primary color.
        return ThemeUtils.resolveColor(iconColor, context)
            ?: ThemeUtils.resolveColor(UiTheme.getDefaultTheme().instructions.iconColor, context)
            ?: UiTheme.getCurrentTheme(context).main.getPrimaryColor(context)
    }

    /**
     * Return the configured instructions icons or fallback to the global theme.
     *
     * Fallback order:
     * [instructionsTheme.icons] → [UiTheme.instructions.icons] → default[UiTheme.instructions.icons]
     */
    internal fun getIcons(context: Context): Icons? {
        // Icons are replaced as a whole set. Null drawables inside a non-null Icons are not filled
        // from the global theme. The result can still be null if the default theme has no icons.
        return icons ?: UiTheme.getDefaultTheme().instructions.icons ?:
        ThemeUtils.createDefaultTheme(context).instructions.icons
    }

    /**
     * Represents the icons for the instructions overlay.
     */
    data class Icons(
        val forwardGestureIcon: Drawable? = null,
        val pauseGestureIcon: Drawable? = null,
        val backGestureIcon: Drawable? = null,
        val moveGestureIcon: Drawable? = null
    ) {
        /**
         * The Int values are drawable resource IDs, loaded once here. The context is only read and
         * is not stored.
         */
        constructor(
            context: Context,
            forwardGestureIcon: Int? = null,
            pauseGestureIcon: Int? = null,
            backGestureIcon: Int? = null,
            moveGestureIcon: Int? = null
        ) : this(
            forwardGestureIcon = forwardGestureIcon?.let {
                // A null theme loads the drawable without theme attributes. An unknown ID throws
                // Resources.NotFoundException.
                ResourcesCompat.getDrawable(context.resources, it, null)
            },
            pauseGestureIcon = pauseGestureIcon?.let {
                ResourcesCompat.getDrawable(context.resources, it, null)
            },
            backGestureIcon = backGestureIcon?.let {
                ResourcesCompat.getDrawable(context.resources, it, null)
            },
            moveGestureIcon = moveGestureIcon?.let {
                ResourcesCompat.getDrawable(context.resources, it, null)
            }
        )
    }
}
